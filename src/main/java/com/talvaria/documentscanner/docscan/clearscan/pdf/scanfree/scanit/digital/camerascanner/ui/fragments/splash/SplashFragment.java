/*
 * Runs the app's splash screen. It inflates and binds the layout, decides from a stored launch
 * countdown whether the splash interstitial is due, and asks online non-premium users for consent,
 * while offline or premium users go straight to initAds. initAds starts Firebase and Mobile Ads
 * once per fragment instance, launches the billing and progress coroutines, wires the support and
 * continue clicks, and starts a remote config fetch; applyRemoteConfig copies the activated JSON
 * config, section by section, into AppPrefs.preferences. showSplashAdOrProceed and onResult lead
 * to proceedToNextScreen, which sends non-premium users to one of two premium screens chosen by a
 * stored config value and sends premium users to the dashboard through a coroutine. The binding
 * field is shared by all these steps and is null outside the view's lifetime, so every view access
 * checks it first.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash;

import ads.interstitial.AdLoadListener;
import ads.interstitial.AdResultCallback;
import ads.interstitial.InterstitialAdHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.onboarding.BlockingBackCallback;

import base.BaseFragment;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.google.android.gms.ads.MobileAds;
import com.android.billingclient.api.ProductDetails;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import configlistener.RemoteConfigListener;

import databinding.FragmentSplashBinding;

import events.Event;

import java.util.concurrent.atomic.AtomicBoolean;

import loading.AdLoadingBinding;

import observers.ObserverWrapper;

import org.json.JSONObject;

import app.dashboard.util.AppPrefs;

import app.splash.AdsInitListener;
import app.splash.ConsentListener;
import app.splash.NavigateToDashboardTask;
import app.splash.ConnectBillingTask;
import app.splash.SplashClickListener;
import app.splash.SplashProgressLoop;

import app.util.AppHelper;
import util.PrefsLoader;

import viewmodels.LanguageAdViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import callbacks.SplashAdObserver;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


/**
 * Splash screen. It counts launches toward the splash ad, runs consent and ad setup, and stores
 * the remote config values in the app preferences. It then moves to a premium screen or the
 * dashboard. It receives interstitial results and ad load callbacks directly.
 */
public final class SplashFragment extends BaseFragment implements AdResultCallback, AdLoadListener {
    /**
     * Static, so the value set in onViewCreated outlives this fragment instance. showSplashAdOrProceed
     * reads it to decide between showing the splash ad and moving on.
     */
    public static boolean splashAdBeforePremium;
    /**
     * Set in onCreateView and cleared in onDestroyView. Work that runs later, such as initAds,
     * showSplashAdOrProceed or callbacks from ads and consent, finds it null once the view is gone
     * and skips its view changes.
     */
    public FragmentSplashBinding binding;
    /**
     * Set from the context in onAttach and used for the ad, consent, analytics, network and
     * Firebase calls. Because onAttach casts the context, the host must be an Activity. This file
     * never clears it.
     */
    public Activity activity;
    public int progress;
    /**
     * The UMP consent state for this activity, taken in onViewCreated just before the consent info
     * update is requested.
     */
    public ConsentInformation consentInformation;
    public ProductDetails weeklyDetails;
    public ProductDetails weeklyTrialDetails;
    /**
     * Guards initAds so its body runs at most once per fragment instance. It is an instance field,
     * so a new SplashFragment starts with it unset again, unlike the static splashAdBeforePremium.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Resolved on the first getValue, which happens in onViewCreated. The ViewModel is scoped to
     * the activity, so any fragment of the same activity that asks for LanguageAdViewModel gets
     * this same instance. requireActivity throws if the fragment is not attached at that moment.
     */
    public final Lazy<LanguageAdViewModel> viewModel = LazyKt.lazy(
            () -> new ViewModelProvider(requireActivity()).get(LanguageAdViewModel.class));

    // Reads the activated remote config JSON and stores its values in the app preferences
    public static final void applyRemoteConfig(FirebaseRemoteConfig remoteConfig, SplashFragment fragment, Task task) {
        // A failed fetch task is only logged. Nothing is written, so the values stored on an
        // earlier launch stay in the preferences.
        if (task.isSuccessful()) {
            // The task this returns is not awaited, so the reads below use the config values that
            // are active at this moment.
            remoteConfig.fetchAndActivate();
            try {
                // The parameter name comes from a string resource. If the fragment is no longer
                // attached, getString throws IllegalStateException, and the catch below ends the
                // run before anything is stored.
                String configKey = fragment.getString(R.string.remote_config);
                // A missing key gives "", which cannot be parsed as a JSON object, so the catch
                // stores nothing.
                String configString = remoteConfig.getString(configKey);
                // Each section below reads only element 0 of its array. The values are written one
                // at a time with apply(), so a missing key or a value that cannot be converted
                // throws JSONException at that point. Keys written before the failure keep their
                // new values, and all later keys keep their old ones.
                JSONObject config = new JSONObject(configString);
                Log.i("config123", "FDS 01 " + config);
                JSONObject splashSection = config.getJSONArray("splash").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                // The splash interstitial id is stored, and its ad load starts right away, before
                // any other section is read. A parse failure further down does not stop a load
                // that has already begun.
                String splashInterstitial = splashSection.getString("splash_int");
                AppPrefs.preferences.edit().putString("setSplashInterstitial", splashInterstitial).apply();
                Activity activity = fragment.activity;
                PrefsLoader.ensureLoaded();
                // The id is read back from the preferences with an empty default. apply() updates
                // the in-memory values at once, so this reads the id stored just above. The
                // fragment itself is the AdLoadListener for the load.
                InterstitialAdHelper.loadAdWithListener(activity,
                        String.valueOf(AppPrefs.preferences.getString("setSplashInterstitial", "")), fragment);
                PrefsLoader.ensureLoaded();
                // in_app_rating_dialog comes from the same splash section but is stored only after
                // the ad load has started.
                int inAppRatingDialog = splashSection.getInt("in_app_rating_dialog");
                AppPrefs.preferences.edit().putInt("getRatingDialog", inAppRatingDialog).apply();
                // The counter section supplies the counter interstitial id plus the FirstAD and
                // ADCounter integers, stored under those exact keys.
                JSONObject counterSection = config.getJSONArray("counter").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String counterInterstitial = counterSection.getString("counter_int");
                AppPrefs.preferences.edit().putString("setCounterInterstitial", counterInterstitial).apply();
                PrefsLoader.ensureLoaded();
                int firstAdValue = counterSection.getInt("first_ad_value");
                AppPrefs.preferences.edit().putInt("FirstAD", firstAdValue).apply();
                PrefsLoader.ensureLoaded();
                int counter = counterSection.getInt("counter");
                AppPrefs.preferences.edit().putInt("ADCounter", counter).apply();
                // Six booleans come from screen_control, one firstTime and one AllTime value each
                // for the localize, onboard-one and rate-us screens. The stored key names differ
                // from the JSON names, for example rate_us_screen_AllTime becomes
                // setRateUsControl.
                JSONObject screenControlSection = config.getJSONArray("screen_control").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                boolean localizeScreenFirstTime = screenControlSection.getBoolean("localize_screen_firstTime");
                AppPrefs.preferences.edit().putBoolean("setLocalizeFirstTime", localizeScreenFirstTime).apply();
                PrefsLoader.ensureLoaded();
                boolean localizeScreenAllTime = screenControlSection.getBoolean("localize_screen_AllTime");
                AppPrefs.preferences.edit().putBoolean("setLocalizeAllTime", localizeScreenAllTime).apply();
                PrefsLoader.ensureLoaded();
                boolean onboardOneScreenFirstTime = screenControlSection.getBoolean("onboardOne_screen_firstTime");
                AppPrefs.preferences.edit().putBoolean("setOnBoardFirstTime", onboardOneScreenFirstTime).apply();
                PrefsLoader.ensureLoaded();
                boolean onboardOneScreenAllTime = screenControlSection.getBoolean("onboardOne_screen_AllTime");
                AppPrefs.preferences.edit().putBoolean("setOnBoardAllTime", onboardOneScreenAllTime).apply();
                PrefsLoader.ensureLoaded();
                boolean rateUsScreenFirstTime = screenControlSection.getBoolean("rate_us_screen_firstTime");
                AppPrefs.preferences.edit().putBoolean("setRateUsControlFirst", rateUsScreenFirstTime).apply();
                PrefsLoader.ensureLoaded();
                boolean rateUsScreenAllTime = screenControlSection.getBoolean("rate_us_screen_AllTime");
                AppPrefs.preferences.edit().putBoolean("setRateUsControl", rateUsScreenAllTime).apply();
                // The localization section mixes types: one boolean, one string and two integers,
                // each read with the matching getter and put method.
                JSONObject localizationSection = config.getJSONArray("localization").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                boolean localizationNativeLarge = localizationSection.getBoolean("localization_native_large");
                AppPrefs.preferences.edit().putBoolean("setLocalizationNativeLarge", localizationNativeLarge).apply();
                PrefsLoader.ensureLoaded();
                String localizationNative = localizationSection.getString("localization_native");
                AppPrefs.preferences.edit().putString("setLocalizationNative", localizationNative).apply();
                PrefsLoader.ensureLoaded();
                int localizationNativeCTA = localizationSection.getInt("localization_native_CTA");
                AppPrefs.preferences.edit().putInt("LocalizationNativeCTA", localizationNativeCTA).apply();
                PrefsLoader.ensureLoaded();
                int localizationApplyBtnControl = localizationSection.getInt("localization_apply_btn_control");
                AppPrefs.preferences.edit().putInt("LocalizationApplyBtnControl", localizationApplyBtnControl).apply();
                // Each of the dashboard, setting, camera, import_image, crop_image,
                // document_image, filter_edit and save_image sections stores a native id string
                // and an integer CTA value under its own keys.
                JSONObject dashboardSection = config.getJSONArray("dashboard").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String dashboardNative = dashboardSection.getString("dashboard_native");
                AppPrefs.preferences.edit().putString("setDashboardNative", dashboardNative).apply();
                PrefsLoader.ensureLoaded();
                int dashboardNativeCTA = dashboardSection.getInt("dashboard_native_CTA");
                AppPrefs.preferences.edit().putInt("DashboardNativeCTA", dashboardNativeCTA).apply();
                JSONObject settingSection = config.getJSONArray("setting").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String settingNative = settingSection.getString("setting_native");
                AppPrefs.preferences.edit().putString("setSettingNative", settingNative).apply();
                PrefsLoader.ensureLoaded();
                int settingNativeCTA = settingSection.getInt("setting_native_CTA");
                AppPrefs.preferences.edit().putInt("SettingNativeCTA", settingNativeCTA).apply();
                // The two onboard skip booleans are stored as setOnBoardSkipControl and
                // setOnBoardAnimateSkipControl.
                JSONObject onboardSection = config.getJSONArray("onboard").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                boolean onboardSkipControl = onboardSection.getBoolean("onboard_skip_control");
                AppPrefs.preferences.edit().putBoolean("setOnBoardSkipControl", onboardSkipControl).apply();
                PrefsLoader.ensureLoaded();
                boolean onboardSkipAnimateControl = onboardSection.getBoolean("onboard_skip_animate_control");
                AppPrefs.preferences.edit().putBoolean("setOnBoardAnimateSkipControl", onboardSkipAnimateControl).apply();
                JSONObject premiumSection = config.getJSONArray("premium").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                // cross_control is stored as setLeftRight and cross_time as IconTime. cross_time
                // is read with getLong and written with putLong, so anything reading IconTime must
                // use getLong.
                boolean crossControl = premiumSection.getBoolean("cross_control");
                AppPrefs.preferences.edit().putBoolean("setLeftRight", crossControl).apply();
                PrefsLoader.ensureLoaded();
                long crossTime = premiumSection.getLong("cross_time");
                AppPrefs.preferences.edit().putLong("IconTime", crossTime).apply();
                PrefsLoader.ensureLoaded();
                boolean backControl = premiumSection.getBoolean("back_control");
                AppPrefs.preferences.edit().putBoolean("setPremiumBackControl", backControl).apply();
                PrefsLoader.ensureLoaded();
                // proceedToNextScreen compares this value with 1. A stored 1 opens
                // newPremiumFragment, and any other value opens newPremiumTrialFragment.
                int premiumScreenControlSplash = premiumSection.getInt("premium_screen_control_splash");
                AppPrefs.preferences.edit().putInt("setSplashPremiumPos", premiumScreenControlSplash).apply();
                PrefsLoader.ensureLoaded();
                int premiumScreenControlAll = premiumSection.getInt("premium_screen_control_all");
                AppPrefs.preferences.edit().putInt("setAllPremiumPos", premiumScreenControlAll).apply();
                JSONObject cameraSection = config.getJSONArray("camera").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String cameraNative = cameraSection.getString("camera_native");
                AppPrefs.preferences.edit().putString("setCameraNative", cameraNative).apply();
                PrefsLoader.ensureLoaded();
                int cameraNativeCTA = cameraSection.getInt("camera_native_CTA");
                AppPrefs.preferences.edit().putInt("CameraNativeCTA", cameraNativeCTA).apply();
                JSONObject importImageSection = config.getJSONArray("import_image").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String importImageNative = importImageSection.getString("import_image_native");
                AppPrefs.preferences.edit().putString("setImportImageNative", importImageNative).apply();
                PrefsLoader.ensureLoaded();
                int importImageNativeCTA = importImageSection.getInt("import_image_native_CTA");
                AppPrefs.preferences.edit().putInt("ImportImageNativeCTA", importImageNativeCTA).apply();
                JSONObject cropImageSection = config.getJSONArray("crop_image").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String cropImageNative = cropImageSection.getString("crop_image_native");
                AppPrefs.preferences.edit().putString("setCropImageNative", cropImageNative).apply();
                PrefsLoader.ensureLoaded();
                int cropImageNativeCTA = cropImageSection.getInt("crop_image_native_CTA");
                AppPrefs.preferences.edit().putInt("CropImageNativeCTA", cropImageNativeCTA).apply();
                JSONObject documentImageSection = config.getJSONArray("document_image").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String documentImageNative = documentImageSection.getString("document_image_native");
                AppPrefs.preferences.edit().putString("setDocumentImageNative", documentImageNative).apply();
                PrefsLoader.ensureLoaded();
                int documentImageNativeCTA = documentImageSection.getInt("document_image_native_CTA");
                AppPrefs.preferences.edit().putInt("DocumentImageNativeCTA", documentImageNativeCTA).apply();
                JSONObject filterEditSection = config.getJSONArray("filter_edit").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String filterEditNative = filterEditSection.getString("filter_edit_native");
                AppPrefs.preferences.edit().putString("setFilterEditNative", filterEditNative).apply();
                PrefsLoader.ensureLoaded();
                int filterEditNativeCTA = filterEditSection.getInt("filter_edit_native_CTA");
                AppPrefs.preferences.edit().putInt("FilterEditNativeCTA", filterEditNativeCTA).apply();
                JSONObject saveImageSection = config.getJSONArray("save_image").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String saveImageNative = saveImageSection.getString("save_image_native");
                AppPrefs.preferences.edit().putString("setSaveImageNative", saveImageNative).apply();
                PrefsLoader.ensureLoaded();
                int saveImageNativeCTA = saveImageSection.getInt("save_image_native_CTA");
                AppPrefs.preferences.edit().putInt("SaveImageNativeCTA", saveImageNativeCTA).apply();
                // The view_image section's values are stored under setIdCardNative and
                // IdCardNativeCTA. Code that reads those keys gets view_image's values.
                JSONObject viewImageSection = config.getJSONArray("view_image").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String viewImageNative = viewImageSection.getString("view_image_native");
                AppPrefs.preferences.edit().putString("setIdCardNative", viewImageNative).apply();
                PrefsLoader.ensureLoaded();
                int viewImageNativeCTA = viewImageSection.getInt("view_image_native_CTA");
                AppPrefs.preferences.edit().putInt("IdCardNativeCTA", viewImageNativeCTA).apply();
            } catch (Exception e) {
                // Any exception ends up here, whether from parsing, from getString or from the
                // preference writes. It is only logged, and the writes already made stay in place.
                Log.i("config123", "dataDebug 00: " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            Log.i("config123", "dataDebug: ");
        }
    }

    /**
     * The interstitial result callback. The value is ignored, so every result moves on to the next
     * screen in the same way.
     */
    @Override
    public final void onResult(String value) {
        proceedToNextScreen();
    }

    /**
     * For non-premium users it navigates only while the fragment is visible and has a current
     * destination; otherwise the call does nothing. For premium users it always launches the
     * dashboard task, visible or not.
     */
    public final void proceedToNextScreen() {
        AppPrefs companion = MainActivity.appPrefs;
        PrefsLoader.ensureLoaded();
        if (!AppPrefs.isAppPurchased()) {
            // isVisible is false once the view is gone or the fragment is hidden, so a late ad or
            // click callback does nothing here.
            if (isVisible()) {
                PrefsLoader.ensureLoaded();
                NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                if (destination != null) {
                    // The current destination id is captured and then checked again right before
                    // navigating, so navigation happens only while the controller still reports
                    // that same destination.
                    int destinationId = destination.getId();
                    NavController navController = NavHostFragment.findNavController(this);
                    try {
                        Bundle bundle = new Bundle();
                        // Both premium screens receive this bundle, with callFrom set to Splash.
                        bundle.putString("callFrom", "Splash");
                        NavDestination currentDestination = navController.getCurrentDestination();
                        if (currentDestination != null && currentDestination.getId() == destinationId) {
                            try {
                                // The analytics event is logged before navigation, so it is
                                // recorded even if navigate then throws.
                                AppHelper.logEvent(activity, "Premium_splash");
                                SharedPreferences preferences = AppPrefs.preferences;
                                // Worked case: a stored 1 opens newPremiumFragment. A 0, which is
                                // also the default when remote config never wrote the key, opens
                                // newPremiumTrialFragment, and so does a 2.
                                if (preferences.getInt("setSplashPremiumPos", 0) == 1) {
                                    navController.navigate(R.id.newPremiumFragment, bundle);
                                } else {
                                    navController.navigate(R.id.newPremiumTrialFragment, bundle);
                                }
                            } catch (IllegalArgumentException e) {
                                // navigate throws IllegalArgumentException for a destination it
                                // cannot reach from the current one. That exception and every
                                // other one are only printed, and the fragment stays on screen.
                                e.printStackTrace();
                            } catch (IllegalStateException e) {
                                e.printStackTrace();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            // The dashboard task runs in the fragment's lifecycle scope, so it is cancelled if the
            // fragment is destroyed before it finishes.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new NavigateToDashboardTask(this, null));
        }
    }

    /**
     * onViewCreated calls this directly on the offline and premium paths, and the guard makes any
     * repeat call return at once. Each SDK step catches its own exceptions, so a failure in one
     * step does not stop the steps after it.
     */
    public final void initAds() {
        // getAndSet sets the flag and returns its old value in one atomic step, so if two calls
        // race, only the first one gets past this check.
        if (this.adsInitialized.getAndSet(true)) {
            return;
        }
        try {
            // A Firebase initialization error is printed, and setup carries on with Mobile Ads.
            FirebaseApp.initializeApp(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MobileAds.initialize(activity, new AdsInitListener());
        } catch (Exception e) {
            Log.d("remote", "onCreate: " + e.getMessage());
        }
        AppPrefs companion = MainActivity.appPrefs;
        PrefsLoader.ensureLoaded();
        if (AppPrefs.isAppPurchased()) {
            FragmentSplashBinding splashBinding = binding;
            if (splashBinding != null) {
                View actionText = splashBinding.actionText;
                if (actionText != null) {
                    // Premium users do not get the action text.
                    actionText.setVisibility(View.GONE);
                }
            }
        } else {
            // Non-premium users get the this_action text. On the offline path this replaces the
            // get_start text that onViewCreated set just before it called initAds.
            FragmentSplashBinding splashBinding = binding;
            TextView actionText;
            if (splashBinding != null) {
                actionText = splashBinding.actionText;
            } else {
                actionText = null;
            }
            if (actionText != null) {
                actionText.setText(getString(R.string.this_action));
            }
        }
        // The billing connection task starts on every initAds run, for premium users too.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConnectBillingTask(this, null));
        // Apply the remote config settings, then fetch and store the config values
        try {
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            // A one-second minimum fetch interval means almost every launch fetches from the
            // server instead of using cached values.
            settingsBuilder.setMinimumFetchIntervalInSeconds(1L);
            FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            // The settings are applied before the fetch below. The completion is handled by
            // RemoteConfigListener with this fragment.
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.setConfigSettingsAsync(settings);
            // The completion listener is built with this same remote config instance and this
            // fragment. Any exception raised while setting this up is logged below and does not
            // stop the rest of initAds.
            remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(0, remoteConfig, this));
        } catch (Exception e) {
            Log.i("config123", "dataDebug 01: " + e.getMessage());
            e.printStackTrace();
        }
        FragmentSplashBinding splashBinding = binding;
        if (splashBinding != null) {
            View supportText = splashBinding.supportTxtSplash;
            if (supportText != null) {
                // The support text and the continue button use the same listener class, told apart
                // only by the int passed: 0 here and 1 for the button.
                supportText.setOnClickListener(new SplashClickListener(this, 0));
            }
        }
        // Unlike the tasks above, this one runs on Dispatchers.getIO(), in the scope from LifecycleOwnerKt.getLifecycleScope(this), so it
        // ends with the fragment.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SplashProgressLoop(this, null));
        FragmentSplashBinding splashBinding2 = binding;
        if (splashBinding2 != null) {
            View continueBtn = splashBinding2.continueBtn;
            if (continueBtn != null) {
                // Both click listeners are set only when a binding exists; if initAds runs after
                // the view is destroyed, no listener is set.
                continueBtn.setOnClickListener(new SplashClickListener(this, 1));
            }
        }
    }

    /**
     * Shows the splash interstitial ad when it is due, or hides the progress bar and moves on. Any
     * exception also moves on, so a failed ad never leaves the user stuck on the splash.
     */
    public final void showSplashAdOrProceed() {
        try {
            // With no binding, which is the case once the view is destroyed, nothing happens here:
            // no ad is shown and no navigation takes place.
            FragmentSplashBinding splashBinding = binding;
            if (splashBinding != null) {
                // splashAdBeforePremium is false while the launch countdown is still above zero,
                // so no ad is due and the screen moves on at once.
                if (!splashAdBeforePremium) {
                    View progressBar = splashBinding.progressBar;
                    if (progressBar != null) {
                        // INVISIBLE, so the bar keeps its layout space.
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                    proceedToNextScreen();
                } else {
                    AdLoadingBinding adLoading = splashBinding.adLoading;
                    if (adLoading != null) {
                        ConstraintLayout adLoadingRoot = adLoading.root;
                        if (adLoadingRoot != null) {
                            // This fragment is passed as the AdResultCallback, and its onResult
                            // moves on to the next screen. If adLoading or its root is missing,
                            // nothing happens.
                            InterstitialAdHelper.showSplashAd(activity, adLoadingRoot, this);
                        }
                    }
                }
            }
        } catch (Exception e) {
            proceedToNextScreen();
            e.printStackTrace();
        }
    }

    /** The continue button: moves on as the progress reaching 100 does. */
    public final void onStartClicked() {
        showSplashAdOrProceed();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity. A context of any other type throws
        // ClassCastException during attach.
        activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The layout is inflated without attaching it to the container; the root returned below is
        // the one the fragment manager adds.
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        // missingId always holds the id about to be looked up. When a lookup returns null, control
        // drops out of the nesting and the exception at the end reports that id.
        int missingId = R.id.actionText;
        AppCompatTextView actionText = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.actionText);
        if (actionText != null) {
            // adLayout, adLayoutTop, adLoadingNative, adLoadingNativeTop, app_icon_,
            // app_name_splash, constraintLayout2, first_time_btn, progressLayout and
            // second_time_pro are only checked for presence and are not kept in the binding, but
            // the layout must still contain them.
            missingId = R.id.adLayout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.adLayout) != null) {
                missingId = R.id.adLayoutTop;
                if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.adLayoutTop) != null) {
                    missingId = R.id.adLoading;
                    View adLoadingView = ViewBindings.findChildViewById(view, R.id.adLoading);
                    if (adLoadingView != null) {
                        // adLoading is wrapped in its own nested binding; showSplashAdOrProceed
                        // later passes its root to the ad helper.
                        AdLoadingBinding adLoading = AdLoadingBinding.bind(adLoadingView);
                        missingId = R.id.adLoadingNative;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.adLoadingNative) != null) {
                            missingId = R.id.adLoadingNativeTop;
                            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.adLoadingNativeTop) != null) {
                                missingId = R.id.app_icon_;
                                if ((ImageView) ViewBindings.findChildViewById(view, R.id.app_icon_) != null) {
                                    missingId = R.id.app_name_splash;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.app_name_splash) != null) {
                                        missingId = R.id.constraintLayout2;
                                        if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout2) != null) {
                                            missingId = R.id.continueBtn;
                                            AppCompatButton continueBtn = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.continueBtn);
                                            if (continueBtn != null) {
                                                missingId = R.id.first_time_btn;
                                                if ((Button) ViewBindings.findChildViewById(view, R.id.first_time_btn) != null) {
                                                    missingId = R.id.nativeSplash;
                                                    FrameLayout nativeSplash = (FrameLayout) ViewBindings.findChildViewById(view, R.id.nativeSplash);
                                                    if (nativeSplash != null) {
                                                        missingId = R.id.nativeSplashTop;
                                                        FrameLayout nativeSplashTop = (FrameLayout) ViewBindings.findChildViewById(view,
                                                                R.id.nativeSplashTop);
                                                        if (nativeSplashTop != null) {
                                                            missingId = R.id.progressBar;
                                                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view,
                                                                    R.id.progressBar);
                                                            if (progressBar != null) {
                                                                missingId = R.id.progressLayout;
                                                                if ((ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                        R.id.progressLayout) != null) {
                                                                    missingId = R.id.progressText;
                                                                    TextView progressText = (TextView) ViewBindings.findChildViewById(view,
                                                                            R.id.progressText);
                                                                    if (progressText != null) {
                                                                        missingId = R.id.second_time_pro;
                                                                        if ((ProgressBar) ViewBindings.findChildViewById(view,
                                                                                R.id.second_time_pro) != null) {
                                                                            missingId = R.id.supportTxtSplash;
                                                                            TextView supportTxtSplash = (TextView) ViewBindings.findChildViewById(view,
                                                                                    R.id.supportTxtSplash);
                                                                            if (supportTxtSplash != null) {
                                                                                // Only here, when every view has been found, is
                                                                                // binding set and the root returned. The root must
                                                                                // be a ConstraintLayout, or this cast throws.
                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                binding = new FragmentSplashBinding(root, actionText,
                                                                                        adLoading, continueBtn, nativeSplash,
                                                                                        nativeSplashTop, progressBar, progressText,
                                                                                        supportTxtSplash);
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
        }
        // Worked case: if first_time_btn is absent, missingId is R.id.first_time_btn.
        // getResourceName gives the full name in the form package:id/first_time_btn, and that name
        // ends the message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        // binding is cleared before super, so ad, consent or coroutine callbacks that arrive after
        // this point find it null and skip their view work.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentSplashBinding splashBinding = binding;
        TextView actionText;
        if (splashBinding != null) {
            actionText = splashBinding.actionText;
        } else {
            actionText = null;
        }
        if (actionText != null) {
            // get_start is the first action text shown. initAds may later replace it with
            // this_action or hide the view for premium users.
            actionText.setText(getString(R.string.get_start));
        }
        AppPrefs companion = MainActivity.appPrefs;
        PrefsLoader.ensureLoaded();
        // Premium users skip the countdown and the consent request and go straight to initAds. The
        // static splashAdBeforePremium then keeps whatever value it already has, which is false in
        // a fresh process.
        if (!AppPrefs.isAppPurchased()) {
            if (AppHelper.isNetworkAvailable(activity)) {
                PrefsLoader.ensureLoaded();
                // Counts launches down until the splash interstitial ad is due
                if (!AppPrefs.isAppPurchased()) {
                    PrefsLoader.ensureLoaded();
                    SharedPreferences preferences = AppPrefs.preferences;
                    // Launch countdown with a default of 3. Each online, non-premium launch lowers
                    // it by one: 3 to 2, 2 to 1, 1 to 0. From the fourth such launch on it reads 0
                    // and is no longer lowered, so the splash ad stays due on every later launch.
                    if (preferences.getInt("SplashPremiumCounter", 3) != 0) {
                        PrefsLoader.ensureLoaded();
                        SharedPreferences preferences2 = AppPrefs.preferences;
                        // The count is read again and lowered by one. apply() saves it
                        // asynchronously, but later reads in this process see the new value at
                        // once.
                        int remaining = preferences2.getInt("SplashPremiumCounter", 3) - 1;
                        PrefsLoader.ensureLoaded();
                        SharedPreferences preferences3 = AppPrefs.preferences;
                        preferences3.edit().putInt("SplashPremiumCounter", remaining).apply();
                        splashAdBeforePremium = false;
                    } else {
                        splashAdBeforePremium = true;
                    }
                } else {
                    // Reached only if the purchase state reads differently between the two checks
                    // above; in that case no splash ad is due.
                    splashAdBeforePremium = false;
                }
                ConsentRequestParameters.Builder requestBuilder = new ConsentRequestParameters.Builder();
                // The consent request marks the user as not under the age of consent.
                requestBuilder.setTagForUnderAgeOfConsent(false);
                ConsentRequestParameters consentRequest = requestBuilder.build();
                ConsentInformation consent = UserMessagingPlatform.getConsentInformation(activity);
                consentInformation = consent;
                // Two separate ConsentListener instances, both built with this fragment, receive
                // the update's success and its failure.
                consent.requestConsentInfoUpdate(activity, consentRequest, new ConsentListener(this),
                        new ConsentListener(this));
            } else {
                // Offline: ads are set up without a consent request, and the toast is shown after
                // initAds. The countdown is not touched, so an offline launch does not count
                // toward the splash ad, and splashAdBeforePremium keeps its earlier value for this
                // process.
                initAds();
                Toast.makeText(activity, "No Internet Connection! ", Toast.LENGTH_SHORT).show();
            }
        } else {
            initAds();
        }
        // The activity-scoped adEvent LiveData is observed with the view lifecycle. The observer
        // is removed when the view is destroyed, and a recreated view registers a new one.
        LiveData<Event<Boolean>> uiState = viewModel.getValue().adEvent;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        SplashAdObserver callback = new SplashAdObserver(this, 13);
        // The same int, 13, is passed to both SplashAdObserver and ObserverWrapper; the observer
        // receives this fragment so its handling can act on it.
        uiState.observe(viewLifecycleOwner, new ObserverWrapper(13, callback));
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        // Registers an enabled back callback with the activity's dispatcher. Because it is bound to the view lifecycle, it is removed when the
        // view is destroyed.
        dispatcher.addCallback(viewLifecycleOwner1, new BlockingBackCallback(true));
    }
}
