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

import app.holder.NavigationHelper;
import app.onboarding.ExpandableBehavior;

import base.BaseFragment;

import callbacks.ObserverCallback;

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

import gc.h0_2;

import events.Event;

import java.util.concurrent.atomic.AtomicBoolean;

import loading.AdLoadingBinding;

import observers.ObserverWrapper;

import org.json.JSONObject;

import app.dashboard.util.AppPrefs;

import app.splash.AdsInitListener;
import app.splash.ConsentListener;
import app.splash.NavigateToDashboardTask;
import app.splash.ShowConsentFormTask;
import app.splash.SplashClickListener;
import app.splash.SplashProgressLoop;

import app.util.AppHelper;
import util.PrefsLoader;

import viewmodels.LanguageAdViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;

import x8.c_2;

/**
 * Splash screen. It counts launches toward the native ad, runs consent and ad setup, and stores
 * the remote config values in the app preferences. It then moves to a premium screen or the
 * dashboard. It receives interstitial results and ad load callbacks directly.
 */
public final class SplashFragment extends BaseFragment implements AdResultCallback, AdLoadListener {
    /**
     * Static, so the value set in onViewCreated outlives this fragment instance. showNativeAd
     * reads it to decide between showing the native ad and moving on.
     */
    public static boolean nativeAdDue;
    public FragmentSplashBinding binding;
    public Activity activity;
    public int progress;
    public ConsentInformation consentInformation;
    public ProductDetails weeklyDetails;
    public ProductDetails weeklyTrialDetails;
    /**
     * getAndSet lets initAds run its body once per instance. It is reached from several paths
     * (offline, premium, and possibly the consent callbacks), and a second call returns at once.
     */
    public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    public final Lazy<LanguageAdViewModel> viewModel = LazyKt.lazy(
            () -> new ViewModelProvider(requireActivity()).get(LanguageAdViewModel.class));

    // Reads the activated remote config JSON and stores its values in the app preferences
    public static final void applyRemoteConfig(FirebaseRemoteConfig remoteConfig, SplashFragment fragment, Task task) {
        // On a failed task nothing is stored, and the previous preference values remain.
        if (task.isSuccessful()) {
            remoteConfig.fetchAndActivate();
            try {
                String configKey = fragment.getString(R.string.remote_config);
                // A missing key gives "", which cannot be parsed as a JSON object, so the catch
                // stores nothing.
                String configString = remoteConfig.getString(configKey);
                JSONObject object = new JSONObject(configString);
                Log.i("config123", "FDS 01 " + object);
                // Each section is a JSON array of which only element 0 is read. A missing section,
                // an empty array or a missing key throws, and the catch below ends the method. The
                // keys written before the failure stay stored, and every key after it keeps its
                // old value.
                JSONObject jsonObject = object.getJSONArray("splash").getJSONObject(0);
                AppPrefs companion = MainActivity.appPrefs;
                // Every read of AppPrefs.preferences in this class is preceded by
                // PrefsLoader.ensureLoaded. Keep that pairing when adding keys.
                PrefsLoader.ensureLoaded();
                String jsonString = jsonObject.getString("splash_int");
                SharedPreferences sharedPreferences = AppPrefs.preferences;
                // The interstitial id is written first and read back right below, so the load uses
                // the value just fetched.
                sharedPreferences.edit().putString("setSplashInterstitial", jsonString).apply();
                Activity activity = fragment.activity;
                PrefsLoader.ensureLoaded();
                SharedPreferences sharedPreferences2 = AppPrefs.preferences;
                // This fragment is the load callback for the splash interstitial.
                InterstitialAdHelper.loadAdWithListener(activity,
                        String.valueOf(sharedPreferences2.getString("setSplashInterstitial", "")), fragment);
                PrefsLoader.ensureLoaded();
                int jsonInt = jsonObject.getInt("in_app_rating_dialog");
                SharedPreferences sharedPreferences3 = AppPrefs.preferences;
                sharedPreferences3.edit().putInt("getRatingDialog", jsonInt).apply();
                JSONObject jsonObject1 = object.getJSONArray("counter").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String jsonString2 = jsonObject1.getString("counter_int");
                SharedPreferences sharedPreferences4 = AppPrefs.preferences;
                sharedPreferences4.edit().putString("setCounterInterstitial", jsonString2).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt2 = jsonObject1.getInt("first_ad_value");
                SharedPreferences sharedPreferences5 = AppPrefs.preferences;
                sharedPreferences5.edit().putInt("FirstAD", jsonInt2).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt3 = jsonObject1.getInt("counter");
                SharedPreferences sharedPreferences6 = AppPrefs.preferences;
                sharedPreferences6.edit().putInt("ADCounter", jsonInt3).apply();
                JSONObject jsonObject2 = object.getJSONArray("screen_control").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                boolean jsonBoolean = jsonObject2.getBoolean("localize_screen_firstTime");
                SharedPreferences sharedPreferences7 = AppPrefs.preferences;
                sharedPreferences7.edit().putBoolean("setLocalizeFirstTime", jsonBoolean).apply();
                PrefsLoader.ensureLoaded();
                boolean jsonBoolean2 = jsonObject2.getBoolean("localize_screen_AllTime");
                SharedPreferences sharedPreferences8 = AppPrefs.preferences;
                sharedPreferences8.edit().putBoolean("setLocalizeAllTime", jsonBoolean2).apply();
                PrefsLoader.ensureLoaded();
                boolean jsonBoolean3 = jsonObject2.getBoolean("onboardOne_screen_firstTime");
                SharedPreferences sharedPreferences9 = AppPrefs.preferences;
                sharedPreferences9.edit().putBoolean("setOnBoardFirstTime", jsonBoolean3).apply();
                PrefsLoader.ensureLoaded();
                boolean jsonBoolean4 = jsonObject2.getBoolean("onboardOne_screen_AllTime");
                SharedPreferences sharedPreferences10 = AppPrefs.preferences;
                sharedPreferences10.edit().putBoolean("setOnBoardAllTime", jsonBoolean4).apply();
                PrefsLoader.ensureLoaded();
                boolean jsonBoolean5 = jsonObject2.getBoolean("rate_us_screen_firstTime");
                SharedPreferences sharedPreferences11 = AppPrefs.preferences;
                sharedPreferences11.edit().putBoolean("setRateUsControlFirst", jsonBoolean5).apply();
                PrefsLoader.ensureLoaded();
                boolean jsonBoolean6 = jsonObject2.getBoolean("rate_us_screen_AllTime");
                SharedPreferences sharedPreferences12 = AppPrefs.preferences;
                sharedPreferences12.edit().putBoolean("setRateUsControl", jsonBoolean6).apply();
                JSONObject jsonObject3 = object.getJSONArray("localization").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                boolean jsonBoolean7 = jsonObject3.getBoolean("localization_native_large");
                SharedPreferences sharedPreferences13 = AppPrefs.preferences;
                sharedPreferences13.edit().putBoolean("setLocalizationNativeLarge", jsonBoolean7).apply();
                PrefsLoader.ensureLoaded();
                String jsonString3 = jsonObject3.getString("localization_native");
                SharedPreferences sharedPreferences14 = AppPrefs.preferences;
                sharedPreferences14.edit().putString("setLocalizationNative", jsonString3).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt4 = jsonObject3.getInt("localization_native_CTA");
                SharedPreferences sharedPreferences15 = AppPrefs.preferences;
                sharedPreferences15.edit().putInt("LocalizationNativeCTA", jsonInt4).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt5 = jsonObject3.getInt("localization_apply_btn_control");
                SharedPreferences sharedPreferences16 = AppPrefs.preferences;
                sharedPreferences16.edit().putInt("LocalizationApplyBtnControl", jsonInt5).apply();
                JSONObject jsonObject4 = object.getJSONArray("dashboard").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String jsonString4 = jsonObject4.getString("dashboard_native");
                SharedPreferences sharedPreferences17 = AppPrefs.preferences;
                sharedPreferences17.edit().putString("setDashboardNative", jsonString4).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt6 = jsonObject4.getInt("dashboard_native_CTA");
                SharedPreferences sharedPreferences18 = AppPrefs.preferences;
                sharedPreferences18.edit().putInt("DashboardNativeCTA", jsonInt6).apply();
                JSONObject jsonObject5 = object.getJSONArray("setting").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String jsonString5 = jsonObject5.getString("setting_native");
                SharedPreferences sharedPreferences19 = AppPrefs.preferences;
                sharedPreferences19.edit().putString("setSettingNative", jsonString5).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt7 = jsonObject5.getInt("setting_native_CTA");
                SharedPreferences sharedPreferences20 = AppPrefs.preferences;
                sharedPreferences20.edit().putInt("SettingNativeCTA", jsonInt7).apply();
                JSONObject jsonObject6 = object.getJSONArray("onboard").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                boolean jsonBoolean8 = jsonObject6.getBoolean("onboard_skip_control");
                SharedPreferences sharedPreferences21 = AppPrefs.preferences;
                sharedPreferences21.edit().putBoolean("setOnBoardSkipControl", jsonBoolean8).apply();
                PrefsLoader.ensureLoaded();
                boolean jsonBoolean9 = jsonObject6.getBoolean("onboard_skip_animate_control");
                SharedPreferences sharedPreferences22 = AppPrefs.preferences;
                sharedPreferences22.edit().putBoolean("setOnBoardAnimateSkipControl", jsonBoolean9).apply();
                JSONObject jsonObject7 = object.getJSONArray("premium").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                boolean jsonBoolean10 = jsonObject7.getBoolean("cross_control");
                SharedPreferences sharedPreferences23 = AppPrefs.preferences;
                sharedPreferences23.edit().putBoolean("setLeftRight", jsonBoolean10).apply();
                PrefsLoader.ensureLoaded();
                // Read as a long and stored with putLong. Readers must use getLong for IconTime.
                long jsonLong = jsonObject7.getLong("cross_time");
                SharedPreferences sharedPreferences24 = AppPrefs.preferences;
                sharedPreferences24.edit().putLong("IconTime", jsonLong).apply();
                PrefsLoader.ensureLoaded();
                boolean jsonBoolean11 = jsonObject7.getBoolean("back_control");
                SharedPreferences sharedPreferences25 = AppPrefs.preferences;
                sharedPreferences25.edit().putBoolean("setPremiumBackControl", jsonBoolean11).apply();
                PrefsLoader.ensureLoaded();
                // Read later in proceedToNextScreen to pick the premium screen.
                int jsonInt8 = jsonObject7.getInt("premium_screen_control_splash");
                SharedPreferences sharedPreferences26 = AppPrefs.preferences;
                sharedPreferences26.edit().putInt("setSplashPremiumPos", jsonInt8).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt9 = jsonObject7.getInt("premium_screen_control_all");
                SharedPreferences sharedPreferences27 = AppPrefs.preferences;
                sharedPreferences27.edit().putInt("setAllPremiumPos", jsonInt9).apply();
                JSONObject jsonObject8 = object.getJSONArray("camera").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String jsonString6 = jsonObject8.getString("camera_native");
                SharedPreferences sharedPreferences28 = AppPrefs.preferences;
                sharedPreferences28.edit().putString("setCameraNative", jsonString6).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt10 = jsonObject8.getInt("camera_native_CTA");
                SharedPreferences sharedPreferences29 = AppPrefs.preferences;
                sharedPreferences29.edit().putInt("CameraNativeCTA", jsonInt10).apply();
                JSONObject jsonObject9 = object.getJSONArray("import_image").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String jsonString7 = jsonObject9.getString("import_image_native");
                SharedPreferences sharedPreferences30 = AppPrefs.preferences;
                sharedPreferences30.edit().putString("setImportImageNative", jsonString7).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt11 = jsonObject9.getInt("import_image_native_CTA");
                SharedPreferences sharedPreferences31 = AppPrefs.preferences;
                sharedPreferences31.edit().putInt("ImportImageNativeCTA", jsonInt11).apply();
                JSONObject jsonObject10 = object.getJSONArray("crop_image").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String jsonString8 = jsonObject10.getString("crop_image_native");
                SharedPreferences sharedPreferences32 = AppPrefs.preferences;
                sharedPreferences32.edit().putString("setCropImageNative", jsonString8).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt12 = jsonObject10.getInt("crop_image_native_CTA");
                SharedPreferences sharedPreferences33 = AppPrefs.preferences;
                sharedPreferences33.edit().putInt("CropImageNativeCTA", jsonInt12).apply();
                JSONObject jsonObject11 = object.getJSONArray("document_image").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String jsonString9 = jsonObject11.getString("document_image_native");
                SharedPreferences sharedPreferences34 = AppPrefs.preferences;
                sharedPreferences34.edit().putString("setDocumentImageNative", jsonString9).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt13 = jsonObject11.getInt("document_image_native_CTA");
                SharedPreferences sharedPreferences35 = AppPrefs.preferences;
                sharedPreferences35.edit().putInt("DocumentImageNativeCTA", jsonInt13).apply();
                JSONObject jsonObject12 = object.getJSONArray("filter_edit").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String jsonString10 = jsonObject12.getString("filter_edit_native");
                SharedPreferences sharedPreferences36 = AppPrefs.preferences;
                sharedPreferences36.edit().putString("setFilterEditNative", jsonString10).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt14 = jsonObject12.getInt("filter_edit_native_CTA");
                SharedPreferences sharedPreferences37 = AppPrefs.preferences;
                sharedPreferences37.edit().putInt("FilterEditNativeCTA", jsonInt14).apply();
                JSONObject jsonObject13 = object.getJSONArray("save_image").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String jsonString11 = jsonObject13.getString("save_image_native");
                SharedPreferences sharedPreferences38 = AppPrefs.preferences;
                sharedPreferences38.edit().putString("setSaveImageNative", jsonString11).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt15 = jsonObject13.getInt("save_image_native_CTA");
                SharedPreferences sharedPreferences39 = AppPrefs.preferences;
                sharedPreferences39.edit().putInt("SaveImageNativeCTA", jsonInt15).apply();
                JSONObject jsonObject14 = object.getJSONArray("view_image").getJSONObject(0);
                PrefsLoader.ensureLoaded();
                String jsonString12 = jsonObject14.getString("view_image_native");
                SharedPreferences sharedPreferences40 = AppPrefs.preferences;
                // The view_image section is stored under the IdCard preference names. Readers look
                // it up by those keys.
                sharedPreferences40.edit().putString("setIdCardNative", jsonString12).apply();
                PrefsLoader.ensureLoaded();
                int jsonInt16 = jsonObject14.getInt("view_image_native_CTA");
                SharedPreferences sharedPreferences41 = AppPrefs.preferences;
                sharedPreferences41.edit().putInt("IdCardNativeCTA", jsonInt16).apply();
            } catch (Exception e) {
                Log.i("config123", "dataDebug 00: " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            Log.i("config123", "dataDebug: ");
        }
    }

    /**
     * The result value is ignored; any outcome continues the same way.
     */
    @Override
    public final void onResult(String value) {
        proceedToNextScreen();
    }

    /**
     * Moves on from the splash. Non-premium users get a premium screen, but only while this
     * fragment is visible and a current destination exists; otherwise the call does nothing.
     */
    public final void proceedToNextScreen() {
        AppPrefs companion = MainActivity.appPrefs;
        PrefsLoader.ensureLoaded();
        if (!AppPrefs.isAppPurchased()) {
            if (isVisible()) {
                PrefsLoader.ensureLoaded();
                NavDestination destination = NavigationHelper.findNavController(this).getCurrentDestination();
                if (destination != null) {
                    int destinationId = destination.getId();
                    Activity currentActivity = activity;
                    // Any navigation exception is printed and swallowed, so the user stays on the
                    // splash.
                    NavController navController = NavigationHelper.findNavController(this);
                    try {
                        Bundle bundle = new Bundle();
                        // Tells the premium screen that it was opened from the splash.
                        bundle.putString("callFrom", "Splash");
                        NavDestination currentDestination = navController.getCurrentDestination();
                        // The current destination is read again and compared with the id taken
                        // above. Navigation happens only while it still matches.
                        if (currentDestination != null && currentDestination.getId() == destinationId) {
                            try {
                                AppHelper.logEvent(currentActivity, "Premium_splash");
                                SharedPreferences preferences = AppPrefs.preferences;
                                // The value comes from premium_screen_control_splash in the remote
                                // config. Exactly 1 opens newPremiumFragment; any other value,
                                // including the default 0 when unset, opens
                                // newPremiumTrialFragment.
                                if (preferences.getInt("setSplashPremiumPos", 0) == 1) {
                                    navController.navigate(R.id.newPremiumFragment, bundle);
                                } else {
                                    navController.navigate(R.id.newPremiumTrialFragment, bundle);
                                }
                            } catch (IllegalArgumentException e) {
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
            // Premium users never see the premium screen. The dashboard navigation runs through
            // NavigateToDashboardTask, and the visibility check above does not apply here.
            c_2.m(rc.k_2.m(this), null, new NavigateToDashboardTask(this, null), 3);
        }
    }

    /**
     * Sets up ads, consent, remote config, the progress loop and click handlers. Only the first
     * call per fragment instance does anything.
     */
    public final void initAds() {
        if (this.adsInitialized.getAndSet(true)) {
            return;
        }
        try {
            Activity currentActivity = activity;
            // A failure here is only printed, so the MobileAds initialization below is still
            // attempted.
            FirebaseApp.initializeApp(currentActivity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            Activity currentActivity = activity;
            MobileAds.initialize(currentActivity, new AdsInitListener());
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
                    // 8 is View.GONE. Premium users do not get the action text.
                    actionText.setVisibility(8);
                }
            }
        } else {
            FragmentSplashBinding splashBinding = binding;
            TextView actionText;
            if (splashBinding != null) {
                actionText = splashBinding.actionText;
            } else {
                actionText = null;
            }
            if (actionText != null) {
                // This replaces the get_start text that onViewCreated sets first.
                actionText.setText(getString(R.string.this_action));
            }
        }
        // The consent form task starts on every initAds run, for premium users too.
        c_2.m(rc.k_2.m(this), null, new ShowConsentFormTask(this, null), 3);
        // Apply the remote config settings, then fetch and store the config values
        try {
            FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
            settingsBuilder.setMinimumFetchIntervalInSeconds(1L);
            FirebaseRemoteConfigSettings settings = settingsBuilder.build();
            // The settings are applied before the fetch below. The completion is handled by
            // RemoteConfigListener with this fragment.
            FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
            remoteConfig.setConfigSettingsAsync(settings);
            remoteConfig.fetchAndActivate().addOnCompleteListener(new RemoteConfigListener(0, remoteConfig, this));
        } catch (Exception e) {
            Log.i("config123", "dataDebug 01: " + e.getMessage());
            e.printStackTrace();
        }
        FragmentSplashBinding splashBinding = binding;
        if (splashBinding != null) {
            View supportText = splashBinding.supportTxtSplash;
            if (supportText != null) {
                // Index 0 selects the support-text behavior of SplashClickListener; index 1 below
                // selects the continue button's behavior.
                supportText.setOnClickListener(new SplashClickListener(this, 0));
            }
        }
        // Unlike the tasks above, this one runs on h0_2.b, in the scope from rc.k_2.m(this), so it
        // ends with the fragment.
        c_2.m(rc.k_2.m(this), h0_2.b, new SplashProgressLoop(this, null), 2);
        FragmentSplashBinding splashBinding2 = binding;
        if (splashBinding2 != null) {
            View continueBtn = splashBinding2.continueBtn;
            if (continueBtn != null) {
                continueBtn.setOnClickListener(new SplashClickListener(this, 1));
            }
        }
    }

    /**
     * Shows the splash native ad when it is due, or hides the progress bar and moves on. Any
     * exception also moves on, so a failed ad never leaves the user stuck on the splash.
     */
    public final void showNativeAd() {
        try {
            FragmentSplashBinding splashBinding = binding;
            if (splashBinding != null) {
                if (!nativeAdDue) {
                    View progressBar = splashBinding.progressBar;
                    if (progressBar != null) {
                        // 4 is View.INVISIBLE, so the bar keeps its layout space.
                        progressBar.setVisibility(4);
                    }
                    proceedToNextScreen();
                } else {
                    AdLoadingBinding adLoading = splashBinding.adLoading;
                    if (adLoading != null) {
                        ConstraintLayout adLoadingRoot = (ConstraintLayout) adLoading.root;
                        if (adLoadingRoot != null) {
                            Activity currentActivity = activity;
                            // This fragment is passed as the callback, so the ad result arrives in
                            // onAdResult.
                            InterstitialAdHelper.showSplashAd(currentActivity, adLoadingRoot, this);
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
        showNativeAd();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The fragment assumes it is attached to an Activity; any other Context fails this cast.
        activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // Views are bound by hand. missingId always holds the id currently being looked up, so the
        // exception at the end names the first view that is missing.
        View view = inflater.inflate(R.layout.fragment_splash, container, false);
        int missingId = R.id.actionText;
        AppCompatTextView actionText = (AppCompatTextView) a0.g_2.i(view, R.id.actionText);
        if (actionText != null) {
            missingId = R.id.adLayout;
            // Some views are only checked for presence and not kept in the binding. The layout
            // must still contain them, or inflation fails.
            if ((ConstraintLayout) a0.g_2.i(view, R.id.adLayout) != null) {
                missingId = R.id.adLayoutTop;
                if ((ConstraintLayout) a0.g_2.i(view, R.id.adLayoutTop) != null) {
                    missingId = R.id.adLoading;
                    View adLoadingView = a0.g_2.i(view, R.id.adLoading);
                    if (adLoadingView != null) {
                        AdLoadingBinding adLoading = AdLoadingBinding.bind(adLoadingView);
                        missingId = R.id.adLoadingNative;
                        if ((RelativeLayout) a0.g_2.i(view, R.id.adLoadingNative) != null) {
                            missingId = R.id.adLoadingNativeTop;
                            if ((RelativeLayout) a0.g_2.i(view, R.id.adLoadingNativeTop) != null) {
                                missingId = R.id.app_icon_;
                                if ((ImageView) a0.g_2.i(view, R.id.app_icon_) != null) {
                                    missingId = R.id.app_name_splash;
                                    if ((TextView) a0.g_2.i(view, R.id.app_name_splash) != null) {
                                        missingId = R.id.constraintLayout2;
                                        if ((ConstraintLayout) a0.g_2.i(view, R.id.constraintLayout2) != null) {
                                            missingId = R.id.continueBtn;
                                            AppCompatButton continueBtn = (AppCompatButton) a0.g_2.i(view, R.id.continueBtn);
                                            if (continueBtn != null) {
                                                missingId = R.id.first_time_btn;
                                                if ((Button) a0.g_2.i(view, R.id.first_time_btn) != null) {
                                                    missingId = R.id.nativeSplash;
                                                    FrameLayout nativeSplash = (FrameLayout) a0.g_2.i(view, R.id.nativeSplash);
                                                    if (nativeSplash != null) {
                                                        missingId = R.id.nativeSplashTop;
                                                        FrameLayout nativeSplashTop = (FrameLayout) a0.g_2.i(view,
                                                                R.id.nativeSplashTop);
                                                        if (nativeSplashTop != null) {
                                                            missingId = R.id.progressBar;
                                                            ProgressBar progressBar = (ProgressBar) a0.g_2.i(view,
                                                                    R.id.progressBar);
                                                            if (progressBar != null) {
                                                                missingId = R.id.progressLayout;
                                                                if ((ConstraintLayout) a0.g_2.i(view,
                                                                        R.id.progressLayout) != null) {
                                                                    missingId = R.id.progressText;
                                                                    TextView progressText = (TextView) a0.g_2.i(view,
                                                                            R.id.progressText);
                                                                    if (progressText != null) {
                                                                        missingId = R.id.second_time_pro;
                                                                        if ((ProgressBar) a0.g_2.i(view,
                                                                                R.id.second_time_pro) != null) {
                                                                            missingId = R.id.supportTxtSplash;
                                                                            TextView supportTxtSplash = (TextView) a0.g_2.i(view,
                                                                                    R.id.supportTxtSplash);
                                                                            if (supportTxtSplash != null) {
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
        // The error message reports the resource name of the missing view rather than its raw id.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroyView() {
        // The binding is dropped with the view, while ad callbacks, the progress loop and consent
        // results can still arrive later. That is why every binding access in this class checks
        // for null.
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
            // This is the initial text. initAds later replaces it for non-premium users and hides
            // it for premium users.
            actionText.setText(getString(R.string.get_start));
        }
        AppPrefs companion = MainActivity.appPrefs;
        PrefsLoader.ensureLoaded();
        if (!AppPrefs.isAppPurchased()) {
            Activity currentActivity = activity;
            // The consent flow runs only for non-premium users who are online. Offline and premium
            // users go straight to initAds.
            if (AppHelper.isNetworkAvailable(currentActivity)) {
                PrefsLoader.ensureLoaded();
                // Counts launches down until the splash native ad is due
                if (!AppPrefs.isAppPurchased()) {
                    PrefsLoader.ensureLoaded();
                    SharedPreferences preferences = AppPrefs.preferences;
                    // Launch countdown with a default of 3. Each online, non-premium launch lowers
                    // it by one: 3 to 2, 2 to 1, 1 to 0. From the fourth such launch on it reads 0
                    // and is no longer lowered, so the native ad stays due on every later launch.
                    if (preferences.getInt("SplashPremiumCounter", 3) != 0) {
                        PrefsLoader.ensureLoaded();
                        SharedPreferences preferences2 = AppPrefs.preferences;
                        // The value is read twice before writing. Only this block updates the
                        // counter.
                        int remaining = preferences2.getInt("SplashPremiumCounter", 3) - 1;
                        PrefsLoader.ensureLoaded();
                        SharedPreferences preferences3 = AppPrefs.preferences;
                        preferences3.edit().putInt("SplashPremiumCounter", remaining).apply();
                        // The counter was still above zero on this launch, so the ad is not due
                        // yet.
                        nativeAdDue = false;
                    } else {
                        nativeAdDue = true;
                    }
                } else {
                    nativeAdDue = false;
                }
                ConsentRequestParameters.Builder requestBuilder = new ConsentRequestParameters.Builder();
                requestBuilder.setTagForUnderAgeOfConsent(false);
                ConsentRequestParameters consentRequest = requestBuilder.build();
                Activity consentActivity = activity;
                // Kept in the field so it outlives this method.
                ConsentInformation consent = UserMessagingPlatform.getConsentInformation(consentActivity);
                consentInformation = consent;
                Activity requestActivity = activity;
                // The same ConsentListener type is given for both the success and the failure
                // callback.
                consent.requestConsentInfoUpdate(requestActivity, consentRequest, new ConsentListener(this),
                        new ConsentListener(this));
            } else {
                // Offline, ads are still initialized. Without a connection, the remote config
                // fetch inside initAds cannot refresh the stored values.
                initAds();
                Activity toastActivity = activity;
                // 0 is Toast.LENGTH_SHORT.
                Toast.makeText(toastActivity, "No Internet Connection! ", 0).show();
            }
        } else {
            initAds();
        }
        LiveData<Event<Boolean>> uiState = viewModel.getValue().adEvent;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        ObserverCallback callback = new ObserverCallback(this, 13);
        // The observer is bound to the view lifecycle, so it stops receiving updates after
        // onDestroyView.
        uiState.observe(viewLifecycleOwner, new ObserverWrapper(13, callback));
        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        // Registers an enabled back callback with the activity's dispatcher. Because it is bound to the view lifecycle, it is removed when the
        // view is destroyed.
        dispatcher.addCallback(viewLifecycleOwner1, new ExpandableBehavior(true));
    }
}
