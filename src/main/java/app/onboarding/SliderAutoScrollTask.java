/*
 * Runs periodically on a Timer thread to advance the onboarding slider. It steps the fragment's
 * currentIndex through 0, 1, 2 and back to 0. It then posts a DelayedNavigationTask with code 8 to
 * the UI thread through the fragment's activity.
 */
package app.onboarding;

import android.app.Activity;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.onboardSlider.OnBoardSliderFragment;

import java.util.TimerTask;

import tasks.DelayedNavigationTask;
import kotlin.jvm.internal.Intrinsics;

public final class SliderAutoScrollTask extends TimerTask {
    public static final int START_INDEX = 0;
    public final OnBoardSliderFragment fragment;

    public SliderAutoScrollTask(OnBoardSliderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        OnBoardSliderFragment fragment = this.fragment;
        // The index is incremented in place and wraps after 2: from 2 it becomes 3 and is reset to
        // 0. This happens off the UI thread and before the activity check, so the index advances
        // even when the run then throws.
        int currentIndex = ++fragment.currentIndex;
        if (currentIndex > 2) {
            fragment.currentIndex = 0;
        }
        Activity activity = this.fragment.activity;
        if (activity != null) {
            activity.runOnUiThread(new DelayedNavigationTask(this.fragment, 8));
        } else {
            // A null activity raises Kotlin's uninitialized-property exception for "activity"
            // instead of posting.
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }
    }
}
