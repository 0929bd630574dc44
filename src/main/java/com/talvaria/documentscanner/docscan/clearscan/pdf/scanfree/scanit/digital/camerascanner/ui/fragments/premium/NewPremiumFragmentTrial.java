/*
 * Shows the weekly trial offer screen, whose continue label is built from the trial period of
 * productDetails and whose price text comes from the "setWeeklyTrialPrice" preference.
 * onViewCreated reads the "callFrom" origin and applies the stored app language. It then wires the
 * continue button and two close icons, observes the activity-scoped ad events, starts a coroutine,
 * passes the activity to the billing holder and registers a back-press callback.
 * handleInitialAction, onResult and finishWithResult choose the exit: the splash origin navigates
 * onward, the ID card and document launcher origins post a fragment result before popping, and any
 * other origin pops. Both activity and binding must be present for the work that uses them.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.premium;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ads.interstitial.AdResultCallback;
import ads.interstitial.InterstitialAdHelper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import base.BaseFragment;

import factory.BillingClientFactory;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

import kotlin.Pair;

import app.binding.WeeklyPremiumBinding;

import androidx.core.os.BundleKt;

import androidx.fragment.app.FragmentKt;

import java.util.Locale;

import app.premium.listeners.TrialPremiumClickListener;
import listeners.ShowTrialPremiumCrossTask;

import app.holder.NavigationHelper;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import observers.ObserverWrapper;

import app.dashboard.util.AppPrefs;

import com.android.billingclient.api.ProductDetails;

import billing.BillingClientHolder;

import kotlin.jvm.internal.Reflection;

import app.util.AppHelper;
import app.util.AppUtils;

import viewmodels.LanguageAdViewModel;
import androidx.fragment.app.ScreenBackCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import callbacks.PremiumAdObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * As the AdResultCallback given to InterstitialAdHelper.showSplashAd, this fragment receives
 * onResult, which logs the close and leaves the screen.
 */
public final class NewPremiumFragmentTrial extends BaseFragment implements AdResultCallback {
    /**
     * Filled in onAttach; any read while it is null ends in UninitializedPropertyAccessException.
     */
    public Activity activity;
    /**
     * Lives only from onCreateView to onDestroyView, so each view access below checks for null
     * first.
     */
    public WeeklyPremiumBinding binding;
    /**
     * Read when the continue label is built in onViewCreated, so the label reflects whatever value
     * it holds at that moment.
     */
    public ProductDetails productDetails;
    public final ViewModelLazy viewModel;
    /**
     * Stays "" if the argument is missing, and that value takes the plain pop in finishWithResult.
     */
    public String callFrom = "";

    public static final int $stable = 0;

    public NewPremiumFragmentTrial() {
        // The ViewModel comes from the activity's store, factory and extras, so it is shared
        // across that activity's fragments; it is created or fetched on the first getValue in
        // onViewCreated.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LanguageAdViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelProviderFactory(), () -> requireActivity().getDefaultViewModelCreationExtras());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the attaching context is not an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = WeeklyPremiumBinding.inflate(inflater, viewGroup);
        return this.binding.rootView;
    }

    @Override
    public final void onDestroyView() {
        // Clears the binding before the super call; later code touching views must cope with null.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        BaseBundle arguments = getArguments();
        // Null from a missing bundle or key is replaced by "" below.
        String string = arguments != null ? arguments.getString("callFrom") : null;
        if (string == null) {
            string = "";
        }
        this.callFrom = string;
        Context context = this.activity;
        if (context == null) {
            // throwUninitializedPropertyAccessException never returns; the throw null that follows
            // only closes the branch.
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        AppUtils.initPrefHelper(context);
        String localization = AppPrefs.getLocalization();
        Activity activity = this.activity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        AppUtils.initPrefHelper(activity);
        // The value just read is saved back unchanged, after initPrefHelper runs again with the
        // same activity.
        AppPrefs.setLocalization(localization);
        // Apply the saved app language before the texts are set
        Locale locale = localization != null ? new Locale(localization) : null;
        if (locale != null) {
            // The default locale changes for the whole process: a stored "de" becomes new
            // Locale("de") for every later lookup. A null language leaves the default untouched.
            Locale.setDefault(locale);
        }
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        context.createConfigurationContext(configuration);
        // Updates the activity's own Resources with the new locale, so later resource lookups on
        // this activity use it.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        View continueButton = this.binding != null ? this.binding.continueBtn : null;
        if (continueButton != null) {
            // Variant 0 serves the continue button; variants 1 and 2 go on the right and left
            // close icons below.
            continueButton.setOnClickListener(new TrialPremiumClickListener(this, 0));
        }
        LiveData liveData = ((LanguageAdViewModel) this.viewModel.getValue()).adEvent;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        PremiumAdObserver observerFunction = new PremiumAdObserver(this, 12);
        // Bound to the view lifecycle, so ad events stop arriving once the view is destroyed and a
        // new view subscribes again.
        liveData.observe(viewLifecycleOwner, new ObserverWrapper(12, observerFunction));
        // Runs in the fragment's lifecycleScope, so it outlives a view recreation and is cancelled
        // only when the fragment is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowTrialPremiumCrossTask(this, null));
        View crossRight = this.binding != null ? this.binding.crossRight : null;
        if (crossRight != null) {
            crossRight.setOnClickListener(new TrialPremiumClickListener(this, 1));
        }
        View crossLeft = this.binding != null ? this.binding.crossLeft : null;
        if (crossLeft != null) {
            crossLeft.setOnClickListener(new TrialPremiumClickListener(this, 2));
        }
        TextView bottomText = this.binding != null ? this.binding.bottomText : null;
        if (bottomText != null) {
            AppUtils.getPrefHelper();
            SharedPreferences sharedPreferences = AppPrefs.preferences;
            // A null AppPrefs.preferences throws NullPointerException here; a missing
            // "setWeeklyTrialPrice" entry gives empty text.
            Intrinsics.checkNotNull(sharedPreferences);
            bottomText.setText(sharedPreferences.getString("setWeeklyTrialPrice", ""));
        }
        TextView continueText = this.binding != null ? this.binding.continueBtn : null;
        if (continueText != null) {
            // The label is built from the trial duration of productDetails as it stands when the view is
            // created, and replaces the layout's text.
            continueText.setText("Get " + BillingClientHolder.getTrialPeriod(this.productDetails) + " Free Trail");
        }
        Activity activity2 = this.activity;
        if (activity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
        BillingClientHolder.runWithActivity(activity2, new BillingClientFactory(this, 3));
        // Registered with the view lifecycle owner, so the callback is dropped with the view and
        // registered anew for each view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new ScreenBackCallback(this, 11));
    }

    /**
     * The splash origin logs Premium_s_close; every other origin, including "", logs
     * Premium_a_close. Both then exit through finishWithResult.
     */
    @Override
    public final void onResult(String str) {
        if (Intrinsics.areEqual(this.callFrom, "Splash")) {
            Activity activity = this.activity;
            if (activity != null) {
                AppHelper.logEvent(activity, "Premium_s_close");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        } else {
            Activity activity2 = this.activity;
            if (activity2 != null) {
                AppHelper.logEvent(activity2, "Premium_a_close");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }
        finishWithResult();
    }

    // Leaves the premium screen in the way the opening screen expects
    public final void finishWithResult() {
        String str = this.callFrom;
        // Cases match on the hash code and then check the exact string; a mismatch or an empty
        // origin breaks to the final pop.
        switch (str.hashCode()) {
            case -1811999097:
                if (str.equals("Splash")) {
                    // This findNavController call is not wrapped in a try, so an
                    // IllegalStateException from it reaches the caller.
                    NavController navController = NavHostFragment.findNavController(this);
                    NavDestination destination = navController.getCurrentDestination();
                    Integer destinationId = destination != null ? Integer.valueOf(destination.getId()) : null;
                    // A splash origin moves on through navigateFrom from the current
                    // destination id, or null if there is none, instead of leaving the screen.
                    NavigationHelper.navigateFrom(navController, destinationId, AppUtils.getPrefHelper());
                    return;
                }
                break;
            case -395330933:
                if (str.equals("launcherIdCard")) {
                    // Posting before the pop lets the screen below read save_data = result_ok from
                    // FRAGMENT_SAVE_REQUEST when it resumes.
                    FragmentKt.setFragmentResult(this, "FRAGMENT_SAVE_REQUEST", BundleKt.bundleOf(new Pair("save_data", "result_ok")));
                    try {
                        NavHostFragment.findNavController(this).popBackStack();
                        return;
                    } catch (Exception e) {
                        // The exception is only printed; the result posted above is not withdrawn.
                        e.printStackTrace();
                        return;
                    }
                }
                break;
            case -224634504:
                if (str.equals("launcherDoc")) {
                    // The document origin uses its own request key and the entry save_data_doc,
                    // with the same post-then-pop order.
                    FragmentKt.setFragmentResult(this, "FRAGMENT_SAVE_REQUEST_DOCUMENT", BundleKt.bundleOf(new Pair("save_data_doc", "result_ok")));
                    try {
                        NavHostFragment.findNavController(this).popBackStack();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                break;
            default:
                break;
        }
        try {
            // Fallback for unmatched origins: pop with no result and print any failure instead of
            // rethrowing it.
            NavHostFragment.findNavController(this).popBackStack();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Non-splash origins leave at once. From the splash, the ad runs only while splashAdBeforePremium
     * is false; otherwise the close path runs directly. If adLoading is absent, nothing happens
     * and the screen stays.
     */
    public final void handleInitialAction() {
        if (!Intrinsics.areEqual(this.callFrom, "Splash")) {
            finishWithResult();
        } else if (!SplashFragment.splashAdBeforePremium) {
            WeeklyPremiumBinding weeklyPremiumBinding = this.binding;
            ConstraintLayout constraintLayout = weeklyPremiumBinding != null ? weeklyPremiumBinding.adLoading : null;
            if (constraintLayout != null) {
                Activity activity = this.activity;
                if (activity != null) {
                    // This fragment is passed as the AdResultCallback, together with the adLoading
                    // container.
                    InterstitialAdHelper.showSplashAd(activity, constraintLayout, this);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activity");
                    throw null;
                }
            }
        } else {
            // With the argument "", onResult takes its splash branch, logs Premium_s_close and
            // navigates onward.
            onResult("");
        }
    }
}
