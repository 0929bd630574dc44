/*
 * Shows a language-picker screen and stores the chosen language. onViewCreated builds one
 * LanguageItem per LanguageEnum entry, pairs each with a flag, and marks the position saved under
 * "setLanguagePos". It also shows a native ad and one of three apply controls, picked by stored
 * preferences. showInterstitialOrProceed either saves at once for purchased users or shows an
 * interstitial; that ad's result arrives in onResult and leads to saveLanguageAndProceed. That
 * method stores the code and position, then either navigates onward when the screen was opened
 * from the splash flow or launches the apply-language coroutine. The methods share the activity
 * from onAttach, the binding from onCreateView and the selected code and position, so they rely on
 * the normal attach, create-view, view-created order.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.localization;

import app.localization.LanguageAdapter;

import loading.AdLoadingBinding;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import app.binding.FragmentLocalizationBinding;

import extras.ActivityExtrasProducer;

import base.BaseFragment;

import app.viewmodel.DocumentViewModel;

import ads.interstitial.AdResultCallback;
import ads.interstitial.InterstitialAdHelper;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import languageactions.ApplyButtonClickListener;
import languageactions.ApplyLanguageCoroutine;

import languages.LanguageEnum;
import languages.LanguageFlag;

import listener.LanguageSelectListener;

import model.LanguageItem;

import app.ads.NativeAdLoader;

import nativebinding.NativeAdLayoutBinding;

import app.holder.NavigationHelper;

import observers.ObserverWrapper;

import app.dashboard.util.AppPrefs;

import producers.ActivityViewModelProducer;

import tasks.DelayedNavigationTask;

import app.util.AppHelper;
import app.util.AppUtils;

import viewmodels.LanguageAdViewModel;
import actions.LanguageAdObserver;
import androidx.fragment.app.ScreenBackCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

public final class LocalizationFragment extends BaseFragment implements LanguageSelectListener, AdResultCallback {
    public static final int DEFAULT_INDEX;
    /**
     * Set only in onCreateView; every later use checks it for null before touching views.
     */
    public FragmentLocalizationBinding binding;
    /**
     * Assigned in onAttach; each read before that goes through the uninitialized-property check
     * and throws.
     */
    public Activity activity;
    public boolean isAdShown;
    public LanguageAdapter adapter;
    /**
     * Starts empty and is filled in onViewCreated from the item at selectedPosition, so it holds a
     * real code only after the view is created.
     */
    public String selectedLanguageCode = "";
    /**
     * Index into langListDataArrayList. It is read from preferences in onViewCreated and written
     * back in saveLanguageAndProceed.
     */
    public int selectedPosition;
    /**
     * LanguageAdViewModel resolved lazily; the first getValue in onViewCreated creates it through
     * the given producers.
     */
    public final ViewModelLazy viewModel;
    /**
     * Compared against "splash" to decide whether saving navigates onward or applies the language
     * in place.
     */
    public String callFrom = "";
    /**
     * Holds LanguageItem objects in LanguageEnum.values() order, so a stored position maps back to
     * the same enum entry only while that enum order stays the same.
     */
    public ArrayList langListDataArrayList;

    static {
        DEFAULT_INDEX = 0;
    }

    public LocalizationFragment() {
        // The DocumentViewModel lazy is created but its result is not kept
        FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(DocumentViewModel.class), new ActivityViewModelProducer(this, 3), new ActivityExtrasProducer(this, 16), new ActivityViewModelProducer(this, 4));

        // Only this lazy is kept; onViewCreated observes its adEvent LiveData.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LanguageAdViewModel.class), new ActivityViewModelProducer(this, 5), new ActivityExtrasProducer(this, 17), new ActivityViewModelProducer(this, 6));
    }

    /**
     * Any ad result, whatever its value, leads to the same save-and-proceed step; the value is
     * only checked to be non-null.
     */
    @Override
    public final void onResult(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        saveLanguageAndProceed();
    }

    /**
     * Posts DelayedNavigationTask to the main thread's looper, so it runs on the UI thread one
     * second later whatever thread calls this.
     */
    public final void navigateAfterDelay() {
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedNavigationTask(this, 7), 1000L);
    }

    /**
     * Saves the language in two forms: the code through AppPrefs.setLocalization and the list
     * position under "setLanguagePos", which onViewCreated reads back to preselect the row.
     */
    public final void saveLanguageAndProceed() {
        AppUtils.getPrefHelper();
        AppPrefs.setLocalization(selectedLanguageCode);
        AppUtils.getPrefHelper();
        // AppPrefs.preferences is a static field; checkNotNull throws if it has not been set up
        // yet.
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // apply() writes asynchronously, so the value is in memory at once and reaches disk later.
        sharedPreferences.edit().putInt("setLanguagePos", selectedPosition).apply();
        // Opened from splash: log the close event and hand navigation to NavigationHelper, which
        // gets the current destination id.
        if (Intrinsics.areEqual(callFrom, "splash")) {
            Activity activityRef = activity;
            if (activityRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            AppHelper.logEvent(activityRef, "language_close");
            NavController navController = NavHostFragment.findNavController(this);
            NavDestination destination = navController.getCurrentDestination();
            // The current destination id is boxed, or null when the controller has no current
            // destination, so NavigationHelper must accept a null id.
            NavigationHelper.navigateFrom(navController, (destination == null) ? null : Integer.valueOf(destination.getId()), AppUtils.getPrefHelper());
        } else {
            // launchWhenStarted suspends the coroutine until the fragment is at least STARTED, so
            // the language is applied only while the screen is visible.
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new ApplyLanguageCoroutine(this, null));
        }
    }

    public final void showInterstitialOrProceed() {
        Activity activityRef = activity;
        if (activityRef == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        // initPrefHelper runs before the purchase check so AppPrefs is set up from this activity.
        AppUtils.initPrefHelper(activityRef);
        // Purchased users skip the interstitial and save at once.
        if (AppPrefs.isAppPurchased()) {
            saveLanguageAndProceed();
            return;
        }
        // The ad is shown inside the adLoading root, and this fragment is passed as the
        // AdResultCallback, so the flow continues in onResult.
        try {
            FragmentLocalizationBinding viewBinding = binding;
            if (viewBinding != null) {
                AdLoadingBinding adLoadingBinding = viewBinding.adLoading;
                if (adLoadingBinding != null) {
                    ConstraintLayout adsLayout = adLoadingBinding.root;
                    if (adsLayout != null) {
                        Activity activityRef2 = activity;
                        if (activityRef2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        InterstitialAdHelper.showSplashAd(activityRef2, adsLayout, this);
                    }
                }
            }
        } catch (Exception e) {
            saveLanguageAndProceed();
            e.printStackTrace();
        }
    }

    /**
     * Keeps the context as an Activity; a host context that is not an Activity would throw
     * ClassCastException here.
     */
    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is ignored and the view is not attached. The root must be a
        // ConstraintLayout because it is cast that way when the binding is built.
        View view = getLayoutInflater().inflate(R.layout.fragment_localization, null, false);
        // missingId always holds the id currently being looked up, so the exception below names the first
        // required view that is missing.
        int missingId = R.id.adLoading;
        // Required children are looked up one at a time; the first missing one stops the chain and
        // falls through to the exception below.
        View adLoadingView = ViewBindings.findChildViewById(view, R.id.adLoading);
        if (adLoadingView != null) {
            // adLoading and nativeBottom are included layouts, so they are wrapped in their own
            // bindings instead of being stored as plain views.
            AdLoadingBinding adLoadingBinding = AdLoadingBinding.bind(adLoadingView);
            missingId = R.id.adsLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.adsLayout);
            if (constraintLayout != null) {
                missingId = R.id.applyLanguage;
                Button button = (Button) ViewBindings.findChildViewById(view, R.id.applyLanguage);
                if (button != null) {
                    missingId = R.id.applyLanguageBottom;
                    Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.applyLanguageBottom);
                    if (button2 != null) {
                        missingId = R.id.applyLanguageTop;
                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.applyLanguageTop);
                        if (appCompatTextView != null) {
                            missingId = R.id.blankLayout;
                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.blankLayout);
                            if (constraintLayout2 != null) {
                                missingId = R.id.localizationLayout;
                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.localizationLayout);
                                if (constraintLayout3 != null) {
                                    missingId = R.id.nativeBottom;
                                    View nativeBottomView = ViewBindings.findChildViewById(view, R.id.nativeBottom);
                                    if (nativeBottomView != null) {
                                        NativeAdLayoutBinding nativeAdLayoutBinding = NativeAdLayoutBinding.bind(nativeBottomView);
                                        missingId = R.id.recyclerView;
                                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
                                        if (recyclerView != null) {
                                            missingId = R.id.toolbar;
                                            ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.toolbar);
                                            if (constraintLayout4 != null) {
                                                missingId = R.id.txtfromHeading;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtfromHeading);
                                                if (textView != null) {
                                                    // Only reached when all eleven children were found;
                                                    // the binding keeps them for the rest of the
                                                    // lifecycle.
                                                    binding = new FragmentLocalizationBinding((ConstraintLayout) view, adLoadingBinding, constraintLayout, button, button2, appCompatTextView, constraintLayout2, constraintLayout3, nativeAdLayoutBinding, recyclerView, constraintLayout4, textView);
                                                    return binding.getRoot();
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
        // Reached only when some lookup returned null; missingId then names that view. For
        // example, a layout without recyclerView gets past nativeBottom and fails with
        // recyclerView's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // String.valueOf turns a missing argument into the text "null", so a fragment opened
        // without "callFrom" takes the non-splash path when saving.
        callFrom = String.valueOf(arguments != null ? arguments.getString("callFrom") : null);
        if (Intrinsics.areEqual(callFrom, "splash")) {
            Activity activityRef = activity;
            if (activityRef == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            AppHelper.logEvent(activityRef, "language_frag");
        }
        // The list is rebuilt on every onViewCreated, so a recreated view does not duplicate rows.
        langListDataArrayList = new ArrayList();
        FragmentLocalizationBinding viewBinding = binding;
        if (viewBinding != null) {
            TextView textView = viewBinding.txtfromHeading;
            if (textView != null) {
                textView.setText(R.string.local_lang);
            }
        }
        AppUtils.getPrefHelper();
        SharedPreferences sharedPreferences = AppPrefs.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        // Defaults to 0, the first language, when nothing has been saved yet.
        selectedPosition = sharedPreferences.getInt("setLanguagePos", 0);
        int i = 0;

        // Flags are assigned to the languages in turn, wrapping around
        for (LanguageEnum languageEnum : LanguageEnum.values()) {
            int index = i;
            i++;
            // Flag index is the language index modulo the flag count. For example, with 3 flags
            // the languages at indices 0, 1, 2, 3 get flags 0, 1, 2, 0.
            LanguageFlag languageFlag = LanguageFlag.values()[index % LanguageFlag.values().length];
            ArrayList arrayList = langListDataArrayList;

            // The enum constant's name becomes the row title and its code field becomes the stored
            // language code.
            String localName = languageEnum.name();
            int drawableRes = languageFlag.drawableRes;
            Intrinsics.checkNotNullParameter(localName, "localName");
            String localCode = languageEnum.code;
            Intrinsics.checkNotNullParameter(localCode, "localCode");

            LanguageItem languageItem = new LanguageItem();
            languageItem.title = localName;
            languageItem.languageCode = localCode;
            languageItem.flagRes = drawableRes;
            // Every item starts unselected; exactly one is marked after the loop.
            languageItem.selected = false;
            arrayList.add(languageItem);
        }
        // The saved position must lie within the list size; a value outside it makes get throw
        // IndexOutOfBoundsException.
        Object selectedItem = langListDataArrayList.get(selectedPosition);
        Intrinsics.checkNotNullExpressionValue(selectedItem, "get(...)");
        ((LanguageItem) selectedItem).selected = true;
        // Starts the selected code from the preselected row, so saving without touching the list
        // stores the current language again.
        selectedLanguageCode = ((LanguageItem) langListDataArrayList.get(selectedPosition)).languageCode;
        FragmentLocalizationBinding viewBinding2 = binding;
        if (viewBinding2 != null) {
            RecyclerView recyclerView = viewBinding2.recyclerView;
            if (recyclerView != null) {
                if (activity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                ArrayList arrayList2 = langListDataArrayList;
                AppUtils.getPrefHelper();
                Activity activityRef2 = activity;
                if (activityRef2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                // The adapter shares the same list object that holds the selected flag, and it
                // holds a reference to this fragment.
                LanguageAdapter languageAdapter = new LanguageAdapter();
                languageAdapter.langList = arrayList2;
                languageAdapter.fragment = this;
                languageAdapter.context = activityRef2;
                // Kept in a field so other code in the fragment can reach the adapter after setup.
                adapter = languageAdapter;
                recyclerView.setAdapter(languageAdapter);
            }
        }
        FragmentLocalizationBinding viewBinding3 = binding;
        if (viewBinding3 != null) {
            Activity activityRef3 = activity;
            if (activityRef3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
            AppUtils.initPrefHelper(activityRef3);
            SharedPreferences sharedPreferences2 = AppPrefs.preferences;
            Intrinsics.checkNotNull(sharedPreferences2);
            // The "setLocalizationNativeLarge" preference picks the large native container and
            // loader; by default (false) the standard pair is used.
            if (sharedPreferences2.getBoolean("setLocalizationNativeLarge", false)) {
                Activity activityRef4 = activity;
                if (activityRef4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                FrameLayout frameLayout = viewBinding3.nativeBottom.nativeContainerLarge;
                Intrinsics.checkNotNullExpressionValue(frameLayout, "nativeContainerLarge");
                RelativeLayout relativeLayout = viewBinding3.nativeBottom.nativeLoadingLarge;
                Intrinsics.checkNotNullExpressionValue(relativeLayout, "nativeLoadingLarge");
                Activity activityRef5 = activity;
                if (activityRef5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                AppPrefs appPrefs3 = AppUtils.initPrefHelper(activityRef5);
                // The loader instance is not kept; only its construction takes place here, with
                // the chosen container and loading views.
                new NativeAdLoader(activityRef4, frameLayout, relativeLayout, 1, appPrefs3);
            } else {
                Activity activityRef6 = activity;
                if (activityRef6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                FrameLayout frameLayout2 = viewBinding3.nativeBottom.nativeContainer;
                Intrinsics.checkNotNullExpressionValue(frameLayout2, "nativeContainer");
                RelativeLayout relativeLayout2 = viewBinding3.nativeBottom.nativeLoading;
                Intrinsics.checkNotNullExpressionValue(relativeLayout2, "nativeLoading");
                Activity activityRef7 = activity;
                if (activityRef7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
                AppPrefs appPrefs4 = AppUtils.initPrefHelper(activityRef7);
                new NativeAdLoader(activityRef6, frameLayout2, relativeLayout2, 1, appPrefs4);
            }
        }
        FragmentLocalizationBinding viewBinding4 = binding;
        if (viewBinding4 != null) {
            AppUtils.getPrefHelper();
            SharedPreferences sharedPreferences3 = AppPrefs.preferences;
            Intrinsics.checkNotNull(sharedPreferences3);
            // 0 or unknown: top apply button, 1: middle button, 2: bottom button
            int applyButtonPosition = sharedPreferences3.getInt("LocalizationApplyBtnControl", 0);
            // Each branch leaves exactly one of the three apply controls visible; any value
            // outside 0 to 2 gives the same layout as 0.
            if (applyButtonPosition == 0) {
                AppCompatTextView applyLanguageTop = viewBinding4.applyLanguageTop;
                Intrinsics.checkNotNullExpressionValue(applyLanguageTop, "applyLanguageTop");
                applyLanguageTop.setVisibility(View.VISIBLE);
                Button applyLanguage = viewBinding4.applyLanguage;
                Intrinsics.checkNotNullExpressionValue(applyLanguage, "applyLanguage");
                applyLanguage.setVisibility(View.GONE);
                Button applyLanguageBottom = viewBinding4.applyLanguageBottom;
                Intrinsics.checkNotNullExpressionValue(applyLanguageBottom, "applyLanguageBottom");
                applyLanguageBottom.setVisibility(View.GONE);
            } else if (applyButtonPosition == 1) {
                AppCompatTextView applyLanguageTop2 = viewBinding4.applyLanguageTop;
                Intrinsics.checkNotNullExpressionValue(applyLanguageTop2, "applyLanguageTop");
                applyLanguageTop2.setVisibility(View.GONE);
                Button applyLanguage2 = viewBinding4.applyLanguage;
                Intrinsics.checkNotNullExpressionValue(applyLanguage2, "applyLanguage");
                applyLanguage2.setVisibility(View.VISIBLE);
                Button applyLanguageBottom2 = viewBinding4.applyLanguageBottom;
                Intrinsics.checkNotNullExpressionValue(applyLanguageBottom2, "applyLanguageBottom");
                applyLanguageBottom2.setVisibility(View.GONE);
            } else if (applyButtonPosition == 2) {
                AppCompatTextView applyLanguageTop3 = viewBinding4.applyLanguageTop;
                Intrinsics.checkNotNullExpressionValue(applyLanguageTop3, "applyLanguageTop");
                applyLanguageTop3.setVisibility(View.GONE);
                Button applyLanguage3 = viewBinding4.applyLanguage;
                Intrinsics.checkNotNullExpressionValue(applyLanguage3, "applyLanguage");
                applyLanguage3.setVisibility(View.GONE);
                Button applyLanguageBottom3 = viewBinding4.applyLanguageBottom;
                Intrinsics.checkNotNullExpressionValue(applyLanguageBottom3, "applyLanguageBottom");
                applyLanguageBottom3.setVisibility(View.VISIBLE);
            } else {
                AppCompatTextView applyLanguageTop4 = viewBinding4.applyLanguageTop;
                Intrinsics.checkNotNullExpressionValue(applyLanguageTop4, "applyLanguageTop");
                applyLanguageTop4.setVisibility(View.VISIBLE);
                Button applyLanguage4 = viewBinding4.applyLanguage;
                Intrinsics.checkNotNullExpressionValue(applyLanguage4, "applyLanguage");
                applyLanguage4.setVisibility(View.GONE);
                Button applyLanguageBottom4 = viewBinding4.applyLanguageBottom;
                Intrinsics.checkNotNullExpressionValue(applyLanguageBottom4, "applyLanguageBottom");
                applyLanguageBottom4.setVisibility(View.GONE);
            }
            (viewBinding4.applyLanguageTop).setOnClickListener(new ApplyButtonClickListener(this, 0));
            (viewBinding4.applyLanguage).setOnClickListener(new ApplyButtonClickListener(this, 1));
            (viewBinding4.applyLanguageBottom).setOnClickListener(new ApplyButtonClickListener(this, 2));
        }
        // Observed with the view lifecycle owner, so delivery stops when the view is destroyed and
        // starts again with a new view.
        MutableLiveData proceedEvent = ((LanguageAdViewModel) viewModel.getValue()).adEvent;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        LanguageAdObserver observer = new LanguageAdObserver(this, 9);
        proceedEvent.observe(viewLifecycleOwner, new ObserverWrapper(9, observer));
        OnBackPressedDispatcher onBackPressed = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
        // Registered against the view lifecycle owner, so the back-press callback is removed along
        // with the view instead of piling up when the view is recreated.
        onBackPressed.addCallback(viewLifecycleOwner2, new ScreenBackCallback(this, 9));
    }
}
