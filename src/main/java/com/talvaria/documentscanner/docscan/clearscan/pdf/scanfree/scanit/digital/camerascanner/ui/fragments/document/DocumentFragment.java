/*
 * Pages through the image list held by an activity-scoped camera view model in a ViewPager2, with
 * a toolbar and bottom bar whose buttons trigger crop, edit, retake, save and delete actions.
 * onAttach stores the host activity, onCreateView builds the view binding by hand, and
 * onViewCreated wires the pager adapter, delete dialog, native ad, fragment-result listener, click
 * listeners and back-press callback. Action strings reach handleAction either directly or through
 * onResult once the ad helper reports back, and handleAction dispatches them to lifecycle
 * coroutines, the delete dialog or navigation. The shared image list and currentPosition feed the
 * title, the page count and deletion.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.document;

import loading.AdLoadingBinding;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDestination;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import base.BaseFragment;

import kotlin.ranges.IntRange;

import app.databinding.DeleteDialogBinding;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import app.document.CropImageCoroutine;
import app.document.DocumentActionListener;
import app.document.DocumentBackPressCallback;
import app.document.DocumentPagerAdapter;
import app.document.DocumentResultCollector;
import app.document.DocumentToolbarListener;
import documentactions.EditImageCoroutine;
import documentactions.RetakeImageCoroutine;
import documentactions.SaveImageCoroutine;

import documentbinding.FragmentDocumentBinding;

import app.viewmodel.DocumentViewModel;

import ads.interstitial.AdResultCallback;
import ads.interstitial.InterstitialAdHelper;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import viewmodels.LanguageAdViewModel;

import observers.ObserverWrapper;

import model.ImageItem;

import app.ads.NativeAdLoader;

import nativebinding.NativeAdLayoutBinding;

import navhost.NavControllerProvider;

import observers.ImageObserver;

import pager.PageChangeListener;

import app.dashboard.util.AppPrefs;

import runnables.ScrollToPageRunnable;

import toolbar.ToolbarBinding;

import app.util.AppHelper;
import app.util.AppUtils;

import viewmodel.CameraViewModel;

import java.io.File;
import java.util.ArrayList;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class DocumentFragment extends BaseFragment implements AdResultCallback {

    public final String tag = "DocumentFragment";
    /**
     * Resolved on first getValue from the activity's ViewModelStore, so every fragment of the same
     * activity that asks for CameraViewModel this way gets the same instance and image list.
     */
    public final Lazy imageViewModel;
    /**
     * Also activity-scoped and lazy. Its adEvent LiveData is observed in onViewCreated.
     */
    public final Lazy editViewModel;
    /**
     * Non-null only between onCreateView and onDestroyView, which is why the methods below check
     * it for null before touching views.
     */
    public FragmentDocumentBinding binding;
    /**
     * Index into the camera view model's image list. The delete action and the toolbar title read
     * the item at this index with getOrNull, so an index out of range yields null rather than an
     * exception.
     */
    public int currentPosition;
    /**
     * Assigned in onAttach. The null checks below throw Kotlin's uninitialized-property exception
     * if it is read before attachment.
     */
    public Activity activity;
    public DocumentViewModel documentViewModel;
    public static final int DEFAULT_POSITION = 0;
    public final String emptyText = "";

    /**
     * Created anew in every onViewCreated call and reused by each delete action until the view is
     * recreated.
     */
    public Dialog deleteDialog;

    public DocumentFragment() {
        // The three lambdas run only when the lazy is first read, so requireActivity() throws if
        // this happens while the fragment is not attached.
        this.imageViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CameraViewModel.class),
                () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory()
        );
        this.editViewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LanguageAdViewModel.class),
                () -> requireActivity().getViewModelStore(),
                () -> requireActivity().getDefaultViewModelCreationExtras(),
                () -> requireActivity().getDefaultViewModelProviderFactory()
        );
    }

    @Override
    public final void onResult(String result) {
        // The parameter name checked is "value", so a null result fails here before any action
        // runs.
        Intrinsics.checkNotNullParameter(result, "value");
        // The ad helper's result string is dispatched by the same switch as direct clicks, so an
        // action behaves the same whether or not an ad was shown.
        handleAction(result);
    }

    /**
     * Discards the whole session: every image file is deleted from disk and the shared list is
     * emptied before leaving, so the camera screen starts with no pages.
     */
    public final void handleBackPress() {
        Log.d(tag, "backPress: ");
        // The loop finishes deleting every file before the list is cleared on the next line;
        // clearing first would leave the files on disk with nothing referring to them.
        for (ImageItem imageItem : (ArrayList<ImageItem>) getImageViewModel().images) {
            imageItem.file.delete();
        }
        getImageViewModel().images.clear();

        // Passes the incoming imageMode argument on to the camera screen unchanged. With no
        // arguments the value in the bundle is null.
        Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("imageMode", getArguments() != null ? getArguments().get("imageMode") : null)});
        NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();
        // Navigation is attempted only when the nav graph is still on this fragment and the
        // fragment is visible, which keeps a repeated back press from firing the action twice or
        // from an unexpected destination.
        if (currentDestination != null && currentDestination.getId() == R.id.documentFragment && isVisible()) {
            try {
                Activity currentActivity = this.activity;
                if (currentActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                NavControllerProvider.findNavController(currentActivity).navigate(R.id.action_documentFragment_to_cameraFragment, bundle);
            } catch (IllegalArgumentException e2) {
                // Navigation failures are printed and swallowed, so the files are already deleted
                // even when the screen does not change.
                e2.printStackTrace();
            } catch (IllegalStateException e3) {
                e3.printStackTrace();
            } catch (Exception e4) {
                e4.printStackTrace();
            }
        }
    }

    public final CameraViewModel getImageViewModel() {
        return (CameraViewModel) this.imageViewModel.getValue();
    }

    /**
     * Sets clickEnabled to false and posts a reset to the main looper, so the flag comes back true
     * 800 ms later whichever thread called this.
     */
    public final void disableClicksTemporarily() {
        clickEnabled = false;

        // Re-enable clicks after the delay
        new Handler(Looper.getMainLooper()).postDelayed(() -> clickEnabled = true, clickDelayMillis);
    }

    /**
     * Read and written only on the main thread here: by callers and by the delayed reset above.
     */
    public boolean clickEnabled = true;
    public final long clickDelayMillis = 800;


    /**
     * Hands the action to InterstitialAdHelper along with this fragment as callback and the
     * ad-loading overlay to show meanwhile. The action itself runs later through onResult.
     */
    public final void showAdForAction(String action) {
        try {
            FragmentDocumentBinding binding = this.binding;
            // If the binding, the overlay binding or its root is null, neither the ad nor the
            // action runs.
            if (binding != null) {
                AdLoadingBinding adLoadingBinding = (AdLoadingBinding) binding.adLoading;
                if (adLoadingBinding != null) {
                    ConstraintLayout adLoadingLayout = (ConstraintLayout) adLoadingBinding.root;
                    if (adLoadingLayout != null) {
                        Activity currentActivity = this.activity;
                        if (currentActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        InterstitialAdHelper.showAdWithCounter(currentActivity, adLoadingLayout, this, action);
                    }
                }
            }
        } catch (Exception e) {
            // An exception while showing the ad skips the ad, not the action.
            handleAction(action);
            // The trace is printed after handleAction returns, so an exception thrown by the
            // action itself propagates out of this catch block.
            e.printStackTrace();
        }
    }

    /**
     * Dispatches on the action string; any string not listed hits the default branch and does
     * nothing.
     */
    public final void handleAction(String activityResult) {
        switch (activityResult) {
            case "cropImage":
                // launchWhenStarted suspends the coroutine until the fragment's lifecycle is at
                // least STARTED, so an action requested while stopped waits instead of touching
                // views.
                LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new CropImageCoroutine(this, null));
                break;
            case "backBtn":
                handleBackPress();
                break;
            case "retakeImage":
                LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new RetakeImageCoroutine(this, null));
                break;
            case "deleteImage":
                // Acts only when an image exists at currentPosition and it has a file, and the
                // fragment still has a view with a context.
                ImageItem imageUri = (ImageItem) CollectionsKt.getOrNull(getImageViewModel().images, this.currentPosition);
                if (imageUri != null) {
                    File file = imageUri.file;

                    if (file != null) {

                        View view = getView();
                        if (!(view == null || view.getContext() == null)) {

                            // Toggle behaviour: if the dialog is already showing, this call only
                            // dismisses it. A dialog is built and shown only when it exists and is
                            // hidden.
                            if (deleteDialog == null || deleteDialog.isShowing()) {
                                if (deleteDialog != null) {
                                    deleteDialog.dismiss();
                                }
                            } else {
                                // The content view is inflated afresh for each showing, so the
                                // confirm listener always captures the file of the current page
                                // rather than a page from an earlier call.
                                DeleteDialogBinding binding = DeleteDialogBinding.inflate(getLayoutInflater());
                                Dialog dialog = deleteDialog;
                                if (dialog != null) {
                                    dialog.setContentView((RelativeLayout) binding.root);
                                }

                                ((TextView) binding.confirmButton).setOnClickListener(new DocumentActionListener(0, file, this));
                                ((TextView) binding.cancelButton).setOnClickListener(new DocumentToolbarListener(this, 0));
                                Dialog dialog2 = deleteDialog;
                                if (dialog2 != null) {
                                    dialog2.show();
                                }

                            }
                        }
                    }
                }
                break;
            case "saveImage":
                // The two ID-card modes skip the save coroutine and go to the ID-card screen
                // instead, carrying the same imageMode argument.
                if (Intrinsics.areEqual(getArguments() != null ? getArguments().get("imageMode") : null, "MultiIdCard") || Intrinsics.areEqual(getArguments() != null ? getArguments().get("imageMode") : null, "SingleIdCard")) {
                    Bundle bundle = BundleKt.bundleOf(new Pair[]{new Pair("imageMode", getArguments() != null ? getArguments().get("imageMode") : null)});
                    NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();
                    // Same guard as in handleBackPress: navigate only while this fragment is the
                    // current, visible destination, and swallow navigation exceptions.
                    if (currentDestination != null && currentDestination.getId() == R.id.documentFragment && isVisible()) {
                        try {
                            Activity currentActivity = this.activity;
                            if (currentActivity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            NavControllerProvider.findNavController(currentActivity).navigate(R.id.action_documentFragment_to_idCardFragment, bundle);
                        } catch (IllegalArgumentException e2) {
                            e2.printStackTrace();
                        } catch (IllegalStateException e3) {
                            e3.printStackTrace();
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                    }
                } else {
                    // Every other mode, including no arguments at all, saves through the
                    // coroutine.
                    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new SaveImageCoroutine(this, null));
                }
                break;
            case "editImage":
                LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new EditImageCoroutine(this, null));
                break;
            default:
                break;
        }
    }

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // The cast throws ClassCastException if the context is not an Activity. Everything later
        // that needs an Activity reads this field.
        this.activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View inflate = inflater.inflate(R.layout.fragment_document, container, false);

        // i always holds the ID being looked up, so when a lookup fails the exception below names
        // the exact missing view.
        int i = R.id.adLoading;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.adLoading);
        if (findChildViewById != null) {
            AdLoadingBinding bind = AdLoadingBinding.bind(findChildViewById);
            i = R.id.bottomToolbar;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.bottomToolbar);
            if (constraintLayout != null) {
                i = R.id.cropImage;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.cropImage);
                if (textView != null) {
                    i = R.id.deleteImage;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.deleteImage);
                    if (textView2 != null) {
                        i = R.id.documentToolbar;
                        View findChildViewById2 = ViewBindings.findChildViewById(inflate, R.id.documentToolbar);
                        if (findChildViewById2 != null) {
                            ToolbarBinding bind2 = ToolbarBinding.bind(findChildViewById2);
                            i = R.id.editImage;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.editImage);
                            if (textView3 != null) {
                                // The root doubles as a binding field: it is passed twice to the
                                // binding constructor, once as root and once as a named view.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                i = R.id.nativeAdLayout;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.nativeAdLayout);
                                if (constraintLayout3 != null) {
                                    i = R.id.nativeBottom;
                                    View findChildViewById3 = ViewBindings.findChildViewById(inflate, R.id.nativeBottom);
                                    if (findChildViewById3 != null) {
                                        NativeAdLayoutBinding bind3 = NativeAdLayoutBinding.bind(findChildViewById3);
                                        i = R.id.photo_view_pager;
                                        ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(inflate, R.id.photo_view_pager);
                                        if (viewPager2 != null) {
                                            i = R.id.progressbar;
                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.progressbar);
                                            if (progressBar != null) {
                                                i = R.id.retakeImage;
                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.retakeImage);
                                                if (textView4 != null) {
                                                    i = R.id.saveImage;
                                                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.saveImage);
                                                    if (linearLayout != null) {
                                                        i = R.id.textImageCount;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.textImageCount);
                                                        if (textView5 != null) {
                                                            this.binding = new FragmentDocumentBinding(constraintLayout2, bind, textView, textView2, bind2, textView3, constraintLayout2, constraintLayout3, bind3, viewPager2, progressBar, textView4, linearLayout, textView5);

                                                            return constraintLayout2;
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
        // Reached only when some required child is absent; the resource name is looked up for the
        // ID left in i.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroyView() {
        // Dropping the binding here releases the old view hierarchy while the fragment instance
        // itself may live on, as it does on the back stack.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Activity componentActivity = this.activity;
        if (componentActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        Application application = componentActivity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        AndroidViewModelFactory androidViewModelFactory = new AndroidViewModelFactory(application);
        ViewModelStore store = getViewModelStore();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
        // DocumentViewModel is scoped to this fragment's own ViewModelStore. The key uses the
        // default-key prefix, so the same instance comes back for this store on each call.
        ViewModelProvider viewModelProvider = new ViewModelProvider(store, androidViewModelFactory, defaultViewModelCreationExtras);
        KClass orCreateKotlinClass = Reflection.getOrCreateKotlinClass(DocumentViewModel.class);
        String qualifiedName = orCreateKotlinClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels".toString());
        }
        // The key is the default-key prefix plus the qualified class name.
        this.documentViewModel = (DocumentViewModel) viewModelProvider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, orCreateKotlinClass);

        FragmentDocumentBinding fragmentDocumentBinding = this.binding;
        if (fragmentDocumentBinding != null) {
            ViewPager2 viewPager2 = (ViewPager2) fragmentDocumentBinding.photoViewPager;
            if (viewPager2 != null) {
                FragmentManager childFragmentManager = getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                Lifecycle lifecycle = getLifecycle();
                Intrinsics.checkNotNullExpressionValue(lifecycle, "<get-lifecycle>(...)");
                // The adapter gets the child fragment manager and this fragment's lifecycle, so
                // its page fragments are owned by this fragment.
                viewPager2.setAdapter(new DocumentPagerAdapter(this, childFragmentManager, lifecycle));
                // Falls back to 0 when there are no arguments. A missing imagePosition key in
                // existing arguments also gives 0, since getInt defaults to 0.
                int dataIndex = getArguments() != null ? getArguments().getInt("imagePosition") : DEFAULT_POSITION;
                Log.d(tag, "viewPagerAdapter: " + dataIndex);
                // Posting defers the page change until the pager has been laid out and has items
                // from its adapter.
                viewPager2.post(new ScrollToPageRunnable(dataIndex, 1, viewPager2));

                FragmentDocumentBinding fragmentDocumentBinding2 = this.binding;
                TextView textView = fragmentDocumentBinding2 != null ? (TextView) fragmentDocumentBinding2.textImageCount : null;
                if (textView != null) {
                    // Shows currentPosition as it stands now, one-based, over the list size: with
                    // currentPosition 0 and three images the text is "1 / 3".
                    textView.setText(String.valueOf(this.currentPosition + 1) + " / " + String.valueOf(getImageViewModel().images.size()));
                }
                // Keeps two pages on each side of the visible one alive, so nearby swipes do not
                // rebuild their fragments.
                viewPager2.setOffscreenPageLimit(2);
                viewPager2.registerOnPageChangeCallback(new PageChangeListener(this, 2));
            }
        }

        // Built before the activity null check that follows, from the same field.
        deleteDialog = new Dialog(this.activity, R.style.DialogCustomTheme);
        Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        AppHelper.logEvent(activity, "document_frag");

        FragmentDocumentBinding fragmentDocumentBinding3 = this.binding;
        if (fragmentDocumentBinding3 != null) {
            FrameLayout frameLayout = (FrameLayout) fragmentDocumentBinding3.nativeBottom.nativeContainer;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "nativeContainer");
            RelativeLayout relativeLayout = (RelativeLayout) fragmentDocumentBinding3.nativeBottom.nativeLoading;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "nativeLoading");
            // The loader is constructed and not kept; it is given the native container, its
            // loading placeholder and a preference helper.
            new NativeAdLoader(this.activity, frameLayout, relativeLayout, 5, AppUtils.initPrefHelper(this.activity));
        }

        DocumentResultCollector documentResultCollector = new DocumentResultCollector(this, 0);
        FragmentManager parentFragmentManager = getParentFragmentManager();
        // The listener is bound to this fragment as lifecycle owner, so results for this key are
        // delivered only while it is at least STARTED and the registration ends when it is
        // destroyed.
        parentFragmentManager.setFragmentResultListener("FRAGMENT_SAVE_REQUEST_DOCUMENT", this, documentResultCollector::invoke);

        FragmentDocumentBinding fragmentDocumentBinding4 = this.binding;
        if (fragmentDocumentBinding4 != null) {
            // The returned helper is discarded; the call runs before AppPrefs is read on the next
            // line.
            AppUtils.initPrefHelper(this.activity);
            // The premium icon and its click listener are set up only for users who have not
            // purchased; otherwise the icon keeps its layout visibility.
            if (!AppPrefs.isAppPurchased()) {
                ImageView imageView = (ImageView) ((ToolbarBinding) fragmentDocumentBinding4.documentToolbar).second;
                Intrinsics.checkNotNullExpressionValue(imageView, "premium");
                imageView.setVisibility(View.VISIBLE);
                ((ImageView) ((ToolbarBinding) fragmentDocumentBinding4.documentToolbar).second).setOnClickListener(new DocumentToolbarListener(this, 1));
            }

            // The title comes from the folder holding the current image. unit stays null whenever
            // the item, its file or the parent folder is missing, and that null drives the
            // fallback below.
            ImageItem imageUri = (ImageItem) CollectionsKt.getOrNull(getImageViewModel().images, this.currentPosition);
            Unit unit;
            if (imageUri != null) {
                File file = imageUri.file;

                if (file != null) {
                    File parentFile = file.getParentFile();

                    if (parentFile != null) {
                        String parentName = parentFile.getName();
                        Intrinsics.checkNotNullExpressionValue(parentName, "getName(...)");

                        // Check if the parent name starts with "Doc-"
                        if (StringsKt.startsWith(parentName, "Doc-", false)) {
                            // Example: a folder named "Doc-" plus a long suffix is shown as its
                            // first 13 characters, since IntRange(0, 12) is inclusive at both
                            // ends.
                            TextView nameTextView = (TextView) ((ToolbarBinding) fragmentDocumentBinding4.documentToolbar).third;
                            String formattedName = parentFile.getName();
                            Intrinsics.checkNotNullExpressionValue(formattedName, "getName(...)");

                            // Only "Doc-" folder names are passed through StringsKt.substring with a fixed range
                            // before display. Other folder names are shown whole.
                            nameTextView.setText(StringsKt.substring(formattedName, new IntRange(0, 12)));
                        } else {
                            ((TextView) ((ToolbarBinding) fragmentDocumentBinding4.documentToolbar).third).setText(parentFile.getName());
                        }

                        unit = Unit.INSTANCE;
                    } else {
                        unit = null;
                    }
                } else {
                    unit = null;
                }
            } else {
                unit = null;
            }

            // With no usable image the user is told and the screen is left through
            // handleBackPress, which also deletes all image files and clears the list.
            if (unit == null) {
                Toast.makeText(this.activity, this.activity.getString(R.string.image_not_supported), Toast.LENGTH_SHORT).show();
                handleBackPress();
            }

            ((ImageView) ((ToolbarBinding) fragmentDocumentBinding4.documentToolbar).first).setOnClickListener(new DocumentToolbarListener(this, 2));
            ((TextView) fragmentDocumentBinding4.editImage).setOnClickListener(new DocumentToolbarListener(this, 3));
            ((TextView) fragmentDocumentBinding4.retakeImage).setOnClickListener(new DocumentToolbarListener(this, 4));
            ((TextView) fragmentDocumentBinding4.cropImage).setOnClickListener(new DocumentToolbarListener(this, 5));
            // Each button gets a DocumentToolbarListener told apart only by its int argument; the
            // save button is a LinearLayout rather than a TextView.
            View.OnClickListener onClickListener = new DocumentToolbarListener(this, 6);
            fragmentDocumentBinding4.saveImage.setOnClickListener(onClickListener);
            ((TextView) fragmentDocumentBinding4.deleteImage).setOnClickListener(new DocumentToolbarListener(this, 7));
        }
        ((LanguageAdViewModel) this.editViewModel.getValue()).adEvent.observe(getViewLifecycleOwner(), new ObserverWrapper(4, new ImageObserver(this, 6)));

        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed and a recreated view adds its own.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new DocumentBackPressCallback(this));
    }
}
