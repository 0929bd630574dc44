/*
 * Runs the main dashboard screen: it builds its view binding by hand, wires numbered click
 * listeners to the buttons, and sends user intents through the string-keyed handleAction
 * dispatcher. Camera and import actions first check permissions. When a permission is missing,
 * they request it, and onRequestPermissionsResult resumes the flow through showNativeAd.
 * showNativeAd hands this fragment to the interstitial helper as its AdCallback, and onResult
 * forwards the key back into handleAction. onViewCreated then adds the view model, the exit dialog
 * views, ads, a one-time rating dialog and notification setup. It relies on onAttach having set
 * activity and onCreateView having set binding.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard

import app.dashboard.BookScanNavigator as BookCameraNavigation
import app.dashboard.CameraNavigator as CameraNavigation
import app.dashboard.DashboardClickListener
import app.dashboard.DashboardObserver
import app.dashboard.DashboardDialogClickListener as DialogClickListener
import app.dashboard.DialogDismissListener as DialogCloseListener
import app.dashboard.IdScanNavigator as IdCardCameraNavigation
import app.dashboard.GalleryNavigator as ImportNavigation
import app.dashboard.PermissionResultCallback
import app.dashboard.SearchTextWatcher
import adapters.DashboardAdapter
import ads.interstitial.AdResultCallback as AdCallback
import ads.interstitial.InterstitialAdHelper as InterstitialAds
import nativebinding.NativeAdLayoutBinding as NativeAdBinding
import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.dashboard.DashboardBackPressCallback
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import callbacks.DocumentCallback
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.database.DocumentDatabase
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.firebase.messaging.FirebaseMessaging
import common.DocumentOpenObserver
import app.binding.DashboardBinding
import app.model.PdfDocument
import flags.AppFlags
import app.dashboard.util.AppPrefs as AppPreferences
import app.dashboard.util.RatingStarListener as StarClickListener
import app.dashboard.util.DialogButtonListener as ThumbClickListener
import app.binding.BannerBinding
import layouts.ExitDialogBinding
import app.messaging.TopicCompleteListener
import observers.ObserverWrapper
import loading.AdLoadingBinding as LoadingBinding
import app.ads.NativeAdLoader
import app.holder.RatingDialogHost as RatingDialogHelper
import viewmodels.LanguageAdViewModel as SharedViewModel
import kotlin.jvm.internal.Ref
import toolbar.DashboardToolbarBinding as ToolbarBinding
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.Transition
import app.util.AppHelper as Analytics
import app.util.AppUtils
import app.viewmodel.DocumentViewModel
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.CoroutineScope

@Suppress("DEPRECATION")
class DashboardFragment : BaseFragment() , DocumentCallback ,AdCallback {
    /**
     * Assigned only in onCreateView; because it is lateinit, any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DashboardBinding
    /**
     * Assigned in onViewCreated and read again in onDestroyView and handleAction, so those paths
     * assume view creation got past that assignment.
     */
    lateinit var viewModel: DocumentViewModel
    @JvmField
    var selectedDocument: PdfDocument? = null
    @JvmField
    var database: DocumentDatabase? = null
    @JvmField
    var exitDialog: Dialog? = null
    @JvmField
    var exitDialogBinding: ExitDialogBinding? = null
    /**
     * Set in onAttach by casting the context, so a host that is not an Activity fails there with
     * ClassCastException.
     */
    internal lateinit var activity: Activity
    @JvmField
    var importLauncher: ActivityResultLauncher<Array<String>>? = null
    @JvmField
    val dashboardAdapter: DashboardAdapter = DashboardAdapter(this)
    @JvmField
    var firstLoad: Boolean = true

    /**
     * This is the earliest callback that has a context, so activity is ready for onCreateView,
     * onViewCreated and every click handler after it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    /**
     * Scoped to the host activity, so its adEvent LiveData is the same instance that other
     * fragments of that activity see. It is observed in onViewCreated.
     */
    val searchViewModel: SharedViewModel by activityViewModels()

    @JvmField
    val animDuration: Long = 800L

    @JvmField
    val searchQuery: String = ""

    @JvmField
    val logTag: String = "DashboardFragment"

    /**
     * Entry point from the ad helper. The key it receives is passed unchanged to handleAction,
     * which ignores any key it has no branch for.
     */
    override fun onResult(value: String) {
        handleAction(value)
    }

    /**
     * Clearing the search text also fires the SearchTextWatcher attached in onViewCreated.
     * launchWhenStarted holds the navigation coroutine until the lifecycle is at least STARTED, so
     * it never runs while the fragment is stopped.
     */
    fun launchCamera() {
        binding.dashBoard.editTextSearch.text.clear()
        val editTextSearch = binding.dashBoard.editTextSearch
        AppUtils.hideKeyboard(editTextSearch)
        lifecycleScope.launchWhenStarted(CameraNavigation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Same sequence as launchCamera: clear the search, hide the keyboard, then navigate once
     * STARTED, but through the import navigator.
     */
    fun launchImport() {
        binding.dashBoard.editTextSearch.text.clear()
        val editTextSearch = binding.dashBoard.editTextSearch
        AppUtils.hideKeyboard(editTextSearch)
        lifecycleScope.launchWhenStarted(ImportNavigation(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Shows an interstitial through showAdWithCounter, using the root-level loading overlay. adId
     * is an action key such as "scanSmartImg", not an ad unit. If the helper throws, handleAction
     * runs with that key directly, so the user's action still happens without an ad.
     */
    fun showNativeAd(adId: String) {
        try {
            val adsLoadingLayout = binding.adLoading
            InterstitialAds.showAdWithCounter(activity, adsLoadingLayout, this, adId)
        } catch (e: Exception) {
            handleAction(adId)
            e.printStackTrace()
        }
    }

    /**
     * String-keyed dispatcher fed by onResult, by the showNativeAd fallback, and indirectly by the
     * permission results. The when has no else branch, so an unmatched key does nothing.
     */
    fun handleAction(value: String) {
        when (value) {
            "showBottomSheetDialog" -> {
                // This return leaves handleAction entirely, so no sheet is built when nothing is
                // selected.
                val document = selectedDocument ?: return
                // The layout is inflated without a parent, and its root must be a RelativeLayout,
                // because the cast below throws otherwise. Each required row missing from the
                // layout raises the missingView exception before any dialog exists.
                val view = layoutInflater.inflate(R.layout.diaolg_bottom_sheet, null, false)
                val delete = ViewBindings.findChildViewById<LinearLayout>(view, R.id.delete)
                    ?: throw missingView(view, R.id.delete)
                val rename = ViewBindings.findChildViewById<LinearLayout>(view, R.id.rename)
                    ?: throw missingView(view, R.id.rename)
                val saveToGallery = ViewBindings.findChildViewById<LinearLayout>(view, R.id.saveToGallery)
                    ?: throw missingView(view, R.id.saveToGallery)
                val share = ViewBindings.findChildViewById<LinearLayout>(view, R.id.share)
                    ?: throw missingView(view, R.id.share)
                val layout = view as RelativeLayout
                val bottomSheetDialog = Dialog(activity, R.style.DialogCustomTheme)
                bottomSheetDialog.setContentView(layout)
                // Each row gets its own DialogClickListener carrying the dialog, this fragment,
                // the selected document and an index: 0 share, 1 delete, 2 rename, 3
                // saveToGallery.
                share.setOnClickListener(DialogClickListener(bottomSheetDialog, this, document, 0))
                delete.setOnClickListener(DialogClickListener(bottomSheetDialog, this, document, 1))
                rename.setOnClickListener(DialogClickListener(bottomSheetDialog, this, document, 2))
                saveToGallery.setOnClickListener(DialogClickListener(bottomSheetDialog, this, document, 3))
                bottomSheetDialog.show()
            }

            "cameraBtn" -> {
                // cameraBtn and scanSmartImg behave the same. Both request with code 11, so after
                // a grant the flow always resumes under the "scanSmartImg" key, whichever button
                // started it.
                if (AppUtils.hasCameraPermission(activity)) {
                    launchCamera()
                } else {
                    requestPermissions(cameraPermission, 11)
                }
            }

            "scanSmartImg" -> {
                if (AppUtils.hasCameraPermission(activity)) {
                    launchCamera()
                } else {
                    requestPermissions(cameraPermission, 11)
                }
            }

            "importImage" -> {
                Log.d("TAG121", "importImage: ")
                if (AppUtils.hasStoragePermission(activity)) {
                    Log.d("TAG121", "importImage111: ")
                    launchImport()
                } else {
                    // Checks run from the newest API down, because a 34+ device also satisfies the
                    // API 33 test. API 34+ asks for both READ_MEDIA_VISUAL_USER_SELECTED and
                    // READ_MEDIA_IMAGES, API 33 only READ_MEDIA_IMAGES, and older devices the
                    // storage pair. Results arrive in PermissionResultCallback(this, 1), not in
                    // onRequestPermissionsResult.
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> {
                            importLauncher?.launch(imagePermissionApi34)
                        }
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                            importLauncher?.launch(imagePermissionApi33)
                        }
                        else -> {
                            importLauncher?.launch(storagePermissions)
                        }
                    }
                }
            }

            "navigateBookCamera" -> {
                // Book scanning uses request code 100 and ID cards (below) use 10. Keeping them
                // apart lets onRequestPermissionsResult resume the right camera.
                if (AppUtils.hasCameraPermission(activity)) {
                    binding.dashBoard.editTextSearch.text.clear()
                    val editTextSearch = binding.dashBoard.editTextSearch
                    AppUtils.hideKeyboard(editTextSearch)
                    this@DashboardFragment.lifecycleScope.launchWhenStarted(BookCameraNavigation(this, null) as suspend CoroutineScope.() -> Unit)

                } else {
                    requestPermissions(cameraPermission, 100)
                }
            }

            "navigateToIdCardCamera" -> {
                if (AppUtils.hasCameraPermission(activity)) {
                    binding.dashBoard.editTextSearch.text.clear()
                    val editTextSearch = binding.dashBoard.editTextSearch
                    AppUtils.hideKeyboard(editTextSearch)
                    this@DashboardFragment.lifecycleScope.launchWhenStarted(IdCardCameraNavigation(this, null) as suspend CoroutineScope.() -> Unit)

                } else {
                    requestPermissions(cameraPermission, 10)
                }
            }

            "openDocument" -> {
                // The observer, bound to this document, is added before the value is set, so it
                // receives true once the view lifecycle is active. Each call adds one more
                // observer, and onDestroyView removes them all together.
                selectedDocument?.let { document ->
                    viewModel.documentOpened.observe(viewLifecycleOwner, Observer(DocumentOpenObserver(4, this@DashboardFragment, document)))
                }
                viewModel.documentOpened.value = true
            }

            "backBtnSearch" -> {
                // Works in two stages. With text present, the first press only clears it and hides
                // the keyboard. With the field empty, the next press collapses the search panel
                // with a 400 ms AutoTransition scoped to the toolbar root and targeted at
                // searchView alone.
                if (binding.dashBoard.editTextSearch.text.toString().isEmpty()) {
                    if (binding.dashBoard.searchView.visibility == View.VISIBLE) {
                        val editTextSearch = binding.dashBoard.editTextSearch
                        AppUtils.hideKeyboard(editTextSearch)
                        val transition: Transition = AutoTransition()
                        transition.duration = 400L
                        transition.addTarget(binding.dashBoard.searchView)
                        TransitionManager.beginDelayedTransition(binding.dashBoard.toolbar.root, transition)
                        binding.dashBoard.searchView.visibility = View.GONE
                    }
                } else {
                    binding.dashBoard.editTextSearch.text.clear()
                    val editTextSearch = binding.dashBoard.editTextSearch
                    AppUtils.hideKeyboard(editTextSearch)
                }
            }

            "searchToolbar" -> {
                // The early return keeps an already open panel from restarting its transition and
                // re-forcing the keyboard.
                if (binding.dashBoard.searchView.visibility == View.VISIBLE) return
                val transition: Transition = AutoTransition()
                transition.duration = 400L
                transition.addTarget(binding.dashBoard.searchView)
                TransitionManager.beginDelayedTransition(binding.dashBoard.toolbar.root, transition)
                binding.dashBoard.searchView.visibility = View.VISIBLE
                val editTextSearch = binding.dashBoard.editTextSearch
                // Focus is requested before toggleSoftInput so the forced keyboard attaches to the
                // search field.
                editTextSearch.requestFocus()
                val imm = editTextSearch.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    /**
     * Companion values are shared by every instance in the process. rateDialogShown therefore lets
     * the interstitial preload in onViewCreated run once per process, not once per view.
     */
    companion object {
        @JvmField
        var rateDialogShown: Boolean = false

        /**
         * Used as the import permission set below API 33.
         */
        @JvmField
        val storagePermissions: Array<String> = arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"
        )

        @JvmField
        val imagePermissionApi33: Array<String> = arrayOf(
            "android.permission.READ_MEDIA_IMAGES"
        )

        @JvmField
        val imagePermissionApi34: Array<String> = arrayOf(
            "android.permission.READ_MEDIA_VISUAL_USER_SELECTED", "android.permission.READ_MEDIA_IMAGES"
        )

        /**
         * Requested directly with requestPermissions, so its results come back through
         * onRequestPermissionsResult.
         */
        @JvmField
        val cameraPermission: Array<String> = arrayOf("android.permission.CAMERA")
    }

    // Exception thrown when an inflated layout lacks a view that the screen requires
    private fun missingView(parent: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

    /**
     * The fileList observer is tied to viewLifecycleOwner and is dropped when the view is
     * destroyed. Setting itemAnimator to null removes the default change animations, so list
     * updates appear immediately.
     */
    fun setupDocumentList() {
        viewModel.fileList.observe(viewLifecycleOwner, ObserverWrapper(1, DashboardObserver(this, 1)))
        val recyclerDocument = binding.dashBoard.recyclerDocument
        recyclerDocument.adapter = dashboardAdapter
        recyclerDocument.layoutManager = LinearLayoutManager(activity)
        recyclerDocument.itemAnimator = null
    }

    /**
     * setPackage limits the send intent to one mail app. If that app is missing, startActivity
     * throws ActivityNotFoundException, which is caught and printed, and nothing visible happens.
     * EXTRA_EMAIL must be an array, even with one recipient.
     */
    fun sendFeedback() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))

            val subject = "Feedback for ${activity.getString(R.string.app_name)}"
            intent.putExtra(Intent.EXTRA_SUBJECT, subject)

            val message = "Dear Development Team \n Greetings, \n\n"
            intent.putExtra(Intent.EXTRA_TEXT, message)
            intent.type = "text/html"

            intent.setPackage("com.google.android.gm")
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openStoreListing() {
        try {
            // The package name is read at runtime, so the store page matches whatever application
            // id this build runs under.
            val uri: Uri = Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registered in a field initializer, which is before the fragment reaches CREATED, as
     * registerForActivityResult requires. It is launched only for POST_NOTIFICATIONS, and results
     * go to PermissionResultCallback(this, 0).
     */
    @JvmField
    val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback(this, 0))

    /**
     * Builds the binding by hand. Each required ID is looked up and, if absent, raises a
     * NullPointerException naming the resource. Some IDs (adLayoutBottom, book_scan_txt,
     * constraintLayout, filter_txt, first_opt, imp__txt, scan_smart_txt) are only checked for
     * presence and are not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // This root-level adLoading becomes binding.adLoading, the overlay that showNativeAd
        // passes to the ad helper.
        val adLoading = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.adLoading)
            ?: throw missingView(view, R.id.adLoading)
        val blankLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.blankLayout)
            ?: throw missingView(view, R.id.blankLayout)
        // Every lookup from here until the toolbar is made inside this dashBoard container rather
        // than the root.
        val dashBoardView = ViewBindings.findChildViewById<View>(view, R.id.dashBoard)
            ?: throw missingView(view, R.id.dashBoard)

        if ((ViewBindings.findChildViewById<ConstraintLayout>(dashBoardView, R.id.adLayoutBottom)) == null) {
            throw missingView(dashBoardView, R.id.adLayoutBottom)
        }
        // A second view with the adLoading ID, looked up inside dashBoard, is wrapped by
        // LoadingBinding as the banner's own loading view.
        val loadingView = ViewBindings.findChildViewById<View>(dashBoardView, R.id.adLoading)
            ?: throw missingView(dashBoardView, R.id.adLoading)
        val loading = LoadingBinding.bind(loadingView)
        val backBtnSearch = ViewBindings.findChildViewById<ImageView>(dashBoardView, R.id.backBtnSearch)
            ?: throw missingView(dashBoardView, R.id.backBtnSearch)
        val bookScan = ViewBindings.findChildViewById<ImageView>(dashBoardView, R.id.bookScan)
            ?: throw missingView(dashBoardView, R.id.bookScan)
        if ((ViewBindings.findChildViewById<TextView>(dashBoardView, R.id.book_scan_txt)) == null) {
            throw missingView(dashBoardView, R.id.book_scan_txt)
        }
        val cameraBtn = ViewBindings.findChildViewById<FloatingActionButton>(dashBoardView, R.id.cameraBtn)
            ?: throw missingView(dashBoardView, R.id.cameraBtn)
        val closeBtn = ViewBindings.findChildViewById<ImageView>(dashBoardView, R.id.closeBtn)
            ?: throw missingView(dashBoardView, R.id.closeBtn)
        if ((ViewBindings.findChildViewById<ConstraintLayout>(dashBoardView, R.id.constraintLayout)) == null) {
            throw missingView(dashBoardView, R.id.constraintLayout)
        }
        // The toolbar's five children are looked up inside toolbarView. That view must be a
        // ConstraintLayout or the cast in the ToolbarBinding call throws.
        val toolbarView = ViewBindings.findChildViewById<View>(dashBoardView, R.id.dashBoardToolbar)
            ?: throw missingView(dashBoardView, R.id.dashBoardToolbar)

        val backBtn = ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.backBtn)
            ?: throw missingView(toolbarView, R.id.backBtn)
        val premium = ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.premium)
            ?: throw missingView(toolbarView, R.id.premium)
        val searchBtn = ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.searchBtn)
            ?: throw missingView(toolbarView, R.id.searchBtn)
        val setting = ViewBindings.findChildViewById<ImageView>(toolbarView, R.id.setting)
            ?: throw missingView(toolbarView, R.id.setting)
        val titlext = ViewBindings.findChildViewById<TextView>(toolbarView, R.id.titlext)
            ?: throw missingView(toolbarView, R.id.titlext)
        val toolbar = ToolbarBinding(toolbarView as ConstraintLayout, backBtn, premium, searchBtn, setting, titlext)

        val editTextSearch = ViewBindings.findChildViewById<EditText>(dashBoardView, R.id.editTextSearch)
            ?: throw missingView(dashBoardView, R.id.editTextSearch)
        if ((ViewBindings.findChildViewById<TextView>(dashBoardView, R.id.filter_txt)) == null) {
            throw missingView(dashBoardView, R.id.filter_txt)
        }
        if ((ViewBindings.findChildViewById<ConstraintLayout>(dashBoardView, R.id.first_opt)) == null) {
            throw missingView(dashBoardView, R.id.first_opt)
        }
        val idCardScan = ViewBindings.findChildViewById<ImageView>(dashBoardView, R.id.idCardScan)
            ?: throw missingView(dashBoardView, R.id.idCardScan)
        if ((ViewBindings.findChildViewById<TextView>(dashBoardView, R.id.imp__txt)) == null) {
            throw missingView(dashBoardView, R.id.imp__txt)
        }
        val importImage = ViewBindings.findChildViewById<ImageView>(dashBoardView, R.id.importImage)
            ?: throw missingView(dashBoardView, R.id.importImage)
        val nativeBottomView = ViewBindings.findChildViewById<View>(dashBoardView, R.id.nativeBottom)
            ?: throw missingView(dashBoardView, R.id.nativeBottom)
        // nativeBottom's nativeContainer and nativeLoading are later handed to NativeAdLoader in
        // onViewCreated.
        val nativeBottom = NativeAdBinding.bind(nativeBottomView)
        val progressbar = ViewBindings.findChildViewById<ProgressBar>(dashBoardView, R.id.progressbar)
            ?: throw missingView(dashBoardView, R.id.progressbar)
        val recyclerDocument = ViewBindings.findChildViewById<RecyclerView>(dashBoardView, R.id.recyclerDocument)
            ?: throw missingView(dashBoardView, R.id.recyclerDocument)
        val recyclerDocumentSearch = ViewBindings.findChildViewById<RecyclerView>(dashBoardView, R.id.recyclerDocumentSearch)
            ?: throw missingView(dashBoardView, R.id.recyclerDocumentSearch)
        val scanSmartImg = ViewBindings.findChildViewById<ImageView>(dashBoardView, R.id.scanSmartImg)
            ?: throw missingView(dashBoardView, R.id.scanSmartImg)
        if ((ViewBindings.findChildViewById<TextView>(dashBoardView, R.id.scan_smart_txt)) == null) {
            throw missingView(dashBoardView, R.id.scan_smart_txt)
        }
        val searchView = ViewBindings.findChildViewById<ConstraintLayout>(dashBoardView, R.id.searchView)
            ?: throw missingView(dashBoardView, R.id.searchView)
        val tvNoDocumentAdded = ViewBindings.findChildViewById<LinearLayout>(dashBoardView, R.id.tvNoDocumentAdded)
            ?: throw missingView(dashBoardView, R.id.tvNoDocumentAdded)
        val vidd = ViewBindings.findChildViewById<View>(dashBoardView, R.id.vidd)
            ?: throw missingView(dashBoardView, R.id.vidd)

        // Arguments are positional, so this order must match the BannerBinding constructor
        // exactly.
        val dashBoard = BannerBinding(
            loading, backBtnSearch, bookScan, cameraBtn, closeBtn, toolbar, editTextSearch, idCardScan,
            importImage, nativeBottom, progressbar, recyclerDocument, recyclerDocumentSearch, scanSmartImg,
            searchView, tvNoDocumentAdded, vidd
        )
        val root = view as RelativeLayout
        // The same root RelativeLayout is passed in two positions, and that same root is returned
        // as the fragment's view.
        binding = DashboardBinding(root, adLoading, blankLayout, dashBoard, root, 3)
        return root
    }

    override fun onDestroyView() {
        // Runs before super so viewLifecycleOwner is still valid. It removes every observer that
        // the "openDocument" action attached.
        viewModel.documentOpened.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 11 comes from both cameraBtn and scanSmartImg and always resumes as "scanSmartImg".
        if (requestCode == 11) {
            if (grantResults.firstOrNull() == 0) {
                showNativeAd("scanSmartImg")
            } else {
                startActivity(
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner"))
                )
            }
        }

        if (requestCode == 10) {
            if (grantResults.firstOrNull() == 0) {
                showNativeAd("navigateToIdCardCamera")
            } else {
                startActivity(
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner"))
                )
            }
        }

        if (requestCode == 100) {
            if (grantResults.firstOrNull() == 0) {
                showNativeAd("navigateBookCamera")
            } else {
                startActivity(
                    Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner"))
                )
            }
        }
    }

    /**
     * Must run after onCreateView, because binding is read throughout. viewModel is assigned
     * before setupDocumentList and the "openDocument" action read it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        database = DocumentDatabase.getDatabase(activity)
        // Created with the fragment as owner, so a new fragment instance gets a fresh
        // DocumentViewModel, unlike searchViewModel.
        viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(activity.application))[DocumentViewModel::class.java]
        exitDialog = Dialog(activity, R.style.DialogCustomTheme)
        // The exit layout is inflated without a parent. Every listed ID must exist, or the
        // missingView exception aborts onViewCreated.
        val exitDialogView = layoutInflater.inflate(R.layout.dialog_exit, null, false)
        if ((ViewBindings.findChildViewById<LinearLayout>(exitDialogView, R.id.adHolder)) == null) {
            throw missingView(exitDialogView, R.id.adHolder)
        }
        val exitDialogExit = ViewBindings.findChildViewById<TextView>(exitDialogView, R.id.exitDialogExit)
            ?: throw missingView(exitDialogView, R.id.exitDialogExit)
        val rateDialogDisc = ViewBindings.findChildViewById<TextView>(exitDialogView, R.id.rateDialogDisc)
            ?: throw missingView(exitDialogView, R.id.rateDialogDisc)
        val rateDialogStar1 = ViewBindings.findChildViewById<ImageView>(exitDialogView, R.id.rateDialogStar1)
            ?: throw missingView(exitDialogView, R.id.rateDialogStar1)
        val rateDialogStar2 = ViewBindings.findChildViewById<ImageView>(exitDialogView, R.id.rateDialogStar2)
            ?: throw missingView(exitDialogView, R.id.rateDialogStar2)
        val rateDialogStar3 = ViewBindings.findChildViewById<ImageView>(exitDialogView, R.id.rateDialogStar3)
            ?: throw missingView(exitDialogView, R.id.rateDialogStar3)
        val rateDialogStar4 = ViewBindings.findChildViewById<ImageView>(exitDialogView, R.id.rateDialogStar4)
            ?: throw missingView(exitDialogView, R.id.rateDialogStar4)
        val rateDialogStar5 = ViewBindings.findChildViewById<ImageView>(exitDialogView, R.id.rateDialogStar5)
            ?: throw missingView(exitDialogView, R.id.rateDialogStar5)
        if ((ViewBindings.findChildViewById<TextView>(exitDialogView, R.id.rateDialogTitle)) == null) {
            throw missingView(exitDialogView, R.id.rateDialogTitle)
        }
        val starsLayout = ViewBindings.findChildViewById<LinearLayout>(exitDialogView, R.id.starsLayout)
            ?: throw missingView(exitDialogView, R.id.starsLayout)
        exitDialogBinding = ExitDialogBinding(
            exitDialogView as RelativeLayout, exitDialogExit, rateDialogDisc, rateDialogStar1,
            rateDialogStar2, rateDialogStar3, rateDialogStar4, rateDialogStar5, starsLayout
        )
        if (!rateDialogShown) {
            rateDialogShown = true
            AppUtils.initPrefHelper(activity)
            // Interstitial counter is only set up once per process
            val interstitialCounter = AppPreferences.preferences!!.getString("setCounterInterstitial", "")
            if (interstitialCounter != null) {
                InterstitialAds.loadInterstitial(activity, interstitialCounter)
            }
        }
        // Logged on every view creation, including returns from the back stack.
        Analytics.logEvent(activity, "dashboard_frag")

        val adLayout = binding.dashBoard.nativeBottom.nativeContainer
        val shimmerLayout = binding.dashBoard.nativeBottom.nativeLoading
        // Constructed only for its effect and not kept. The shimmer view and the ad container both
        // come from the bottom native ad binding.
        NativeAdLoader(activity, adLayout, shimmerLayout, 2, AppUtils.initPrefHelper(activity))

        AppUtils.getPrefHelper()
        // When the app is purchased, the premium button keeps whatever visibility the layout gives
        // it and gets no listener.
        if (!AppPreferences.isAppPurchased()) {
            binding.dashBoard.toolbar.premium.visibility = View.VISIBLE
            binding.dashBoard.toolbar.premium.setOnClickListener(DashboardClickListener(this, 0))
        }

        // The DashboardClickListener index picks the button: 0 premium, 1 setting, 2 scanSmartImg,
        // 3 importImage, 4 idCardScan, 5 bookScan, 6 searchBtn, 7 closeBtn, 8 backBtnSearch, 9
        // cameraBtn.
        binding.dashBoard.toolbar.setting.setOnClickListener(DashboardClickListener(this, 1))

        searchViewModel.adEvent.observe(viewLifecycleOwner, ObserverWrapper(0, DashboardObserver(this, 0)))

        // Bound to viewLifecycleOwner, so the callback is removed with the view and registered
        // again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, DashboardBackPressCallback(this, 4))

        binding.dashBoard.scanSmartImg.setOnClickListener(DashboardClickListener(this, 2))
        binding.dashBoard.importImage.setOnClickListener(DashboardClickListener(this, 3))
        binding.dashBoard.idCardScan.setOnClickListener(DashboardClickListener(this, 4))
        binding.dashBoard.bookScan.setOnClickListener(DashboardClickListener(this, 5))
        binding.dashBoard.toolbar.searchBtn.setOnClickListener(DashboardClickListener(this, 6))
        binding.dashBoard.closeBtn.setOnClickListener(DashboardClickListener(this, 7))
        binding.dashBoard.backBtnSearch.setOnClickListener(DashboardClickListener(this, 8))
        binding.dashBoard.editTextSearch.addTextChangedListener(SearchTextWatcher(this))
        binding.dashBoard.cameraBtn.setOnClickListener(DashboardClickListener(this, 9))
        setupDocumentList()
        AppUtils.getPrefHelper()
        // The flag defaults to false and is written true right away, so this branch runs only on
        // the first view creation of an install whose preferences are new. Notification handling
        // sits in the else branch, so it starts only from the second view creation.
        if (!AppPreferences.preferences!!.getBoolean("isFirstTimeUser", false)) {
            AppUtils.getPrefHelper()
            AppPreferences.preferences!!.edit().putBoolean("isFirstTimeUser", true).apply()
            AppUtils.getPrefHelper()
            if (!AppPreferences.isAppPurchased()) {
                AppUtils.getPrefHelper()
                // A stored 1 picks the thumbs dialog, 2 picks the star dialog, and any other value
                // shows nothing.
                val isRatingDialog = AppPreferences.preferences!!.getInt("getRatingDialog", 0)
                if (isRatingDialog == 1) {
                    val obAfterButtons = RatingDialogHelper(activity)

                    val dialog_AfterButton = (obAfterButtons.activity as Activity?)?.let { Dialog(it) }
                    dialog_AfterButton?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialog_AfterButton?.setCancelable(false)
                    dialog_AfterButton?.setContentView(R.layout.rate_us_dialog1)
                    val window2 = dialog_AfterButton?.window
                    if (window2 != null) {
                        // The width is the screen width minus 110 px, for example 1080 − 110 = 970
                        // px. If the helper has no activity, the fallback width is 100 px.
                        val width = (obAfterButtons.activity as Activity?)?.let { helperActivity ->
                            val displayMetrics = DisplayMetrics()
                            helperActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                            displayMetrics.widthPixels
                        }
                        val padding = 110
                        val height = WindowManager.LayoutParams.WRAP_CONTENT
                        window2.setLayout(if (width != null) width - padding else 100, height)
                    }
                    window2?.setGravity(Gravity.CENTER)
                    window2?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    // The !! calls throw if rate_us_dialog1 lacks any of these IDs, and this
                    // happens before show() is reached.
                    val looksGood: ImageView = dialog_AfterButton!!.findViewById(R.id.cancelBtn)!!
                    val feedBackKnow: ImageView = dialog_AfterButton.findViewById(R.id.thumbsUp)!!
                    val startFeedback: ImageView = dialog_AfterButton.findViewById(R.id.thumbsDown)!!
                    dialog_AfterButton.show()
                    // The ThumbClickListener index separates thumbs up (0) from thumbs down (1).
                    // The cancel icon only closes the dialog, through DialogCloseListener with
                    // index 3.
                    feedBackKnow.setOnClickListener(ThumbClickListener(obAfterButtons, dialog_AfterButton, 0))
                    startFeedback.setOnClickListener(ThumbClickListener(obAfterButtons, dialog_AfterButton, 1))
                    looksGood.setOnClickListener(DialogCloseListener(dialog_AfterButton, 3))

                } else if (isRatingDialog == 2) {
                    // The star dialog tracks the chosen rating through a shared Ref.IntRef. The
                    // rate button reads that selection when clicked.
                    val obNewFeedback = RatingDialogHelper(activity)
                    val dialogNewfeedback = (obNewFeedback.activity as Activity?)?.let { Dialog(it) }
                    dialogNewfeedback?.requestWindowFeature(Window.FEATURE_NO_TITLE)
                    dialogNewfeedback?.setCancelable(false)
                    dialogNewfeedback?.setContentView(R.layout.rate_us_dialog2)
                    val window3 = dialogNewfeedback?.window
                    if (window3 != null) {
                        val width = (obNewFeedback.activity as Activity?)?.let { helperActivity ->
                            val displayMetrics = DisplayMetrics()
                            helperActivity.windowManager.defaultDisplay.getMetrics(displayMetrics)
                            displayMetrics.widthPixels
                        }
                        val padding = 110
                        val height = WindowManager.LayoutParams.WRAP_CONTENT
                        // The same sizing as the first dialog applies: screen width minus 110 px,
                        // or 100 px when no activity is available.
                        window3.setLayout(if (width != null) width - padding else 100, height)
                    }
                    window3?.setGravity(Gravity.CENTER)
                    window3?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    // The IntRef starts at 0 and is shared by all five star listeners and the rate
                    // button, so the rate button sees the last star the user tapped.
                    val obfeedback = Ref.IntRef()
                    val rateUsBtn: RelativeLayout = dialogNewfeedback!!.findViewById<RelativeLayout>(R.id.exit_rateBtn)!!
                    val cancelBtnEvaluate: ImageView = dialogNewfeedback.findViewById<ImageView>(R.id.cancelBtn)!!
                    val emoji: ImageView = dialogNewfeedback.findViewById<ImageView>(R.id.exit_emoji)!!
                    val userStar1: ImageView = dialogNewfeedback.findViewById<ImageView>(R.id.exit_star1)!!
                    val userStar2: ImageView = dialogNewfeedback.findViewById<ImageView>(R.id.exit_star2)!!
                    val userStar3: ImageView = dialogNewfeedback.findViewById<ImageView>(R.id.exit_star3)!!
                    val userStar4: ImageView = dialogNewfeedback.findViewById<ImageView>(R.id.exit_star4)!!
                    val userStar5: ImageView = dialogNewfeedback.findViewById<ImageView>(R.id.exit_star5)!!
                    val exitText2: TextView = dialogNewfeedback.findViewById<TextView>(R.id.exit_text2)!!

                    dialogNewfeedback.show()

                    // Each star gets the star views in its own order plus its index 0–4.
                    // Reordering these arguments changes which stars StarClickListener updates.
                    userStar1.setOnClickListener(
                        StarClickListener(obfeedback, userStar1, obNewFeedback, userStar3, userStar2, userStar4, userStar5, rateUsBtn, exitText2, emoji, 0)
                    )

                    userStar2.setOnClickListener(
                        StarClickListener(obfeedback, userStar3, obNewFeedback, userStar4, userStar5, userStar1, userStar2, rateUsBtn, exitText2, emoji, 1)
                    )

                    userStar3.setOnClickListener(
                        StarClickListener(obfeedback, userStar4, obNewFeedback, userStar5, userStar3, userStar2, userStar1, rateUsBtn, exitText2, emoji, 2)
                    )

                    userStar4.setOnClickListener(
                        StarClickListener(obfeedback, userStar5, obNewFeedback, userStar2, userStar3, userStar4, userStar1, rateUsBtn, exitText2, emoji, 3)
                    )

                    userStar5.setOnClickListener(
                        StarClickListener(obfeedback, userStar2, obNewFeedback, userStar3, userStar4, userStar5, userStar1, rateUsBtn, exitText2, emoji, 4)
                    )

                    // This DialogClickListener call takes a different argument list (selection
                    // ref, helper, dialog, index 5) from the bottom sheet's calls.
                    rateUsBtn.setOnClickListener(DialogClickListener(obfeedback, obNewFeedback, dialogNewfeedback, 5))
                    cancelBtnEvaluate.setOnClickListener(DialogCloseListener(dialogNewfeedback, 4))

                }
            }
        } else {
            // Runs only on API 33+ and while AppFlags.notificationsRequested is false. If the
            // permission is already granted, it subscribes with TopicCompleteListener(1).
            if (!AppFlags.notificationsRequested && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                when (ContextCompat.checkSelfPermission(activity, android.Manifest.permission.POST_NOTIFICATIONS)) {
                    PackageManager.PERMISSION_GRANTED -> {
                        FirebaseMessaging.getInstance().subscribeToTopic(activity.getString(R.string.fcm_topic))
                            .addOnCompleteListener(TopicCompleteListener(1))
                    }
                    else -> {
                        // The request is launched only when no rationale is due. That is true both
                        // before the first request and after the user has denied permanently.
                        if (!shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
                            permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
                        }
                    }
                }
            }
        }
        // Runs on every view creation whatever the branches above did. When the permission was
        // already granted, the topic is subscribed twice, first with listener 1 and then with
        // listener 0.
        FirebaseMessaging.getInstance().subscribeToTopic(activity.getString(R.string.fcm_topic))
            .addOnCompleteListener(TopicCompleteListener(0))
        // Registered only here, so handleAction's "importImage" permission request has no effect
        // until this line has run.
        importLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultCallback(this, 1))
        Log.d("TAG121", "initLauncher: ")
    }
}
