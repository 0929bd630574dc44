/*
 * Lists the device's images, newest first, in a five-column grid and turns the picked ones into
 * page files for the scanning flow. onViewCreated reads the output folder and target file from the
 * arguments, builds the adapter from actionKey and imageMode, and either loads paths from
 * MediaStore or asks for the image permissions that fit the API level. Back presses and the
 * toolbar back button go through handleAction("backPress"), and the proceed button goes through
 * ClickHandler. On "proceed", saveImage compresses each selected path into a file under
 * outputDirectory and records it in the activity-scoped CameraViewModel.images, then navigation
 * picks the crop or document screen by mode. GalleryAdapter.proceedEnabled is the shared gate that
 * blocks a second proceed while one is running.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.GalleryAdapter
import app.ads.NativeAdLoader
import base.BaseFragment
import app.binding.GalleryBinding
import app.holder.PhotoFileHelper
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.default
import id.zelory.compressor.constraint.destination
import viewmodels.LanguageAdViewModel
import model.ImageItem
import navhost.NavControllerProvider
import app.util.AppHelper
import app.util.AppUtils
import viewmodel.CameraViewModel
import app.core.CallbackDispatcher
import app.gallery.ClearAdapterCoroutine
import app.gallery.ClickHandler
import app.gallery.ShowSelectImagesCoroutine
import kotlinx.coroutines.runBlocking
import ads.interstitial.AdResultCallback
import ads.interstitial.InterstitialAdHelper
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.fragment.NavHostFragment

class GalleryFragment : BaseFragment(), AdResultCallback {

    /**
     * Folder that new page files are created in. It comes from the parentFilePath argument, or
     * from AppUtils.getOutputDirectory when that folder does not exist.
     */
    lateinit var outputDirectory: File

    /**
     * Target of the most recent compression. It starts as the imageFilePath argument and saveImage
     * reassigns it, so after a multi-image proceed it points at the last saved page.
     */
    internal lateinit var photoFile: File
    /**
     * Mirrors the content of each adEvent that languageViewModel delivers while the view is alive.
     */
    private var isReady = false

    /**
     * Registered in onViewCreated. Its permission result map is handed to CallbackDispatcher with
     * the value 24.
     */
    var permissionLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Non-null only between onCreateView and onDestroyView. Uses go through ?. so they do nothing
     * once the view is gone.
     */
    @JvmField internal var binding: GalleryBinding? = null
    @JvmField internal val logTag = "GalleryFragment"

    /**
     * Activity-scoped, so the images list outlives this fragment and is shared with any fragment
     * of the same activity that obtains CameraViewModel through activityViewModels.
     */
    private val viewModel: CameraViewModel by activityViewModels()
    val languageViewModel: LanguageAdViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated. As a lateinit, any read before that (proceed, refreshImages)
     * throws.
     */
    internal lateinit var adapter: GalleryAdapter

    /** Set by the proceed button's ClickHandler, cleared by ResetFlagRunnable once the work is done. */
    @JvmField internal var clickLocked = false

    /** The action that a finished ad runs through GalleryActionLambda; none by default. */
    @JvmField internal var pendingAction = ""

    /**
     * Instance-free helpers. processPhoto wraps saveImage in runBlocking, which blocks the calling
     * thread until the copy finishes; a null path does nothing and yields null.
     */
    companion object {
        /** saveImage for the Java side (GalleryContinuation): the picture at path joins the page list. */
        @JvmStatic
        fun processPhoto(fragment: GalleryFragment, path: String?, continuation: Continuation<*>?): Any? =
            runBlocking { path?.let { fragment.saveImage(it) } }

        /**
         * Reads the DATA (file path) column of external images, sorted by DATE_TAKEN descending so
         * the newest photo comes first.
         */
        fun queryImagePaths(activity: Activity): ArrayList<String> {
            val projection = arrayOf(MediaStore.Images.Media.DATA, MediaStore.Images.Media._ID)
            val cursor = activity.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                "${MediaStore.Images.Media.DATE_TAKEN} DESC"
            )
            val paths = arrayListOf<String>()
            // A null cursor skips the loop and the method returns an empty list. Otherwise each
            // row is visited by position and its path appended in cursor order.
            cursor?.count?.let {
                for (position in 0 until it) {
                    cursor.moveToPosition(position)
                    val data =
                        cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA))
                    paths.add(data)
                }
            }
            cursor?.close()
            return paths
        }
    }

    /**
     * Set in onAttach by casting the context. A host that is not an Activity makes that cast throw
     * ClassCastException.
     */
    internal lateinit var hostActivity: Activity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostActivity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val binding1 = GalleryBinding.inflate(
            inflater, container, false
        )
        binding = binding1
        return binding1.root
    }


    /**
     * Copies one picked image into photoFile and records it in viewModel.images. In the retake
     * flow the existing photoFile is reused unless it is missing; every other call creates a fresh
     * file through PhotoFileHelper. A path that BitmapFactory cannot decode, or that no longer
     * exists, adds nothing to the list.
     */
    private suspend fun saveImage(photoFilePath: String) {
        val actionKey = arguments?.get("actionKey")

        if (actionKey == "retakeImage") {
            if (!photoFile.exists()) {
                photoFile = PhotoFileHelper.createFile(outputDirectory)
            }
        } else {
            photoFile = PhotoFileHelper.createFile(outputDirectory)
        }
        Log.d(logTag, "addFile: $photoFile")
        if (BitmapFactory.decodeFile(photoFilePath) != null) {
            val file = File(photoFilePath)

            if (file.exists()) {
                // Compresses with the library's default constraints and writes the result into
                // photoFile, which the new ImageItem then refers to.
                val path = Compressor.compress(hostActivity, file) { default(); destination(photoFile) }
                Log.d(logTag, "onImageSaved: $path")

                if (actionKey == "retakeImage") {
                    arguments?.apply {
                        val retakeImagePosition = getInt("imagePosition")
                        Log.d(logTag, "onImageSaved:pos $retakeImagePosition")
                        Log.d(logTag, "onImageSaved:size ${viewModel.images.size}")
                        // The page is replaced only when the position is inside the list. For
                        // example, with 3 images, position 2 swaps the last page, while position 3
                        // changes nothing.
                        if (viewModel.images.size > retakeImagePosition) {
                            viewModel.images.removeAt(
                                retakeImagePosition
                            )
                            viewModel.images.add(
                                retakeImagePosition,
                                ImageItem(imageFile = photoFile)
                            )
                            Log.d(logTag, "onImageSaved:$retakeImagePosition")
                        }
                    }
                } else {
                    Log.d(logTag, "addFile : ${photoFile.absolutePath}")
                    // Outside a retake, pages are appended in the order saveImage is called.
                    viewModel.images.add(ImageItem(imageFile = photoFile))
                }
            }
        }
    }

    /**
     * Action string coming back through AdResultCallback, run through the same dispatcher as
     * direct clicks.
     */
    override fun onResult(action: String) {
        handleAction(action)
    }

    /**
     * Hands the action to InterstitialAdHelper.showAdWithCounter together with the ad container.
     * With no binding or container nothing happens. If the call throws, the action runs directly
     * so the flow continues without the ad.
     */
    fun showInterstitial(action: String) {
        try {
            binding?.adLoading?.adContainer?.let {
                InterstitialAdHelper.showAdWithCounter(
                    hostActivity,
                    it,
                    this,
                    action
                )
            }
        } catch (e: Exception) {
            handleAction(action)
            e.printStackTrace()
        }
    }


    /**
     * Dispatches on an action string; strings other than "backPress" and "proceed" are ignored.
     */
    fun handleAction(action: String) {
        when (action) {

            "backPress" -> {
                val currentDestination =
                    NavHostFragment.findNavController(this).currentDestination?.id
                // Navigates up only while the NavController is still on this gallery and the
                // fragment is visible. A late back event therefore does not pop whatever screen
                // came after it.
                if (currentDestination == R.id.galleryFragment) {
                    if (isVisible) {
                        try {
                            NavControllerProvider.findNavController(hostActivity).navigateUp()

                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        } catch (e: java.lang.IllegalStateException) {
                            e.printStackTrace()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }


            }

            "proceed" -> {
                // Static gate shared through GalleryAdapter. It is cleared here and set again 400
                // ms after the IO job ends, or 1200 ms after a failure while starting it.
                if (GalleryAdapter.proceedEnabled) {
                    try {
                        GalleryAdapter.proceedEnabled = false
                        binding?.apply { progressbar.visibility = View.VISIBLE }
                        // With nothing selected, ShowSelectImagesCoroutine is started once the
                        // lifecycle reaches STARTED, and the method returns before any file work.
                        if (adapter.getSelected().isEmpty()) {
                            lifecycleScope.launchWhenStarted(ShowSelectImagesCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
                            return
                        }

                        // Compression and file writes block, so they run on the IO dispatcher;
                        // navigation switches back to Main below.
                        lifecycleScope.launch(Dispatchers.IO) {
                            try {
                                AppHelper.logEvent(
                                    hostActivity, "${adapter.getSelected().size}_selected_images"
                                )

                                // A retake keeps the list so the replacement lands at its
                                // position. Any other flow clears it first so the pages match only
                                // the current selection.
                                if (arguments?.get("actionKey") != "retakeImage") viewModel.images.clear()
                                // Saved one after another in selection order, so photoFile ends as
                                // the last selected image.
                                adapter.getSelected().forEach { saveImage(it) }

                                withContext(Dispatchers.Main) {
                                    // A retake maps to null and falls to the else branch, as does
                                    // a missing or unknown imageMode. Otherwise imageMode chooses
                                    // the destination.
                                    when (if (arguments?.get("actionKey") == "retakeImage") null else arguments?.get("imageMode")) {
                                        "SingleDoc" -> {
                                            Log.d(logTag, "handleAction: ${adapter.getSelected()}")
                                            // Single-document mode sends the just-saved photoFile
                                            // to crop as page 0 with actionKey "cropImage".
                                            findNavController().navigate(
                                                R.id.action_galleryFragment_to_cropFragment, bundleOf(
                                                    "imageFilePath" to photoFile.absolutePath,
                                                    "parentFilePath" to outputDirectory.absolutePath,
                                                    // the crop replaces this one page and goes on to the document screen
                                                    "actionKey" to "cropImage", "imageMode" to "SingleDoc", "imagePosition" to 0
                                                )
                                            )

                                        }

                                        "MultiDoc" -> {
                                            if (arguments?.get("actionKey") == "retakeImage") {
                                                findNavController().navigate(
                                                    R.id.action_galleryFragment_to_documentFragment, bundleOf(
                                                        "imagePosition" to arguments?.getInt("imagePosition"), "imageMode" to "MultiDoc"
                                                    )
                                                )
                                            } else {

                                                // Multi-document mode passes only the output folder;
                                                // the pages travel through the shared
                                                // viewModel.images list.
                                                findNavController().navigate(
                                                    R.id.action_galleryFragment_to_documentFragment, bundleOf(
                                                        "parentFilePath" to outputDirectory.absolutePath,
                                                        "imageMode" to "MultiDoc"
                                                    )
                                                )
                                            }

                                        }

                                        "SingleIdCard" -> {
                                            // ID-card modes pass the incoming actionKey on
                                            // unchanged along with the folder and mode.
                                            findNavController().navigate(
                                                R.id.action_galleryFragment_to_documentFragment, bundleOf(
                                                    "actionKey" to arguments?.get("actionKey") as String?,
                                                    "parentFilePath" to outputDirectory.absolutePath, "imageMode" to "SingleIdCard"
                                                )
                                            )
                                        }

                                        "MultiIdCard" -> {
                                            findNavController().navigate(
                                                R.id.action_galleryFragment_to_documentFragment, bundleOf(
                                                    "actionKey" to arguments?.get("actionKey") as String?,
                                                    "parentFilePath" to outputDirectory.absolutePath, "imageMode" to "MultiIdCard"
                                                )
                                            )
                                        }

                                        else -> this@GalleryFragment.lifecycleScope.launchWhenStarted(ClearAdapterCoroutine(this@GalleryFragment, null) as suspend CoroutineScope.() -> Unit)
                                    }
                                }

                            } catch (e: Exception) {
                                // This catch runs on the IO dispatcher, and refreshImages touches
                                // the adapter and the progress bar is a view, so both are posted to
                                // the UI thread.
                                hostActivity.runOnUiThread { refreshImages(); binding?.apply { progressbar.visibility = View.GONE } }
                                e.printStackTrace()
                            }
                            // Short pause before reopening the gate, so a quick second tap after
                            // navigation does not start another proceed.
                            delay(400)
                            GalleryAdapter.proceedEnabled = true
                        }

                    } catch (e: Exception) {

                        // 1.5f * 800 gives a 1200 ms delay before proceed is allowed again after a
                        // failure to start the work.
                        Handler(Looper.getMainLooper()).postDelayed(
                            { GalleryAdapter.proceedEnabled = true }, (1.5f * 800).toLong()
                        )
                        e.printStackTrace()
                    }
                }
            }

        }

    }

    /**
     * Re-runs the MediaStore query on the calling thread and gives the full list to the adapter.
     */
    fun refreshImages() {
        val uriList = queryImagePaths(hostActivity)
        adapter.items = uriList
        adapter.refresh()
    }

    override fun onDestroyView() {
        // Cleared before super so callbacks arriving after the view is destroyed see a null
        // binding.
        binding = null
        super.onDestroyView()
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 11 is handled. A granted first entry runs proceed through
        // showInterstitial; an empty or denied result shows a toast.
        if (requestCode == 11) {
            // if request is cancelled, the result arrays are empty.
            if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
                showInterstitial("proceed")
            } else {
                Toast.makeText(
                    context, hostActivity.getString(R.string.request_denied), Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument becomes the path "null" through toString, which the exists check
        // below then replaces unless such a folder exists.
        outputDirectory = File(arguments?.getString("parentFilePath").toString())
        photoFile = File(arguments?.getString("imageFilePath").toString())
        if (!outputDirectory.exists()) {
            outputDirectory = AppUtils.getOutputDirectory(hostActivity)
        }
        AppHelper.logEvent(hostActivity, "gallery_frag")
        binding?.apply {
            NativeAdLoader(
                hostActivity,
                nativeBottom.nativeContainer,
                nativeBottom.nativeLoading,
                6,

                AppUtils.initPrefHelper(hostActivity)
            )

        }
        // The second adapter argument depends on the flow: 1 for a retake, SingleIdCard or
        // SingleDoc, 2 for MultiIdCard, and 30 for any other mode.
        adapter = when (arguments?.get("actionKey")) {
            "retakeImage" -> GalleryAdapter(hostActivity, 1)
            else -> {
                when (arguments?.get("imageMode")) {
                    "SingleIdCard" -> GalleryAdapter(hostActivity, 1)
                    "SingleDoc" -> GalleryAdapter(hostActivity, 1)
                    "MultiIdCard" -> GalleryAdapter(hostActivity, 2)
                    else -> GalleryAdapter(hostActivity, 30)
                }
            }
        }
        binding?.recyclerGallery?.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(hostActivity, 5)
            adapter = this@GalleryFragment.adapter
        }

        // The launcher is registered here, in onViewCreated, and its result goes to
        // CallbackDispatcher.
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) {
            CallbackDispatcher(this, 24).onActivityResult(it)
        }

        // With permission, the grid fills at once. Without it, the request set depends on the API
        // level: API 34 and above use imagePermissionApi34, API 33 uses imagePermissionApi33, and
        // older levels use storagePermissions.
        if (AppUtils.hasStoragePermission(hostActivity)) {
            val uriList = queryImagePaths(hostActivity)
            Log.d("TAG121", "uris: $uriList")
            adapter.items = uriList
            adapter.refresh()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                permissionLauncher?.launch(DashboardFragment.Companion.imagePermissionApi34)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher?.launch(DashboardFragment.Companion.imagePermissionApi33)
            } else {
                permissionLauncher?.launch(DashboardFragment.Companion.storagePermissions)
            }
        }



        languageViewModel.adEvent.observe(viewLifecycleOwner) {
            isReady = it.content

        }

        // The callback is bound to viewLifecycleOwner, so it is removed with the view and does not
        // fire for a destroyed view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            handleAction("backPress")
        }

        binding?.galleryToolbar?.backButton?.setOnClickListener { handleAction("backPress") }
        // Proceed clicks go through ClickHandler with the value 1 rather than calling handleAction
        // directly.
        binding?.proceed?.setOnClickListener(ClickHandler(this, 1))
    }
}
