/*
 * Runs the camera screen of the document scanner. onCreateView builds the binding by hand and
 * fails fast on any missing view. onViewCreated then starts a single-thread executor, registers
 * the display listener and sets up the native ad and output directory, and either posts the camera
 * start or asks for camera permission. setupUi reads the fragment arguments to choose a starting
 * mode, then wires every control to listener objects built with this fragment and an integer.
 * Those controls feed string keys into handleAction, directly or through showPopup, the
 * interstitial helper and onResult. setMode, setBatchMode and showCapturedImage keep captureMode
 * and the visible controls in step.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.camera.core.Camera
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment
import app.ads.NativeAdLoader
import base.BaseFragment
import app.camera.CameraActionLambda
import app.camera.CameraControlClickListener
import app.camera.CameraDismissListener
import app.camera.CameraPostAction
import app.camera.IdCardModeClickListener
import app.camera.NavigateToDocumentCoroutine
import app.camera.NavigateToGalleryCoroutine
import app.camera.PageMode
import app.camera.RotationListener
import app.camera.ScanType
import app.binding.CameraLayoutBinding as CameraBinding
import androidx.activity.result.contract.ActivityResultContracts
import ads.interstitial.AdResultCallback
import ads.interstitial.InterstitialAdHelper
import app.dispatch.TaskDispatcher as BindCameraRunnable
import loading.AdLoadingBinding
import nativebinding.NativeAdLayoutBinding as NativeBottomBinding
import app.core.CallbackDispatcher as GalleryResultCallback
import toolbar.CameraToolbarBinding
import app.util.AppUtils
import app.util.AppHelper.logEvent
import viewmodel.CameraViewModel
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.ImageCapture
import com.bumptech.glide.Glide
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineScope

@Suppress("DEPRECATION")
class CameraFragment : BaseFragment(), AdResultCallback {

    /**
     * Assigned only in onCreateView, and every UI method here reads it, so none of them may run
     * before onCreateView has returned.
     */
    lateinit var binding: CameraBinding
    /**
     * Starts as the "parentFilePath" argument and is replaced in onViewCreated by
     * AppUtils.getOutputDirectory when that path does not exist.
     */
    lateinit var outputDirectory: File
    lateinit var imageFile: File
    /**
     * Mirrors the torch state last requested by the "showFlashOn" action, and starts off.
     */
    var isFlashOn = false
    /**
     * Created fresh in each onViewCreated and shut down in onDestroyView, so its lifetime matches
     * the view, not the fragment.
     */
    lateinit var cameraExecutor: ExecutorService
    var cameraProviderHolder: ProcessCameraProvider? = null
    /**
     * Set in onAttach by casting the context, so a host context that is not an Activity fails
     * there with a ClassCastException.
     */
    internal lateinit var activity: Activity
    /**
     * Stays null until onViewCreated registers the permission launcher.
     */
    @JvmField var galleryLauncher: ActivityResultLauncher<Array<String>>? = null
    var preview: Preview? = null
    @JvmField var imageCapture: ImageCapture? = null

    @JvmField var imageAnalysis: ImageAnalysis? = null

    /**
     * Read by the flash toggle; while it is null, that branch treats the camera as having no flash
     * unit.
     */
    var cameraHolder: Camera? = null
    /**
     * Lazy because requireContext throws before the fragment is attached; the first read happens
     * in onViewCreated.
     */
    private val displayManagerLazy = lazy {
        requireContext().getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    }
    val cameraViewModel: CameraViewModel by activityViewModels()
    private val galleryViewModel: CameraViewModel by activityViewModels()
    val emptyString: String = ""
    @JvmField val lensFacing: Int = 1
    @JvmField val displayId: Int = -1
    @JvmField val logTag: String = "CameraFragment"
    /**
     * Changed by setBatchMode, setMode(3) and setupUi, and read by showCapturedImage to decide
     * which mode tile stays visible.
     */
    @JvmField var captureMode: ScanType = ScanType.SingleDoc
    var pageMode: PageMode = PageMode.SinglePage
    /**
     * Registered with the display manager in onViewCreated and removed in onDestroyView.
     */
    val displayListener = RotationListener(this)
    @JvmField var isActive: Boolean = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_camera, container, false)
        // Binds every child view by id; the id of the first missing view is reported
        var missingId = R.id.adLoading
        run findViews@{
            val adLoadingView = ViewBindings.findChildViewById<View>(root, R.id.adLoading) ?: return@findViews
            val adLoading = AdLoadingBinding.bind(adLoadingView)
            missingId = R.id.batchDoc
            val batchDoc = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.batchDoc) ?: return@findViews
            missingId = R.id.batchDocImage
            val batchDocImage = ViewBindings.findChildViewById<ImageView>(root, R.id.batchDocImage) ?: return@findViews
            missingId = R.id.batchDocText
            val batchDocText = ViewBindings.findChildViewById<TextView>(root, R.id.batchDocText) ?: return@findViews
            missingId = R.id.blankLayout
            // The result is discarded: only the view's presence is checked, because the binding
            // constructor takes no such field.
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.blankLayout) ?: return@findViews
            missingId = R.id.cameraToolbar
            val toolbarView = ViewBindings.findChildViewById<View>(root, R.id.cameraToolbar) ?: return@findViews
            // Toolbar children are searched inside toolbarView rather than root, and each one
            // throws at once with its own id instead of going through missingId.
            val backBtn = ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.backBtn)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbarView.resources.getResourceName(R.id.backBtn)
                )
            val toolbarFlashIcon = ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.toolbarFlashIcon)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbarView.resources.getResourceName(R.id.toolbarFlashIcon)
                )
            val toolbarGridIcon = ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.toolbarGridIcon)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + toolbarView.resources.getResourceName(R.id.toolbarGridIcon)
                )
            val cameraToolbar = CameraToolbarBinding(
                toolbarView as ConstraintLayout, backBtn, toolbarFlashIcon, toolbarGridIcon
            )
            missingId = R.id.captureImages
            val captureImages = ViewBindings.findChildViewById<ImageView>(root, R.id.captureImages) ?: return@findViews
            missingId = R.id.cutter
            ViewBindings.findChildViewById<ImageView>(root, R.id.cutter) ?: return@findViews
            missingId = R.id.dashIdCard
            val dashIdCard = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.dashIdCard) ?: return@findViews
            missingId = R.id.dummyImage
            val dummyImage = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.dummyImage) ?: return@findViews
            missingId = R.id.galleryCount
            val galleryCount = ViewBindings.findChildViewById<TextView>(root, R.id.galleryCount) ?: return@findViews
            missingId = R.id.galleryThumbnail
            val galleryThumbnail = ViewBindings.findChildViewById<ImageView>(root, R.id.galleryThumbnail) ?: return@findViews
            missingId = R.id.imh
            ViewBindings.findChildViewById<ImageView>(root, R.id.imh) ?: return@findViews
            missingId = R.id.importImages
            val importImages = ViewBindings.findChildViewById<TextView>(root, R.id.importImages) ?: return@findViews
            missingId = R.id.layoutCapture
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.layoutCapture) ?: return@findViews
            missingId = R.id.modeBook
            val modeBook = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.modeBook) ?: return@findViews
            missingId = R.id.modeBookBg
            val modeBookBg = ViewBindings.findChildViewById<ImageView>(root, R.id.modeBookBg) ?: return@findViews
            missingId = R.id.modeDoc
            val modeDoc = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.modeDoc) ?: return@findViews
            missingId = R.id.modeDocBg
            val modeDocBg = ViewBindings.findChildViewById<ImageView>(root, R.id.modeDocBg) ?: return@findViews
            missingId = R.id.modeHolder
            val modeHolder = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.modeHolder) ?: return@findViews
            missingId = R.id.modeIdCard
            val modeIdCard = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.modeIdCard) ?: return@findViews
            missingId = R.id.modeIdCardBg
            val modeIdCardBg = ViewBindings.findChildViewById<ImageView>(root, R.id.modeIdCardBg) ?: return@findViews
            missingId = R.id.nativeAdLayout
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.nativeAdLayout) ?: return@findViews
            missingId = R.id.nativeBottom
            val nativeBottomView = ViewBindings.findChildViewById<View>(root, R.id.nativeBottom) ?: return@findViews
            val nativeBottom = NativeBottomBinding.bind(nativeBottomView)
            missingId = R.id.nextImages
            val nextImages = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.nextImages) ?: return@findViews
            missingId = R.id.pageTitle
            val pageTitle = ViewBindings.findChildViewById<TextView>(root, R.id.pageTitle) ?: return@findViews
            missingId = R.id.progressbar
            val progressbar = ViewBindings.findChildViewById<ProgressBar>(root, R.id.progressbar) ?: return@findViews
            missingId = R.id.showGrid
            val showGrid = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.showGrid) ?: return@findViews
            missingId = R.id.tab_layout
            ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.tab_layout) ?: return@findViews
            missingId = R.id.view2
            val view2 = ViewBindings.findChildViewById<View>(root, R.id.view2) ?: return@findViews
            missingId = R.id.view3
            val view3 = ViewBindings.findChildViewById<View>(root, R.id.view3) ?: return@findViews
            missingId = R.id.view4
            val view4 = ViewBindings.findChildViewById<View>(root, R.id.view4) ?: return@findViews
            missingId = R.id.view5
            val view5 = ViewBindings.findChildViewById<View>(root, R.id.view5) ?: return@findViews
            missingId = R.id.view_finder
            val viewFinder = ViewBindings.findChildViewById<PreviewView>(root, R.id.view_finder) ?: return@findViews
            // Assumes the root of fragment_camera is a ConstraintLayout; any other root type
            // throws ClassCastException.
            val rootLayout = root as ConstraintLayout
            binding = CameraBinding(
                rootLayout, adLoading, batchDoc, batchDocImage, batchDocText, cameraToolbar,
                captureImages, dashIdCard, dummyImage, galleryCount, galleryThumbnail,
                importImages, modeBook, modeBookBg, modeDoc, modeDocBg, modeHolder,
                modeIdCard, modeIdCardBg, nativeBottom, nextImages, pageTitle, progressbar,
                showGrid, view2, view3, view4, view5, viewFinder
            )
            // Returns from onCreateView itself, skipping the throw; this is reached only when
            // every lookup has succeeded.
            return rootLayout
        }
        // Reached only through return@findViews, with missingId naming the first view that was not
        // found.
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the back-press observers that the "backBtn" action attaches to this view's
        // lifecycle.
        cameraViewModel.isBackPressed.removeObservers(viewLifecycleOwner)
        // Registered in onViewCreated, so each view adds it once and takes it off here.
        displayManagerLazy.value.unregisterDisplayListener(displayListener)
        // shutdown lets tasks already queued finish but refuses new ones; the next onViewCreated
        // creates a new executor.
        cameraExecutor.shutdown()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 11 is the request code passed to requestPermissions in onViewCreated; results for any
        // other code go only to super.
        if (requestCode == 11) {
            // An empty grant array, as when the request is cancelled, gives null and falls through
            // to the denied toast.
            val result = grantResults.firstOrNull()
            if (result != null && result == PackageManager.PERMISSION_GRANTED) {
                // Uses the integer 1 here, where onViewCreated posts with 0 when the permission is
                // already held.
                binding.viewFinder.post(CameraPostAction(this, 1))
            } else {
                Toast.makeText(
                    getContext(), activity.getString(R.string.request_denied), Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent(activity, "camera_frag")
        // Created before the camera start is posted below, so camera work never meets an executor
        // that is missing or already shut down.
        cameraExecutor = Executors.newSingleThreadExecutor()
        val windowManager: WindowManager =
            getContext()?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // A null handler makes the display callbacks arrive on the looper of the calling thread,
        // here the main thread.
        displayManagerLazy.value.registerDisplayListener(displayListener, null)
        val nativeContainer = binding.nativeBottom.nativeContainer as FrameLayout
        val nativeLoading = binding.nativeBottom.nativeLoading as RelativeLayout
        NativeAdLoader(activity, nativeContainer, nativeLoading, 3, AppUtils.initPrefHelper(activity))
        // Calling toString on a missing argument yields "null", so the path becomes File("null"),
        // which normally does not exist and triggers the fallback below.
        outputDirectory = File(arguments?.getString("parentFilePath").toString())
        imageFile = File(arguments?.getString("imageFilePath").toString())
        if (!outputDirectory.exists()) {
            outputDirectory = AppUtils.getOutputDirectory(activity)
            Log.d(logTag, "new outputDirectory: $outputDirectory")
        }
        // Branch taken when camera permission is already held; otherwise permission is requested
        // and the camera start moves to onRequestPermissionsResult.
        if (AppUtils.hasCameraPermission(activity)) {
            // post queues the start on viewFinder's UI thread message queue instead of running it
            // inside onViewCreated.
            binding.viewFinder.post(CameraPostAction(this, 0))
        } else {
            requestPermissions(DashboardFragment.cameraPermission, 11)
        }
        // Tied to viewLifecycleOwner, so the observer is removed automatically when this view is
        // destroyed.
        galleryViewModel.galleryUpdates
            .observe(viewLifecycleOwner, Observer(CameraActionLambda(this, 3)::invoke))
        // registerForActivityResult must be called before the fragment reaches STARTED, and
        // onViewCreated runs before onStart; the callback receives a map from each permission to
        // whether it was granted.
        galleryLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), GalleryResultCallback(this, 18)::onActivityResult)
        Log.d("TAG121", "initLauncher: ")
    }

    /**
     * Chooses the starting UI from the fragment arguments, then attaches one
     * CameraControlClickListener per control, each built with this fragment and a different
     * integer, plus a back-press callback.
     */
    fun setupUi() {
        // Kotlin's String?.equals returns false for a null receiver, so a missing "actionDashKey"
        // keeps the default layout. For example, "bookScan" leads to setMode(3), which sets
        // captureMode to Book.
        if (arguments?.getString("actionDashKey").equals("idScan")) {
            setMode(2)
        } else if (arguments?.getString("actionDashKey").equals("bookScan")) {
            setMode(3)
        }
        // A retake hides the mode, batch and ID-card controls; only the two ID-card image modes
        // bring back the ID-card frame and a page title.
        if (arguments?.getString("actionKey").equals("retakeImage")) {
            binding.modeHolder.visibility = View.GONE
            binding.batchDoc.visibility = View.GONE
            binding.dashIdCard.visibility = View.GONE
            if (arguments?.getString("imageMode").equals("SingleIdCard") || arguments?.getString(
                    "imageMode"
                ).equals("MultiIdCard")
            ) {
                binding.dashIdCard.visibility = View.VISIBLE
                binding.pageTitle.visibility = View.VISIBLE
                arguments?.let {
                    // getInt returns 0 when the key is absent, so a missing position shows page 1
                    // and any other value shows page 2.
                    if (it.getInt("imagePosition") == 0) binding.pageTitle.text =
                        activity.getString(R.string.page_1) else binding.pageTitle.text =
                        activity.getString(R.string.page_2)
                }
            }
        } else if (cameraViewModel.images.isNotEmpty()) {
            // Images already held in the shared ViewModel mean a batch is under way, so the screen
            // resumes in BatchDoc mode and shows the last image's thumbnail and the image count.
            captureMode = ScanType.BatchDoc
            val lastImageUri: Uri =
                Uri.fromFile(cameraViewModel.images.last().file)
            Log.d(logTag, "listeners: $lastImageUri")
            showCapturedImage(lastImageUri)
        }

        binding.cameraToolbar.toolbarGridIcon.setOnClickListener(CameraControlClickListener(this, 0))
        binding.cameraToolbar.toolbarFlashIcon.setOnClickListener(CameraControlClickListener(this, 1))

        binding.modeDoc.setOnClickListener(CameraControlClickListener(this, 2))

        binding.modeIdCard.setOnClickListener(CameraControlClickListener(this, 3))

        binding.modeBook.setOnClickListener(CameraControlClickListener(this, 4))

        binding.batchDoc.setOnClickListener(CameraControlClickListener(this, 5))

        binding.captureImages.setOnClickListener(CameraControlClickListener(this, 6))

        binding.nextImages.setOnClickListener(CameraControlClickListener(this, 7))

        binding.importImages.setOnClickListener(CameraControlClickListener(this, 8))
        binding.cameraToolbar.backBtn.setOnClickListener(CameraControlClickListener(this, 9))
        // Bound to viewLifecycleOwner, so it is removed together with the view; system back takes
        // the same "backBtn" path as the toolbar button.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleAction("backBtn")
                }
            })
    }


    /**
     * Trigger 2 toggles between SingleDoc and BatchDoc, and any other value forces SingleDoc. For
     * example, starting from SingleDoc, two calls with 2 go to BatchDoc with a green icon and then
     * back to SingleDoc with a white icon.
     */
    fun setBatchMode(trigger: Int) {
        if (trigger == 2) {
            if (captureMode == ScanType.SingleDoc) {
                captureMode = ScanType.BatchDoc
                binding.batchDocText.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.green
                    )
                )
                binding.batchDocImage.setImageResource(R.drawable.ic_batch_green)

            } else {
                captureMode = ScanType.SingleDoc

                binding.batchDocText.setTextColor(
                    ContextCompat.getColor(
                        activity, R.color.white
                    )
                )
                binding.batchDocImage.setImageResource(R.drawable.ic_batch)
            }
        } else {
            captureMode = ScanType.SingleDoc
            binding.batchDocText.setTextColor(ContextCompat.getColor(activity, R.color.white))
            binding.batchDocImage.setImageResource(R.drawable.ic_batch)
        }
    }

    /**
     * launchWhenStarted runs the block only while the fragment lifecycle is at least STARTED and
     * cancels it when that lifecycle is destroyed.
     */
    fun handleImportImages() {
        lifecycleScope.launchWhenStarted(NavigateToGalleryCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Uses the same STARTED gating as handleImportImages, but for the document coroutine.
     */
    fun handleNextImages() {
        lifecycleScope.launchWhenStarted(NavigateToDocumentCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Handles a string key coming from a click, the back callback, onResult or the fallback in
     * showPopup; unknown keys reach the empty else branch and do nothing.
     */
    fun handleAction(action: String) {
        when (action) {
            "modeDoc" -> {
                setMode(1)
            }

            "modeBook" -> {
                setMode(3)
            }

            "modeIdCard" -> {
                setMode(2)
            }


            "importImages" -> {
                handleImportImages()
            }

            "nextImages" -> {
                handleNextImages()
            }

            "batchDoc" -> {
                setBatchMode(2)
            }

            "backBtn" -> {
                // The value is set before the observer is added; LiveData hands its latest value
                // to a new active observer, so the observer sees true right away.
                cameraViewModel.isBackPressed.value = true
                cameraViewModel.isBackPressed.observe(
                    viewLifecycleOwner,
                    Observer(CameraActionLambda(this, 0)::invoke)
                )
            }


            "showGridOn" -> {
                // Toggles the grid overlay. When it is visible, it is hidden and the icon shows
                // grid-off; otherwise it is shown and the icon shows the grid.
                if (binding.showGrid.visibility == View.VISIBLE) {
                    binding.showGrid.visibility = View.GONE
                    binding.cameraToolbar.toolbarGridIcon.setImageResource(R.drawable.ic_grid_off)
                } else {
                    binding.showGrid.visibility = View.VISIBLE
                    binding.cameraToolbar.toolbarGridIcon.setImageResource(R.drawable.ic_grid)
                }
            }

            "showFlashOn" -> {
                try {
                    // Comparing with true treats a null camera or null camera info as having no
                    // flash, which leads to the not-available toast.
                    if (cameraHolder?.cameraInfo?.hasFlashUnit() == true) {
                        if (isFlashOn) {
                            binding.cameraToolbar.toolbarFlashIcon.setImageResource(R.drawable.ic_flashoff)
                            cameraHolder?.cameraControl?.enableTorch(false)
                            isFlashOn = false
                        } else {
                            binding.cameraToolbar.toolbarFlashIcon.setImageResource(R.drawable.ic_flashon)
                            cameraHolder?.cameraControl?.enableTorch(true)
                            isFlashOn = true
                        }
                    } else {
                        Toast.makeText(
                            activity, activity.getString(R.string.flash_not_available), Toast.LENGTH_SHORT
                        ).show()
                    }
                } catch (e: Exception) {
                    // Exceptions from the camera calls are printed, and the screen stays as it
                    // was.
                    e.printStackTrace()
                }
            }


            else -> {}
        }
    }

    /**
     * Accepts 1 for document, 2 for ID card and 3 for book; any other value changes nothing. Each
     * branch marks its own tile green and the other two transparent.
     */
    fun setMode(mode: Int) {
        when (mode) {
            1 -> {
                binding.modeDocBg.setImageResource(R.color.green)
                binding.modeIdCardBg.setImageResource(R.color.trans)
                binding.modeBookBg.setImageResource(R.color.trans)
                binding.dashIdCard.visibility = View.GONE
                binding.batchDoc.visibility = View.VISIBLE
                binding.dummyImage.visibility = View.GONE
                binding.importImages.visibility = View.VISIBLE
                // Forces SingleDoc, so returning to document mode always clears the batch toggle.
                setBatchMode(1)
            }

            2 -> {
                binding.modeDocBg.setImageResource(R.color.trans)
                binding.modeIdCardBg.setImageResource(R.color.green)
                binding.modeBookBg.setImageResource(R.color.trans)
                binding.dashIdCard.visibility = View.GONE
                binding.batchDoc.visibility = View.GONE
                binding.dummyImage.visibility = View.GONE
                // INVISIBLE keeps the import control's space in the layout, unlike the GONE used
                // for the other controls.
                binding.importImages.visibility = View.INVISIBLE
                // Dialog asking for single or multiple ID card pages
                val dialogView = layoutInflater.inflate(R.layout.dialog_id_card_mode, null, false)
                // Uses the same missingId pattern as onCreateView, this time for the views of the
                // ID-card dialog.
                var missingId = R.id.multiDesc
                run findViews@{
                    ViewBindings.findChildViewById<TextView>(dialogView, R.id.multiDesc) ?: return@findViews
                    missingId = R.id.multiImage
                    ViewBindings.findChildViewById<ImageView>(dialogView, R.id.multiImage) ?: return@findViews
                    missingId = R.id.multiSelect
                    val multiSelect = ViewBindings.findChildViewById<TextView>(dialogView, R.id.multiSelect) ?: return@findViews
                    missingId = R.id.multiTittle
                    ViewBindings.findChildViewById<TextView>(dialogView, R.id.multiTittle) ?: return@findViews
                    missingId = R.id.singleDesc
                    ViewBindings.findChildViewById<TextView>(dialogView, R.id.singleDesc) ?: return@findViews
                    missingId = R.id.singleImage
                    ViewBindings.findChildViewById<ImageView>(dialogView, R.id.singleImage) ?: return@findViews
                    missingId = R.id.singleSelect
                    val singleSelect = ViewBindings.findChildViewById<TextView>(dialogView, R.id.singleSelect) ?: return@findViews
                    missingId = R.id.singleTittle
                    ViewBindings.findChildViewById<TextView>(dialogView, R.id.singleTittle) ?: return@findViews
                    missingId = R.id.splitter
                    ViewBindings.findChildViewById<Guideline>(dialogView, R.id.splitter) ?: return@findViews
                    missingId = R.id.title
                    ViewBindings.findChildViewById<TextView>(dialogView, R.id.title) ?: return@findViews
                    val layout = dialogView as RelativeLayout
                    val dialog = Dialog(activity, R.style.DialogCustomTheme)
                    dialog.setContentView(layout)
                    // The single option gets index 0 and the multi option index 1; both listeners
                    // receive the dialog.
                    singleSelect.setOnClickListener(IdCardModeClickListener(this, dialog, 0))
                    multiSelect.setOnClickListener(IdCardModeClickListener(this, dialog, 1))
                    dialog.setOnDismissListener(CameraDismissListener(this))
                    dialog.show()
                    // A non-local return out of setMode, skipping the throw; it is reached only
                    // when every dialog view was found.
                    return
                }
                throw NullPointerException(
                    "Missing required view with ID: " + dialogView.resources.getResourceName(missingId)
                )
            }

            3 -> {
                binding.modeDocBg.setImageResource(R.color.trans)
                binding.modeIdCardBg.setImageResource(R.color.trans)
                binding.modeBookBg.setImageResource(R.color.green)
                binding.dashIdCard.visibility = View.GONE
                binding.batchDoc.visibility = View.GONE
                binding.dummyImage.visibility = View.VISIBLE
                binding.importImages.visibility = View.INVISIBLE
                // Only book mode sets captureMode directly here; mode 1 sets it through
                // setBatchMode, and mode 2 leaves it unchanged.
                captureMode = ScanType.Book
            }
        }
    }

    /**
     * Nothing is bound synchronously: getInstance returns a future, and the runnable runs on the
     * main executor once the provider is ready.
     */
    fun bindCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)

        cameraProviderFuture.addListener(
            BindCameraRunnable(29, this, cameraProviderFuture),
            ContextCompat.getMainExecutor(activity)
        )
    }

    /**
     * Switches to batch review. It hides the batch and ID-card tiles and keeps only the mode tile
     * that matches captureMode; for example, Book hides modeDoc and leaves modeBook visible.
     */
    fun showCapturedImage(uri: Uri) {
        binding.nextImages.visibility = View.VISIBLE
        binding.batchDoc.visibility = View.GONE
        binding.modeIdCard.visibility = View.GONE
        if (captureMode == ScanType.Book) {
            binding.modeDoc.visibility = View.GONE
        } else {
            binding.modeBook.visibility = View.GONE
        }
        val thumbnail = binding.galleryThumbnail
        // The Glide load is posted to the thumbnail view, so it runs on the UI thread after the
        // work already queued there.
        thumbnail.post { Glide.with(thumbnail).load(uri).into(thumbnail) }
        // The badge shows the ViewModel's image count, so three stored images show "3".
        binding.galleryCount.text = "${cameraViewModel.images.size}"
    }

    /**
     * Passes this fragment as the AdResultCallback, whose onResult hands the same action string to
     * handleAction.
     */
    fun showPopup(action: String) {
        try {
            InterstitialAdHelper.showAdWithCounter(
                activity,
                binding.adLoading.root as ConstraintLayout,
                this, action
            )
        } catch (e: Exception) {
            // Without the ad the requested action still runs.
            handleAction(action)
            e.printStackTrace()
        }
    }

    /**
     * Routes the helper's result into handleAction, so actions behind an ad use the same string
     * keys as direct clicks.
     */
    override fun onResult(value: String) {
        handleAction(value)
    }
}
