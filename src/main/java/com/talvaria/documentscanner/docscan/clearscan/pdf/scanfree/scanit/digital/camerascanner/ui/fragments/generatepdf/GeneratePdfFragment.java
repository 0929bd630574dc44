/*
 * A screen that shows the pages gathered for a PDF in a two-column list. From it the user can
 * preview pages full screen, open a menu for one page, go back to the camera to add images, or
 * save. onCreateView builds the binding by looking up each required view and fails fast if one is
 * absent. onViewCreated reads the arguments, resolves the view models, and wires up the list,
 * native ad, dialog, toolbar buttons and back handling. Action strings reach handleAction either
 * through onResult, the ad callback, or directly. handleAction relies on shared state: the
 * binding, selectedPosition, the reusable dialog, and the activity-scoped CameraViewModel's
 * imageItems, selectedImages and images lists.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.generatepdf;

import ads.interstitial.AdResultCallback;
import ads.interstitial.InterstitialAdHelper;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.util.AppHelper;
import app.util.AppUtils;

import base.BaseFragment;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import dialogbinding.PageMenuDialogBinding;

import app.viewmodel.DocumentViewModel;

import app.model.ImageItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import viewmodels.LanguageAdViewModel;

import layoutbinding.AdLoadingBinding;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.listeners.PdfItemClickListener;

import app.ads.NativeAdLoader;

import nativebinding.NativeAdLayoutBinding;

import navhost.NavControllerProvider;

import observers.ObserverWrapper;

import pdfbinding.GeneratePdfBinding;

import app.model.PdfDocument;

import viewmodel.CameraViewModel;

import app.generatepdf.GeneratePdfClickListener;
import app.generatepdf.ImagesViewTypeAdapter;
import app.generatepdf.NavigateToDashboardJob;
import app.generatepdf.PdfPagerAdapter;
import app.generatepdf.PopBackStackJob;
import app.generatepdf.SharePdfCoroutine;
import app.generatepdf.ShowDocumentCallback;

import app.pdflist.PdfClickListener;
import app.pdflist.PdfListAdapter;

import app.dashboard.util.AppPrefs;

import androidx.core.os.BundleKt;
import androidx.fragment.app.ScreenBackCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The fragment passes itself to the list adapter as its item click listener and to
 * InterstitialAdHelper as the callback whose onResult receives the action string.
 */
public final class GeneratePdfFragment extends BaseFragment implements PdfItemClickListener, AdResultCallback {

    /**
     * Assigned in onAttach. Each read below throws an uninitialized-property exception if it is
     * still null, so none of these paths may run before attach.
     */
    public Activity activity;

    /**
     * Set only when onCreateView finds every required view. Each use checks for null, so work that
     * arrives after the view is gone does nothing instead of crashing.
     */
    public GeneratePdfBinding binding;

    public boolean canProceed = true;
    public final long delayMillis = 800;
    public PdfListAdapter imageAdapter;
    /**
     * Despite the field name, this resolves a CameraViewModel from the activity's ViewModelStore,
     * so every fragment in the same activity gets the same instance and sees the same lists.
     */
    public final ViewModelLazy pdfViewModel$delegate;
    /**
     * Scoped to this fragment's own store and assigned in onViewCreated, unlike the
     * activity-scoped delegate above.
     */
    public DocumentViewModel pdfViewModel;
    public PdfDocument pdfDocument;
    /**
     * Read by the "openImage" and "onMenuClick" actions as the page index. While it is null, both
     * actions do nothing.
     */
    public Integer selectedPosition;
    /**
     * Comes from the "parentFilePath" argument and is forwarded unchanged to the camera screen on
     * "addImage". A missing argument becomes the text "null" through String.valueOf.
     */
    public String parentFilePath;
    public File file;
    /**
     * Created once per view in onViewCreated, reused for every page menu, and dismissed in
     * onDestroyView.
     */
    public Dialog dialog;
    /**
     * Also bound to the activity's store, so the ad events observed here come from an
     * activity-wide LanguageAdViewModel.
     */
    public final ViewModelLazy adViewModel$delegate;
    public final String lastAction = "";
    /**
     * Only the value "dash" makes back pop the stack. Any other value, including "null" from a
     * missing argument, navigates to the dashboard.
     */
    public String callFrom = "";
    public final String TAG = "GeneratePdfFragment";

    /**
     * Called with the action string as the ad result. checkNotNullParameter throws on null, and
     * anything else goes straight to handleAction.
     */
    @Override
    public void onResult(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        handleAction(value);
    }

    /**
     * Both lazies read requireActivity() when first resolved, not when the fragment is
     * constructed. They must therefore only be resolved after the fragment is attached, or
     * requireActivity throws IllegalStateException.
     */
    public GeneratePdfFragment() {
        pdfViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
        adViewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LanguageAdViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast assumes the host context is an Activity. Any other context type throws
        // ClassCastException here.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The variable missingId tracks the id being looked up, so the exception below names the first
        // required view that is absent.
        View view = inflater.inflate(R.layout.fragment_generate_pdf, container, false);
        // missingId always holds the id being searched for, so the exception at the end names the
        // first view that was not found.
        int missingId = R.id.adLoading;
        View adLoadingView = ViewBindings.findChildViewById(view, R.id.adLoading);
        if (adLoadingView != null) {
            AdLoadingBinding adLoading = AdLoadingBinding.bind(adLoadingView);
            missingId = R.id.generateToolbar;
            View generateToolbar = ViewBindings.findChildViewById(view, R.id.generateToolbar);
            if (generateToolbar != null) {
                // The toolbar's own children are looked up inside the toolbar view
                AdLoadingBinding generateToolbarBinding = null;
                // The toolbar's children are searched inside generateToolbar, not the root, so a
                // separate toolbarId tracks which of them failed.
                int toolbarId = R.id.backBtn;
                ImageView backBtn = (ImageView) ViewBindings.findChildViewById(generateToolbar, R.id.backBtn);
                if (backBtn != null) {
                    toolbarId = R.id.savePdf;
                    ImageView savePdf = (ImageView) ViewBindings.findChildViewById(generateToolbar, R.id.savePdf);
                    if (savePdf != null) {
                        toolbarId = R.id.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(generateToolbar, R.id.titleText);
                        if (titleText != null) {
                            // The toolbar is stored as an AdLoadingBinding wrapping the toolbar's
                            // ConstraintLayout with its back, save and title views. onViewCreated
                            // later reads backBtn and savePdf from it.
                            generateToolbarBinding = new AdLoadingBinding((ConstraintLayout) generateToolbar, backBtn, savePdf, titleText);
                        }
                    }
                }
                // Only reached when backBtn, savePdf or titleText is absent. The message then
                // names that child, e.g. savePdf when the back button exists but the save button
                // does not.
                if (generateToolbarBinding == null) {
                    String message = "Missing required view with ID: ";
                    throw new NullPointerException(message.concat(generateToolbar.getResources().getResourceName(toolbarId)));
                }
                missingId = R.id.nativeAdLayout;
                ConstraintLayout nativeAdLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.nativeAdLayout);
                if (nativeAdLayout != null) {
                    missingId = R.id.nativeBottom;
                    View nativeBottomView = ViewBindings.findChildViewById(view, R.id.nativeBottom);
                    if (nativeBottomView != null) {
                        NativeAdLayoutBinding nativeBottom = NativeAdLayoutBinding.bind(nativeBottomView);
                        missingId = R.id.photo_view_pager;
                        ViewPager photoViewPager = (ViewPager) ViewBindings.findChildViewById(view, R.id.photo_view_pager);
                        if (photoViewPager != null) {
                            missingId = R.id.progressbar;
                            ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressbar);
                            if (progressbar != null) {
                                missingId = R.id.recyclerPdf;
                                RecyclerView recyclerPdf = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerPdf);
                                if (recyclerPdf != null) {
                                    missingId = R.id.removeWatermark;
                                    LinearLayout removeWatermark = (LinearLayout) ViewBindings.findChildViewById(view, R.id.removeWatermark);
                                    if (removeWatermark != null) {
                                        missingId = R.id.showImage;
                                        ConstraintLayout showImage = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.showImage);
                                        if (showImage != null) {
                                            // The cast assumes the inflated layout's root is a
                                            // ConstraintLayout. The binding is stored only after
                                            // all nine lookups succeed.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            GeneratePdfBinding generatePdfBinding = new GeneratePdfBinding();
                                            generatePdfBinding.root = root;
                                            generatePdfBinding.adLoading = adLoading;
                                            generatePdfBinding.generateToolbar = generateToolbarBinding;
                                            generatePdfBinding.nativeAdLayout = nativeAdLayout;
                                            generatePdfBinding.nativeBottom = nativeBottom;
                                            generatePdfBinding.photoViewPager = photoViewPager;
                                            generatePdfBinding.progressbar = progressbar;
                                            generatePdfBinding.recyclerPdf = recyclerPdf;
                                            generatePdfBinding.removeWatermark = removeWatermark;
                                            generatePdfBinding.showImage = showImage;
                                            this.binding = generatePdfBinding;
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any root-level lookup fails. For example, if recyclerPdf is absent,
        // missingId was last set to R.id.recyclerPdf, so the message names recyclerPdf.
        String message = "Missing required view with ID: ";
        throw new NullPointerException(message.concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * The page list lives in the activity-scoped model, so it is cleared here or it would still
     * hold this screen's items the next time the list is shown. The dialog is dismissed so it does
     * not outlive the view.
     */
    @Override
    public void onDestroyView() {
        getPdfViewModel().imageItems.clear();
        if (dialog != null) {
            dialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        BaseBundle arguments = getArguments();
        // A missing bundle and a missing key both give the text "null" through String.valueOf,
        // never a null reference.
        this.parentFilePath = String.valueOf(arguments != null ? arguments.getString("parentFilePath") : null);
        BaseBundle callArguments = getArguments();
        this.callFrom = String.valueOf(callArguments != null ? callArguments.getString("callFrom") : null);
        Activity currentActivity = this.activity;
        if (currentActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        Application application = currentActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        // The AndroidViewModelFactory is built from the Application so DocumentViewModel can be
        // created with an application argument.
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(application);
        ViewModelStore viewModelStore = this.getViewModelStore();
        CreationExtras creationExtras = this.getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(DocumentViewModel.class);
        String canonicalName = modelClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, and such classes cannot
        // key a ViewModel, so this throws before the lookup.
        if (canonicalName == null) {
            String message = "Local and anonymous classes can not be ViewModels";
            throw new IllegalArgumentException(message.toString());
        }
        // The key matches the default key ViewModelProvider uses. This yields the same
        // DocumentViewModel instance as a plain ViewModelProvider(this).get call on this fragment's
        // store.
        DocumentViewModel documentViewModel = this.pdfViewModel = (DocumentViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), modelClass);
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is added again on the next onViewCreated.
        LifecycleOwner sizeOwner = this.getViewLifecycleOwner();
        ShowDocumentCallback sizeCallback = new ShowDocumentCallback(this, 1);
        documentViewModel.fileList.observe(sizeOwner, new ObserverWrapper(7, sizeCallback));

        Activity eventActivity = this.activity;
        if (eventActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        AppHelper.logEvent(eventActivity, "generated_save_frag");

        GeneratePdfBinding adBinding = this.binding;
        if (adBinding != null) {
            Activity adActivity = this.activity;
            if (adActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            // The native ad goes into the bottom container, with nativeLoading as its loading
            // view. Nothing is loaded when the binding is null.
            FrameLayout nativeContainer = (FrameLayout) ((NativeAdLayoutBinding) adBinding.nativeBottom).nativeContainer;
            Intrinsics.checkNotNullExpressionValue(nativeContainer, "nativeContainer");
            RelativeLayout nativeLoading = (RelativeLayout) ((NativeAdLayoutBinding) adBinding.nativeBottom).nativeLoading;
            Intrinsics.checkNotNullExpressionValue(nativeLoading, "nativeLoading");
            Activity prefsActivity = this.activity;
            if (prefsActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            AppPrefs appPrefs = AppUtils.initPrefHelper(prefsActivity);
            new NativeAdLoader(adActivity, nativeContainer, nativeLoading, 8, appPrefs);
        }

        if (this.activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // The grid has two columns. The span size lookup set below decides how many columns each
        // position takes.
        GridLayoutManager layoutManager = new GridLayoutManager(this.activity, 2);
        GeneratePdfBinding managerBinding = this.binding;
        RecyclerView recyclerPdf;
        if (managerBinding != null) {
            recyclerPdf = (RecyclerView) managerBinding.recyclerPdf;
        } else {
            recyclerPdf = null;
        }
        if (recyclerPdf != null) {
            recyclerPdf.setLayoutManager(layoutManager);
        }

        Activity adapterActivity = this.activity;
        if (adapterActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // The adapter is given the shared imageItems list and this fragment as its click listener.
        ArrayList itemList = this.getPdfViewModel().imageItems;
        PdfListAdapter listAdapter = this.imageAdapter = new PdfListAdapter(adapterActivity, itemList, this);
        GeneratePdfBinding adapterBinding = this.binding;
        if (adapterBinding != null) {
            recyclerPdf = (RecyclerView) adapterBinding.recyclerPdf;
        } else {
            recyclerPdf = null;
        }
        if (recyclerPdf != null) {
            recyclerPdf.setAdapter(listAdapter);
        }

        // If installing the span lookup throws, the error is only logged and the grid keeps its
        // default lookup of one column per item.
        try {
            layoutManager.setSpanSizeLookup(new ImagesViewTypeAdapter(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        Activity dialogActivity = this.activity;
        if (dialogActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // Built once here with the custom theme. The "onMenuClick" action refills its content each
        // time before showing it.
        this.dialog = new Dialog(dialogActivity, R.style.DialogCustomTheme);

        LiveData adLiveData = ((LanguageAdViewModel) this.adViewModel$delegate.getValue()).adEvent;
        LifecycleOwner adOwner = this.getViewLifecycleOwner();
        ShowDocumentCallback adCallback = new ShowDocumentCallback(this, 0);
        // Bound to the view lifecycle, so ad events are only delivered while this view exists.
        adLiveData.observe(adOwner, new ObserverWrapper(7, adCallback));

        GeneratePdfBinding backBinding = this.binding;
        if (backBinding != null) {
            AdLoadingBinding toolbar = (AdLoadingBinding) backBinding.generateToolbar;
            if (toolbar != null) {
                View backBtn = (ImageView) toolbar.backBtn;
                if (backBtn != null) {
                    // The back and save buttons get GeneratePdfClickListener instances that differ
                    // only by their int argument (1 here, 2 for save).
                    backBtn.setOnClickListener(new GeneratePdfClickListener(this, 1));
                }
            }
        }

        // System back presses are tied to the view's lifecycle
        OnBackPressedDispatcher onBackPressedDispatcher = this.requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // Because the callback is registered with the view lifecycle owner, it is removed
        // automatically when the view is destroyed.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new ScreenBackCallback(this, 8));

        GeneratePdfBinding saveBinding = this.binding;
        if (saveBinding != null) {
            AdLoadingBinding toolbar = (AdLoadingBinding) saveBinding.generateToolbar;
            if (toolbar != null) {
                View savePdf = (ImageView) toolbar.savePdf;
                if (savePdf != null) {
                    savePdf.setOnClickListener(new GeneratePdfClickListener(this, 2));
                }
            }
        }
    }

    /**
     * The checks run in a fixed order: first close an open preview, then ignore back while a save
     * is running, then leave the screen. If the preview and the progress bar are both visible, one
     * press only hides the preview.
     */
    public void handleBackPress() {
        GeneratePdfBinding previewBinding = this.binding;
        if (previewBinding != null) {
            View showImage = (ConstraintLayout) previewBinding.showImage;
            if (showImage != null && showImage.getVisibility() == View.VISIBLE) {
                // An open image preview is closed first
                GeneratePdfBinding currentBinding = this.binding;
                View preview = null;
                if (currentBinding != null) {
                    preview = (ConstraintLayout) currentBinding.showImage;
                }
                // The binding is read again here and nothing happens if it has become null.
                if (preview == null) {
                    return;
                }
                preview.setVisibility(View.GONE);
                return;
            }
        }

        GeneratePdfBinding progressBinding = this.binding;
        if (progressBinding != null) {
            View progressbar = (ProgressBar) progressBinding.progressbar;
            // Back is ignored while the PDF is being saved
            if (progressbar != null && progressbar.getVisibility() == View.VISIBLE) {
                return;
            }
        }

        // launchWhenStarted holds the navigation until the fragment is at least STARTED, so a back
        // press while stopped runs after the fragment resumes.
        if (Intrinsics.areEqual(this.callFrom, "dash")) {
            Log.d(this.TAG, "backPressFun: dash");
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new PopBackStackJob(this, null));
        } else {
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new NavigateToDashboardJob(this, null));
        }
    }

    /**
     * The first call creates or fetches the CameraViewModel from the activity's store. Calling it
     * before attach throws from requireActivity.
     */
    public CameraViewModel getPdfViewModel() {
        return (CameraViewModel) this.pdfViewModel$delegate.getValue();
    }

    /**
     * The result of the ad flow comes back through onResult as an action string. If showing
     * throws, the action runs without the ad.
     */
    public void showNativeAd(String string) {
        // If the binding, adLoading or its root is null, no exception is raised, so neither the ad
        // nor the action runs.
        try {
            GeneratePdfBinding currentBinding = this.binding;
            if (currentBinding != null) {
                AdLoadingBinding adLoading = (AdLoadingBinding) currentBinding.adLoading;
                if (adLoading != null) {
                    ConstraintLayout root = (ConstraintLayout) adLoading.root;
                    if (root != null) {
                        Activity currentActivity = this.activity;
                        if (currentActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        InterstitialAdHelper.showAd(currentActivity, root, this, string);
                    }
                }
            }
        } catch (Exception e) {
            // On an exception, the action runs directly so the user's request is not lost.
            handleAction(string);
            e.printStackTrace();
        }
    }

    /**
     * A null string or one not listed below is ignored.
     */
    public void handleAction(String string) {
        if (string != null) {
            switch (string) {
                case "addImage": {
                    // The bundle tells the camera screen which folder to use and that it was
                    // opened to add an image.
                    Bundle params = BundleKt.bundleOf(new Pair[]{new Pair<>("parentFilePath", this.parentFilePath), new Pair<>("actionKey", "addImage")});
                    // The shared images list is cleared before leaving, so the camera starts
                    // empty.
                    this.getPdfViewModel().images.clear();
                    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                    // NavController.navigate throws when the action does not start from the
                    // current destination. The check stops a repeated request after leaving this
                    // screen, and any exception that still occurs is only logged.
                    if (destination != null && destination.getId() == R.id.generatePdfFragment && this.isVisible()) {
                        try {
                            Activity currentActivity = this.activity;
                            if (currentActivity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            NavControllerProvider.findNavController(currentActivity).navigate(R.id.action_generatePdfFragment_to_cameraFragment, params);
                        } catch (IllegalArgumentException e) {
                            e.printStackTrace();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                }
                // The progress bar is shown first, which also makes handleBackPress ignore back
                // until it is hidden again.
                case "savePdf": {
                    GeneratePdfBinding saveBinding = this.binding;
                    View progressbar;
                    if (saveBinding != null) {
                        progressbar = (ProgressBar) saveBinding.progressbar;
                    } else {
                        progressbar = null;
                    }
                    if (progressbar != null) {
                        progressbar.setVisibility(View.VISIBLE);
                    }

                    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
                    Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                    // The save work runs on the IO dispatcher in the view lifecycle scope, so it
                    // is cancelled if the view is destroyed before it finishes.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SharePdfCoroutine(this, null));
                    break;
                }
                case "openImage": {
                    Number position = this.selectedPosition;
                    if (position != null) {
                        int index = position.intValue();
                        // selectedImages is rebuilt as a copy of the current imageItems in order,
                        // so the pager shows exactly the pages in the list right now.
                        this.getPdfViewModel().selectedImages.clear();
                        Iterator it = (this.getPdfViewModel().imageItems).iterator();

                        while (it.hasNext()) {
                            this.getPdfViewModel().selectedImages.add((ImageItem) it.next());
                        }

                        GeneratePdfBinding previewBinding = this.binding;
                        View showImage = null;
                        if (previewBinding != null) {
                            showImage = (ConstraintLayout) previewBinding.showImage;
                        }
                        if (showImage != null) {
                            showImage.setVisibility(View.VISIBLE);
                        }

                        GeneratePdfBinding pagerBinding = this.binding;
                        if (pagerBinding != null) {
                            ViewPager photoViewPager = (ViewPager) pagerBinding.photoViewPager;
                            if (photoViewPager != null) {
                                FragmentManager childFragmentManager = this.getChildFragmentManager();
                                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                                // The adapter is set before setCurrentItem so the index is valid.
                                // For example, selectedPosition 3 opens the pager on the fourth
                                // page.
                                photoViewPager.setAdapter(new PdfPagerAdapter(this, childFragmentManager));
                                photoViewPager.setCurrentItem(index);
                                // An offscreen limit of 2 keeps up to two pages on each side of
                                // the current one loaded.
                                photoViewPager.setOffscreenPageLimit(2);
                            }
                        }
                    }
                    break;
                }
                case "onMenuClick": {
                    Number position = this.selectedPosition;
                    if (position != null) {
                        int index = position.intValue();
                        Dialog menuDialog = this.dialog;
                        // This acts as a toggle: when the dialog is not showing, its content is
                        // rebuilt and shown; otherwise the open dialog is dismissed. When dialog
                        // is null, neither branch does anything.
                        if (menuDialog != null && !menuDialog.isShowing()) {
                            PageMenuDialogBinding dialogBinding = PageMenuDialogBinding.inflate(this.getLayoutInflater());
                            Dialog contentDialog = this.dialog;
                            if (contentDialog != null) {
                                contentDialog.setContentView((RelativeLayout) dialogBinding.root);
                            }

                            ((TextView) dialogBinding.firstOption).setOnClickListener(new PdfClickListener(index, 2, this));
                            ((TextView) dialogBinding.secondOption).setOnClickListener(new GeneratePdfClickListener(this, 0));

                            Dialog showDialog = this.dialog;
                            if (showDialog != null) {
                                showDialog.show();
                            }
                        } else {
                            Dialog shownDialog = this.dialog;
                            if (shownDialog != null) {
                                shownDialog.dismiss();
                            }
                        }
                    }
                    break;
                }
                // Runs the same logic as the system back callback, so the preview, progress and
                // callFrom rules also apply here.
                case "backBtn":
                    this.handleBackPress();
                    break;
                default:
            }
        }

    }

}
