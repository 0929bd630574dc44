/*
 * Shows the captured ID card image and offers add or remove watermark, retake, edit, save and
 * back. onAttach keeps the host activity for later calls, onCreateView binds the layout by hand,
 * and onViewCreated loads the first image from the activity-scoped CameraViewModel with Glide and
 * attaches the listeners. handleAction dispatches on string keys, and onResult, the ad callback,
 * feeds the key that showAd passed on back into it. Slow work runs in coroutine objects started on
 * lifecycle scopes. The fragment's own views are reached through binding, which onDestroyView
 * clears, so each use checks it for null first.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.idcard;

import androidx.fragment.app.FragmentViewModelLazyKt;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelProvider;

import viewmodels.LanguageAdViewModel;

import ads.interstitial.AdResultCallback;
import ads.interstitial.InterstitialAdHelper;

import nativebinding.NativeAdLayoutBinding;

import base.BaseFragment;

import layouts.TitleToolbarBinding;

import app.viewmodel.DocumentViewModel;

import app.idcard.tasks.ApplyWatermarkCoroutine;
import app.idcard.tasks.ApplyWatermarkToastCoroutine;
import app.idcard.tasks.DeleteTempFileCoroutine;
import app.idcard.tasks.EditImageCoroutine;
import app.idcard.tasks.IdCardBackPressCallback;
import app.idcard.tasks.IdCardClickListener;
import app.idcard.tasks.IdCardImageLoadTarget;
import app.idcard.tasks.PhotoWidthLogTarget;
import app.idcard.tasks.RetakeImageCoroutine;
import app.idcard.tasks.SaveIdBitmapTask;
import app.idcard.tasks.SavePdfAndNavigateCoroutine;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import androidx.core.content.ContextCompat;

import app.dashboard.DialogDismissListener;
import app.dashboard.RenameWatermarkClickListener;

import app.binding.DialogRenameBinding;

import androidx.lifecycle.viewmodel.CreationExtras;

import model.ImageItem;

import java.io.File;
import java.util.Objects;

import androidx.core.os.BundleKt;

import loading.AdLoadingBinding;

import app.ads.NativeAdLoader;

import navhost.NavControllerProvider;

import androidx.navigation.NavDestination;

import observers.ResultObserver;

import observers.ObserverWrapper;

import viewmodel.CameraViewModel;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;

import androidx.viewbinding.ViewBindings;

import tasks.DelayedNavigationTask;

import kotlin.Pair;

import app.util.AppHelper;
import app.util.AppUtils;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.navigation.fragment.NavHostFragment;
import app.holder.IdCardBinding;

/**
 * Implements AdResultCallback so that an interstitial started by showAd can hand the pending
 * action key back through onResult.
 */
public final class IdCardFragment extends BaseFragment implements AdResultCallback {
    public final String tag = "IdCardFragment";

    /**
     * Null before onCreateView and after onDestroyView; every method here reads it into a local
     * and checks for null before touching views.
     */
    public IdCardBinding binding;
    /**
     * File of the first image, set only when the camera view model holds exactly two images.
     */
    public File photoFile;
    /**
     * The unwatermarked image; handleAction puts it back on screen and in watermarkedBitmap when
     * the watermark is removed.
     */
    public Bitmap originalBitmap;
    /**
     * File of the first image, set only when the camera view model holds exactly one image;
     * incrementScanStep uses its parent folder.
     */
    public File photoFile2;
    /**
     * Starts true; scheduleNavigation sets it false before posting the delayed navigation.
     */
    public boolean isReady = true;

    /**
     * Value of the imagePosition argument that onViewCreated treats as the default and does not
     * read.
     */
    public static final int DEFAULT_POSITION = 0;
    /**
     * Resolved against the activity's ViewModelStore, so every fragment of the same activity that
     * asks for CameraViewModel this way gets the same instance.
     */
    public final ViewModelLazy pdfViewModelDelegate;

    public Activity hostActivity;
    /**
     * Also activity-scoped; its adEvent LiveData is observed in onViewCreated.
     */
    public final ViewModelLazy languageAdViewModelDelegate;
    /**
     * Left at 0 unless the arguments hold another value; see onViewCreated.
     */
    public int imagePosition;
    public final String defaultText = "";
    /**
     * Set back to originalBitmap when the watermark is removed in handleAction.
     */
    public Bitmap watermarkedBitmap;
    /**
     * While true, the watermark button removes the watermark instead of opening the text dialog.
     */
    public boolean watermarkPending = false;
    public boolean imageReady;
    /**
     * Delay in milliseconds for the navigation posted by scheduleNavigation.
     */
    public final long delayMillis = 700L;
    /**
     * Fragment-scoped, unlike the two lazy view models; created in onViewCreated, so it is null
     * before then.
     */
    public DocumentViewModel viewModel;

    public IdCardFragment() {
        // The lambdas call requireActivity only when the view model is first read, so access must
        // come after onAttach or requireActivity throws IllegalStateException.
        this.pdfViewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
        this.languageAdViewModelDelegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LanguageAdViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
    }

    public final CameraViewModel getPdfViewModel() {
        // The first call creates or looks up the view model; later calls return the cached
        // instance.
        return (CameraViewModel) pdfViewModelDelegate.getValue();
    }

    public final void navigateToDocument() {
        // The text is reset to the default before the destination check, so it changes even when
        // no navigation follows.
        getPdfViewModel().watermarkText = "confidential";


        // Carries the incoming imageMode argument on to the document screen, or null when this
        // fragment had no arguments.
        Bundle bundle = BundleKt.bundleOf(new Pair[]{
                new Pair("imageMode", getArguments() != null ? getArguments().get("imageMode") : null)
        });

        NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();
        // Only navigates while this fragment is still the current destination and visible, so a
        // second call after navigation has already happened does nothing instead of firing the
        // action from the wrong destination.
        if (currentDestination == null || currentDestination.getId() != R.id.idCardFragment || !isVisible()) {
            return;
        }

        try {
            // Any failure here is printed and swallowed, leaving the user on this screen.
            NavControllerProvider.findNavController(hostActivity).navigate(R.id.action_idCardFragment_to_documentFragment, bundle);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast throws ClassCastException if the fragment is attached to a context that is not an
        // Activity; the stored activity is used for dialogs, ads, logging and navigation later.
        hostActivity = (Activity) context;

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated without attaching to the container; the fragment manager adds the returned
        // root.
        View view = layoutInflater.inflate(R.layout.fragment_idcard, viewGroup, false);
        // Id of the first required view that the layout lacks, reported below.
        int missingId = R.id.adLoading;
        // Each lookup is nested in the previous one, so the first absent view stops the chain and
        // missingId still holds its id. addEditText, nativeAdLayout and retakeImage are only
        // checked for presence and are not kept in the binding.
        View adLoadingView = ViewBindings.findChildViewById(view, R.id.adLoading);
        if (adLoadingView != null) {
            AdLoadingBinding adLoading = AdLoadingBinding.bind(adLoadingView);
            missingId = R.id.addEditText;
            if (ViewBindings.findChildViewById(view, R.id.addEditText) != null) {
                missingId = R.id.addRetakeText;
                TextView addRetakeText = (TextView) ViewBindings.findChildViewById(view, R.id.addRetakeText);
                if (addRetakeText != null) {
                    missingId = R.id.addWaterMark;
                    ConstraintLayout addWaterMark = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.addWaterMark);
                    if (addWaterMark != null) {
                        missingId = R.id.addWaterMarkText;
                        TextView addWaterMarkText = (TextView) ViewBindings.findChildViewById(view, R.id.addWaterMarkText);
                        if (addWaterMarkText != null) {
                            missingId = R.id.bottomBar;
                            ConstraintLayout bottomBar = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottomBar);
                            if (bottomBar != null) {
                                missingId = R.id.edit;
                                ConstraintLayout edit = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.edit);
                                if (edit != null) {
                                    missingId = R.id.editImage;
                                    ImageView editImage = (ImageView) ViewBindings.findChildViewById(view, R.id.editImage);
                                    if (editImage != null) {
                                        missingId = R.id.ivAccept;
                                        LinearLayout ivAccept = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ivAccept);
                                        if (ivAccept != null) {
                                            missingId = R.id.ivTakenImage;
                                            ImageView ivTakenImage = (ImageView) ViewBindings.findChildViewById(view, R.id.ivTakenImage);
                                            if (ivTakenImage != null) {
                                                missingId = R.id.nativeAdLayout;
                                                if (ViewBindings.findChildViewById(view, R.id.nativeAdLayout) != null) {
                                                    missingId = R.id.nativeBottom;
                                                    View nativeBottomView = ViewBindings.findChildViewById(view, R.id.nativeBottom);
                                                    if (nativeBottomView != null) {
                                                        NativeAdLayoutBinding nativeBottom = NativeAdLayoutBinding.bind(nativeBottomView);
                                                        missingId = R.id.progressBar;
                                                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                                                        if (progressBar != null) {
                                                            missingId = R.id.retake;
                                                            ConstraintLayout retake = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                    R.id.retake);
                                                            if (retake != null) {
                                                                missingId = R.id.retakeImage;
                                                                if (ViewBindings.findChildViewById(view, R.id.retakeImage) != null) {
                                                                    missingId = R.id.toolbarIdCard;
                                                                    View toolbarView = ViewBindings.findChildViewById(view, R.id.toolbarIdCard);
                                                                    if (toolbarView != null) {
                                                                        TitleToolbarBinding toolbarIdCard = TitleToolbarBinding.bind(toolbarView);
                                                                        missingId = R.id.waterMarkImage;
                                                                        ImageView waterMarkImage = (ImageView) ViewBindings.findChildViewById(view,
                                                                                R.id.waterMarkImage);
                                                                        if (waterMarkImage != null) {
                                                                            // The layout's root must be a ConstraintLayout or
                                                                            // this cast throws ClassCastException.
                                                                            ConstraintLayout root = (ConstraintLayout) view;
                                                                            binding = new IdCardBinding(root, adLoading, addRetakeText, addWaterMark,
                                                                                    addWaterMarkText, bottomBar, edit, editImage, ivAccept,
                                                                                    ivTakenImage, nativeBottom, progressBar, retake, toolbarIdCard,
                                                                                    waterMarkImage);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null, naming that view's resource, for example
        // the retake id when every view before it was found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroyView() {
        // Cleared before the superclass call so that late callbacks see null and skip their view
        // work instead of touching a destroyed view.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Activity activity = hostActivity;
        Application application = activity.getApplication();
        // A plain AndroidViewModelFactory on this fragment's own store, so the DocumentViewModel
        // is dropped with the fragment, not shared with the activity.
        ViewModelProvider.AndroidViewModelFactory androidViewModelFactory = new ViewModelProvider.AndroidViewModelFactory(application);
        ViewModelStore viewModelStore = getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider viewModelProvider = new ViewModelProvider(viewModelStore, androidViewModelFactory, defaultViewModelCreationExtras);
        KClass kClass = Reflection.getOrCreateKotlinClass(DocumentViewModel.class);
        String canonicalName = DocumentViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            // Same check and message the library's own get(Class) performs, since the key below
            // needs a canonical name.
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
        // This key matches the one the default ViewModelProvider.get(Class) builds. Any other
        // lookup of DocumentViewModel in this fragment's own store therefore returns this same
        // instance.
        viewModel = (DocumentViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), kClass);
        Bundle arguments = getArguments();
        // A missing argument compares as null, not 0, so getInt runs and returns 0 for the absent
        // key. An explicit 0 skips the read, and the field keeps its initial 0. Either way a
        // missing or zero position ends as 0, and only another value such as 3 changes the field.
        if (!Objects.equals(arguments != null ? arguments.get("imagePosition") : null, Integer.valueOf(DEFAULT_POSITION))) {
            Bundle arguments2 = getArguments();
            imagePosition = arguments2 != null ? arguments2.getInt("imagePosition") : DEFAULT_POSITION;
        }
        Activity activity2 = hostActivity;
        // Records an analytics event named after this screen each time the view is created.
        AppHelper.logEvent(activity2, "id_card_frag");
        IdCardBinding fragmentBinding = binding;
        if (fragmentBinding != null) {
            NativeAdLayoutBinding nativeBottom = (NativeAdLayoutBinding) fragmentBinding.nativeBottom;
            // Handed the native ad container, its loading view, the number 9 and the app's
            // preference helper; the instance is not stored.
            new NativeAdLoader(activity, (FrameLayout) nativeBottom.nativeContainer, (RelativeLayout) nativeBottom.nativeLoading, 9, AppUtils.initPrefHelper(activity2));
        }
        IdCardBinding fragmentBinding2 = binding;
        if (fragmentBinding2 != null) {
            // The image count picks the path. With two images the first is loaded into
            // IdCardImageLoadTarget, with one into PhotoWidthLogTarget, and with any other count
            // nothing is loaded. The progress bar is shown only on the two loading paths.
            if (getPdfViewModel().images.size() == 2) {
                ((ProgressBar) fragmentBinding2.progressBar).setVisibility(View.VISIBLE);
                ImageItem imageItem = (ImageItem) CollectionsKt.getOrNull(getPdfViewModel().images, 0);
                File file = null;
                if (imageItem != null) {
                    file = imageItem.file;
                }
                if (file != null) {
                    File photoFile = file;
                    this.photoFile = photoFile;
                    // Both the memory and disk caches are skipped, so Glide decodes the file
                    // afresh even if a file at the same path was loaded before with other
                    // contents.
                    RequestBuilder requestBuilderE = (RequestBuilder) ((RequestBuilder) Glide.with(requireContext()).asBitmap().load(photoFile).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE);
                    requestBuilderE.into(new IdCardImageLoadTarget(this));
                }
            } else if (getPdfViewModel().images.size() == 1) {
                ((ProgressBar) fragmentBinding2.progressBar).setVisibility(View.VISIBLE);
                ImageItem imageItem2 = (ImageItem) CollectionsKt.getOrNull(getPdfViewModel().images, 0);
                File file2 = null;
                if (imageItem2 != null) {
                    file2 = imageItem2.file;
                }
                if (file2 != null) {
                    File photoFile2 = file2;
                    this.photoFile2 = photoFile2;
                    String str = tag;
                    Log.d(str, "photoFile2: " + photoFile2);
                    Context applicationContext = hostActivity.getApplicationContext();
                    // Uses the application context, so this load is not tied to the fragment's
                    // lifecycle and is not cancelled when the view goes away.
                    RequestBuilder requestBuilderE2 = (RequestBuilder) ((RequestBuilder) Glide.with(applicationContext).asBitmap().load(photoFile2).skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE);
                    requestBuilderE2.into(new PhotoWidthLogTarget(this));
                }
            }
        }
        IdCardBinding fragmentBinding3 = binding;
        if (fragmentBinding3 != null) {
            ((LanguageAdViewModel) languageAdViewModelDelegate.getValue()).adEvent.observe(getViewLifecycleOwner(), new ObserverWrapper(8, new ResultObserver(this, 8)));

            ((ImageView) ((TitleToolbarBinding) fragmentBinding3.toolbarIdCard).backButton).setOnClickListener(new IdCardClickListener(this, 0));

            // Registered with the view lifecycle owner, so the callback is removed when the view
            // is destroyed and not added twice on view recreation.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new IdCardBackPressCallback(fragmentBinding3, this));

            ((ConstraintLayout) fragmentBinding3.addWaterMark).setOnClickListener(new IdCardClickListener(this, 1));

            ((LinearLayout) fragmentBinding3.ivAccept).setOnClickListener(new IdCardClickListener(this, 2));

            ((ConstraintLayout) fragmentBinding3.retake).setOnClickListener(new IdCardClickListener(this, 3));

            ((ConstraintLayout) fragmentBinding3.edit).setOnClickListener(new IdCardClickListener(this, 4));

        }
    }

    /**
     * A null or unknown key does nothing. The keys are addWaterMark, saveIdCard, retakeImage,
     * editImage and backBtn.
     */
    public final void handleAction(String value) {
        if (value != null) {
            switch (value) {
                case "addWaterMark":
                    IdCardBinding fragmentBinding = binding;
                    if (fragmentBinding != null) {
                        // The dialog is inflated and bound on every tap, before the pending flag
                        // is checked, so a broken dialog layout throws even when the tap only
                        // removes the watermark.
                        View dialogView = getLayoutInflater().inflate(R.layout.dialog_ad_watermark, null, false);
                        // Id of the first required view that the layout lacks, reported below.
                        int missingId = R.id.cancelDialogWatermark;
                        TextView cancelDialogWatermark = (TextView) ViewBindings.findChildViewById(dialogView, R.id.cancelDialogWatermark);
                        if (cancelDialogWatermark != null) {
                            missingId = R.id.editWatermarkDialog;
                            EditText editWatermarkDialog = (EditText) ViewBindings.findChildViewById(dialogView, R.id.editWatermarkDialog);
                            if (editWatermarkDialog != null) {
                                missingId = R.id.saveDialogWatermark;
                                TextView saveDialogText = (TextView) ViewBindings.findChildViewById(dialogView, R.id.saveDialogWatermark);
                                if (saveDialogText != null) {
                                    missingId = R.id.title;
                                    if (ViewBindings.findChildViewById(dialogView, R.id.title) != null) {
                                        RelativeLayout root = (RelativeLayout) dialogView;
                                        // The dialog root must be a RelativeLayout or this cast
                                        // throws ClassCastException.
                                        DialogRenameBinding inflate = new DialogRenameBinding(root, cancelDialogWatermark, editWatermarkDialog, saveDialogText, 0);
                                        Activity activity = hostActivity;
                                        Dialog dialog = new Dialog(activity, R.style.DialogCustomTheme);
                                        dialog.setContentView(root);
                                        // Prefills the field with the current watermark text,
                                        // which is the default after a removal or navigation.
                                        editWatermarkDialog.setText(getPdfViewModel().watermarkText);
                                        saveDialogText.setOnClickListener(new RenameWatermarkClickListener(inflate, this, fragmentBinding, dialog, 1));
                                        cancelDialogWatermark.setOnClickListener(new DialogDismissListener(dialog, 2));
                                        // Acts as a toggle. With a watermark applied, the tap
                                        // resets the text to the default, shows originalBitmap
                                        // again and restores the add label and icon, without
                                        // opening the dialog. Otherwise the dialog opens and its
                                        // save listener takes over.
                                        if (watermarkPending) {
                                            getPdfViewModel().watermarkText = "confidential";
                                            watermarkPending = false;
                                            Bitmap bitmap = originalBitmap;
                                            watermarkedBitmap = bitmap;
                                            ((ImageView) fragmentBinding.ivTakenImage).setImageBitmap(bitmap);
                                            TextView textView = (TextView) fragmentBinding.addWaterMarkText;
                                            Activity activity2 = hostActivity;
                                            textView.setText(activity2.getString(R.string.addWaterMark));
                                            ((ImageView) fragmentBinding.waterMarkImage).setImageResource(R.drawable.ic_watermark);
                                            return;
                                        }
                                        dialog.show();
                                        return;
                                    }
                                }
                            }
                        }
                        // Same first-missing-view report as onCreateView, for the dialog layout.
                        throw new NullPointerException("Missing required view with ID: "
                                .concat(dialogView.getResources().getResourceName(missingId)));
                    }
                    return;

                case "saveIdCard":
                    IdCardBinding fragmentBinding2 = binding;
                    if (fragmentBinding2 != null) {
                        ((ProgressBar) fragmentBinding2.progressBar).setVisibility(View.VISIBLE);
                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                        // Launched in the view lifecycle scope, so the save is cancelled if the
                        // view is destroyed mid-way.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveIdBitmapTask(this, fragmentBinding2, null));
                        return;
                    }
                    return;

                case "retakeImage":
                    // launchWhenStarted suspends the work until the fragment is at least started,
                    // so a key arriving while the fragment is stopped waits rather than running.
                    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new RetakeImageCoroutine(this, null));
                    return;

                case "editImage":
                    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new EditImageCoroutine(this, null));

                    break;
                case "backBtn":
                    // Goes through the same destination and visibility check as every other call
                    // to navigateToDocument.
                    this.navigateToDocument();
                    break;

                default:
            }
        }
    }

    @Override
    public void onResult(String value) {
        // Receives the key that showAd passed on to the interstitial helper, so the user's action
        // runs once the ad flow reports back.
        handleAction(value);
    }

    public final void showAd(String str) {
        try {
            IdCardBinding fragmentBinding = binding;
            if (fragmentBinding != null) {
                // Each link of the chain is null-checked; if any link is missing, nothing is shown
                // and no action runs from here.
                AdLoadingBinding adLoading = (AdLoadingBinding) fragmentBinding.adLoading;
                if (adLoading != null) {
                    ConstraintLayout adContainer = (ConstraintLayout) adLoading.adContainer;
                    if (adContainer != null) {
                        Activity activity = hostActivity;
                        InterstitialAdHelper.showAdWithCounter(activity, adContainer, this, str);
                    }
                }
            }
        } catch (Exception e) {
            // If showing the ad throws, the requested action runs at once so the tap is not lost.
            handleAction(str);
            e.printStackTrace();
        }
    }

    public final void scheduleNavigation() {
        // Cleared before posting so that the flag is already false during the 700 ms wait.
        isReady = false;
        // Posted to the main looper with a plain Handler, which is not tied to the fragment's
        // lifecycle.
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedNavigationTask(this, 6), delayMillis);
    }

    /** Shows the merged two-page picture (on the main thread, after MergeIdBitmapsTask). */
    public final void applyWatermarkTask() {
        // Started on the fragment's lifecycle scope, not the view's, so it waits for STARTED and
        // survives view recreation.
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ApplyWatermarkCoroutine(this, null));
    }

    /** Shows the scaled one-page picture (on the main thread, after ScaleIdBitmapTask). */
    public final void applySingleWatermarkTask() {
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ApplyWatermarkToastCoroutine(this, null));
    }

    /** A picture that could not be made leaves nothing to show here: back to the document screen. */
    public final void handleUnsupportedImage() {
        navigateToDocument();
    }

    /** After the picture is written: the document of its folder is stored next. */
    public final void saveBitmapStep(IdCardBinding fragmentBinding) {
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new DeleteTempFileCoroutine(this, null));
    }

    /** After the folder's document is updated, the PDF screen opens on the folder. */
    public final void incrementScanStep(String name) {
        // The folder is the parent of photoFile2, which onViewCreated sets only when the camera
        // view model holds one image. The name argument is not used.
        savePdfAndNavigateTask(photoFile2.getParentFile());
    }

    public final void savePdfAndNavigateTask(File folder) {
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new SavePdfAndNavigateCoroutine(this, folder, null));
    }

    public static final Bitmap addPadding(IdCardFragment idCardFragment, Bitmap bitmap, int padding) {
        // Each side grows by twice the padding and keeps the source's config. For example, 100x60
        // with padding 10 becomes 120x80, with the image drawn at (10, 10). The source bitmap is
        // left untouched.
        Bitmap padded = Bitmap.createBitmap(bitmap.getWidth() + (padding * 2), bitmap.getHeight() + (padding * 2), bitmap.getConfig());
        Canvas canvas = new Canvas(padded);
        // Opaque white fills the border left around the drawn image.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, padding, padding, null);
        return padded;
    }

    public static final Bitmap scaleBitmap(IdCardFragment idCardFragment, Bitmap bitmap, int targetWidth, int targetHeight) {
        // getClass throws NullPointerException when the fragment argument is null, before any
        // bitmap work.
        idCardFragment.getClass();
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // Separate factors for each axis, so aspect ratio is not kept. For example, 400x200 to
        // 800x100 gives scaleX 2.0 and scaleY 0.5.
        float scaleX = (float) targetWidth / width;
        float scaleY = (float) targetHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // A zero or negative target returns null before the source is recycled, so in that case
        // the caller still owns a usable source.
        if (scaleX <= 0.0f || scaleY <= 0.0f) {
            return null;
        }
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        // On success the source is recycled, so callers must use only the returned bitmap
        // afterwards.
        bitmap.recycle();
        return scaled;
    }

    // Draws the text repeatedly over a copy of the bitmap on a 45-degree grid.
    public final Bitmap drawWatermark(String text, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float density = getResources().getDisplayMetrics().density;
        // A new bitmap of the same size and config receives the copy and the text; the source
        // bitmap is not changed.
        Bitmap watermarked = Bitmap.createBitmap(width, height, bitmap.getConfig());
        Canvas canvas = new Canvas(watermarked);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(ContextCompat.getColor(hostActivity, R.color.watermark));
        // Text size scales with screen density. For example, density 2.0 gives 50 px.
        paint.setTextSize(25.0f * density);
        // Rotation is about the canvas origin, the top-left corner, so the x axis below runs
        // diagonally down-right and negative y values land across the image.
        canvas.rotate(45.0f);
        Rect rect = new Rect();
        // Thirteen characters of the sample string are measured to set the grid pitch
        // independently of the caption.
        paint.getTextBounds("1234567891011", 0, 13, rect);
        Log.d(tag, "bounds.width(): " + rect.width());
        // Spacing unit taken from the sample string and widened by half with integer division. For
        // example, a sample 201 px wide gives 201 + 100 = 301, and spacing / 2 = 150 is the row
        // pitch below.
        int spacing = rect.width() + (rect.width() / 2);
        // If text is null, rect keeps the sample bounds, so textSpacing ends up equal to spacing.
        if (text != null) {
            paint.getTextBounds(text, 0, text.length(), rect);
        }
        Log.d(tag, "bounds.width(): " + rect.width());
        int textSpacing = rect.width() + (rect.width() / 2);
        float x = 0.0f;
        // Twenty columns, each with one line at y = 0 and 13 lines on each side, 27 in all. Rows
        // alternate between x and x minus half the spacing, giving a staggered brick pattern. With
        // spacing 301, rows reach from y = -1950 to 1950.
        for (int column = 0; column < 20; column++) {
            Log.d(tag, "x: " + x);
            Log.d(tag, "y: 0.0");
            canvas.drawText(String.valueOf(text), x, 0.0f, paint);
            float yBelow = 0.0f + (spacing / 2);
            float yAbove = 0.0f - (spacing / 2);
            for (int row = 0; row < 13; row++) {
                // Even indexes, starting with the first row off the centre, are the shifted ones.
                if (row % 2 == 0) {
                    canvas.drawText(String.valueOf(text), x - (spacing / 2), yBelow, paint);
                    canvas.drawText(String.valueOf(text), x - (spacing / 2), yAbove, paint);
                } else {
                    canvas.drawText(String.valueOf(text), x, yBelow, paint);
                    canvas.drawText(String.valueOf(text), x, yAbove, paint);
                }
                yBelow += spacing / 2;
                yAbove -= spacing / 2;
            }
            // Columns advance by the caption's own 1.5x width only when that is at least 215 px.
            // Otherwise they advance by the sample width, so short captions keep the sample's
            // spacing. For example, a 100 px caption gives textSpacing = 150, which is under 215, so
            // the step is spacing.
            x += (textSpacing < 0 || textSpacing >= 215) ? textSpacing : spacing;
        }
        return watermarked;
    }

}
