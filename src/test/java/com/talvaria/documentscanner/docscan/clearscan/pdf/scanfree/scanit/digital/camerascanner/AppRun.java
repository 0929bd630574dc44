package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import ads.state.AdStateHolder;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.splash.SplashFragment;

/** Test helpers: start the app, let it run, and read where it is. */
final class AppRun {

    private AppRun() {
    }

    /** A fresh ad state (it is static, so it outlives a test) and the real MainActivity started, online. */
    static MainActivity start() {
        return start(true);
    }

    static MainActivity start(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (online) {
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            Shadows.shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            Shadows.shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        } else {
            Shadows.shadowOf(manager).setActiveNetworkInfo(null);
        }
        AdStateHolder.interstitialAd = null;
        AdStateHolder.adShownOnce = false;
        AdStateHolder.isShowingAd = false;
        AdStateHolder.firstAdCounter = 1;
        AdStateHolder.adCounter = 1;
        SplashFragment.splashAdBeforePremium = false;
        // FileProvider keeps the roots it read, with the data folder of the test that first shared.
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Lets app time pass until done: the background threads get a moment, then the main looper runs
     * up to its next due task, 20 ms at most: app time runs about five times as fast as real time, so
     * the coroutines on background threads keep up.
     */
    static boolean runUntil(BooleanSupplier done, long maxMillis) {
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        long end = SystemClock.uptimeMillis() + maxMillis;
        while (!done.getAsBoolean() && SystemClock.uptimeMillis() < end) {
            sleep();
            looper.idle();
            long next = looper.getNextScheduledTaskTime().toMillis();
            long step = next == 0 ? 20 : Math.min(Math.max(next - SystemClock.uptimeMillis(), 0), 20);
            looper.idleFor(Math.min(step, end - SystemClock.uptimeMillis()), TimeUnit.MILLISECONDS);
        }
        return done.getAsBoolean();
    }

    private static void sleep() {
        try {
            Thread.sleep(4);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    static NavHostFragment host(MainActivity activity) {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    static int screen(MainActivity activity) {
        return host(activity).getNavController().getCurrentDestination().getId();
    }

    static Fragment shown(MainActivity activity) {
        return host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
