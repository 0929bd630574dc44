/*
 * Shows one scanned page image and lets the user filter, rotate, crop or save it, with the work
 * split between one string-driven dispatcher and background coroutines. onViewCreated reads the
 * file paths from the arguments, starts the image load and an initial load task, and wires every
 * button. Action strings reach handleAction either directly or through onResult, once the ad
 * helper called from startEditing reports back. Filter, rotate and save actions run as coroutines
 * on the IO dispatcher in the view's lifecycle scope, and applyFilter holds the OpenCV pixel work.
 * onDestroyView nulls the binding, so every view access checks it first.
 */
package com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.edit;

import loading.AdLoadingBinding;

import ads.interstitial.AdResultCallback;
import ads.interstitial.InterstitialAdHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import kotlin.Lazy;

import androidx.activity.OnBackPressedDispatcher;

import base.BaseFragment;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import observers.ImageObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.crop.CropBitmapTarget;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;

import viewmodel.CameraViewModel;

import cvtypes.MatTypes;
import org.opencv.core.MatOfFloat;
import org.opencv.core.Scalar;

import databinding.EditBinding;

import tasks.DelayedNavigationTask;

import editactions.AutoFilterTask;
import editactions.CropTask;
import editactions.EditClickListener;
import editactions.InitialLoadTask;
import editactions.MagicFilterTask;
import editactions.PerfectFilterTask;
import editactions.RotateLeftTask;
import editactions.RotateTask;
import editactions.SaveImageTask;
import editactions.SparkleFilterTask;

import org.opencv.core.MatOfInt;

import kotlin.jvm.internal.Reflection;

import app.util.AppHelper;
import app.util.AppUtils;

import app.opencv.histogram.HistogramState;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import viewmodels.LanguageAdViewModel;

import nativebinding.NativeAdLayoutBinding;

import app.ads.NativeAdLoader;

import navhost.NavControllerProvider;

import androidx.navigation.NavDestination;

import observers.ObserverWrapper;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.imgproc.CLAHE;
import org.opencv.imgproc.Imgproc;

import app.dashboard.util.AppPrefs;

import kotlin.ranges.IntRange;

import kotlin.text.StringsKt;

import toolbar.ToolbarBinding;
import android.widget.Toast;
import androidx.fragment.app.ScreenBackCallback;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


/**
 * Implements AdResultCallback so the interstitial helper can hand an action string back through
 * onResult. The fields are public, so the task, listener and observer objects built with this
 * fragment as an argument can read and write them directly.
 */
public final class EditFragment extends BaseFragment implements AdResultCallback {
    /**
     * Scoped to the host activity's ViewModelStore, so other fragments of the same activity get
     * the same CameraViewModel instance. The Lazy resolves on its first getValue, which calls
     * requireActivity and so needs the fragment to be attached by then.
     */
    public final Lazy cameraViewModel;
    /**
     * Non-null only from onCreateView until onDestroyView. Coroutines and callbacks that outlive
     * the view see null here, which is why every access in this class checks it before touching a
     * view.
     */
    public EditBinding binding;
    /**
     * The bitmap the rotate actions depend on: when it is null, handleAction shows a no-image
     * toast instead of launching a rotate task. The Original action points it back at
     * originalBitmap, and a failed rotate launch puts it back on screen.
     */
    public Bitmap currentBitmap;
    /**
     * Built from the parentFilePath argument in onViewCreated; its name becomes the toolbar title.
     */
    public File parentFile;
    /**
     * Built from the imageFilePath argument in onViewCreated and loaded from disk through Glide.
     */
    public File imageFile;
    /**
     * Cleared by the Original action when the view goes back to originalBitmap.
     */
    public boolean hasEdits;
    /**
     * The unfiltered image that the Original action shows again, and that the failure paths of the
     * filter launches put back on screen.
     */
    public Bitmap originalBitmap;
    /**
     * Activity-scoped in the same way as cameraViewModel; its adEvent LiveData is observed for
     * each new view in onViewCreated.
     */
    public final Lazy adViewModel;
    /**
     * Read from the imagePosition argument in onViewCreated; it ends as 0 when the argument is
     * absent.
     */
    public int imagePosition;
    public final String emptyText;
    /**
     * Starts true; scheduleDismissLoading sets it to false before it posts its delayed task.
     */
    public boolean ready;
    /**
     * Delay in milliseconds that scheduleDismissLoading hands to postDelayed, so the posted task
     * runs half a second later.
     */
    public final long delayMillis;
    public final String TAG;
    /**
     * Used only by the Perfect filter, whose prepareBitmap step runs before any OpenCV work.
     */
    public final AppHelper imageHelper;
    /**
     * Set in onAttach and used as the Context for toasts, event logging, Glide, preferences and
     * both ad helpers.
     */
    public Activity activity;
    public static final int DEFAULT_POSITION = 0;

    public EditFragment() {
        // Each lambda supplies the activity's store, default creation extras or default factory,
        // so nothing is looked up until the Lazy is first read; building the fragment never
        // touches the activity.
        this.cameraViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(CameraViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());
        this.adViewModel = FragmentViewModelLazyKt.createViewModelLazy(
                this, Reflection.getOrCreateKotlinClass(LanguageAdViewModel.class), () -> requireActivity().getViewModelStore(), () -> requireActivity().getDefaultViewModelCreationExtras(), () -> requireActivity().getDefaultViewModelProviderFactory());

        this.emptyText = "";
        this.imageHelper = new AppHelper(20);
        this.ready = true;
        this.delayMillis = 500L;
        this.TAG = "EditFragment";
    }

    /**
     * Turns a filter name into a processed bitmap: the input is copied into an OpenCV Mat,
     * processed, and copied into a new RGB_565 bitmap. The switch compares hash codes first and
     * then confirms with equals, so a name with a matching hash but different text returns the
     * input unchanged. Known filters return null for a null input; Original and unknown names
     * return the input object itself, which may be null. The fragment argument is read only for
     * its imageHelper.
     */
    public static final Bitmap applyFilter(EditFragment fragment, Bitmap bitmap, String filterName) {
        Bitmap result = bitmap;
        // Loop index for the Magic filter's largest-bucket search further down; it starts at 0 so
        // all five buckets are compared.
        int bucket = 0;
        switch (filterName.hashCode()) {
            case -1553620665:
                if (!filterName.equals("filterAuto")) {
                    return result;
                }
                if (bitmap != null) {
                    // bitmapToMat fills the Mat as four 8-bit RGBA channels sized to the bitmap,
                    // so the output size is read back from the Mat's cols and rows rather than
                    // from the arguments given here.
                    Mat autoMat = new Mat(bitmap.getWidth(), bitmap.getHeight(), MatTypes.IMAGE);
                    Utils.bitmapToMat(bitmap, autoMat);
                    // Gain 1.0 with an offset of 40 brightens every channel evenly, and 8-bit
                    // values saturate at 255: 100 becomes 140, 230 becomes 255, and alpha stays at
                    // 255.
                    autoMat.convertTo(autoMat, -1, 1.0d, 40.0d);
                    // RGB_565 keeps no alpha channel, so every filter output is an opaque bitmap,
                    // whatever the input held.
                    result = Bitmap.createBitmap(autoMat.cols(), autoMat.rows(), Bitmap.Config.RGB_565);
                    Utils.matToBitmap(autoMat, result);
                    // Mat pixel memory is native and is not reclaimed promptly by the Java garbage
                    // collector, so each Mat is released as soon as its pixels have been copied
                    // out.
                    autoMat.release();
                    return result;
                }
                return null;
            case -1378077323:
                if (!filterName.equals("filterPerfect")) {
                    return result;
                }
                if (bitmap != null) {
                    AppHelper imageHelper = fragment.imageHelper;
                    // The Perfect filter works entirely on the prepared bitmap instead of the
                    // input, and both its Mat and its output dimensions come from that prepared
                    // image.
                    Bitmap prepared = imageHelper.prepareBitmap(bitmap);
                    Mat hsv = new Mat(prepared.getWidth(), prepared.getHeight(), MatTypes.IMAGE);
                    Utils.bitmapToMat(prepared, hsv);
                    // After conversion the planes are hue, saturation and value at indexes 0, 1
                    // and 2, which the split below relies on.
                    Imgproc.cvtColor(hsv, hsv, Imgproc.COLOR_BGR2HSV);
                    ArrayList channels = new ArrayList();
                    ArrayList valueChannels = new ArrayList();
                    ArrayList mergedChannels = new ArrayList();
                    // mergedChannels receives hue and saturation at indexes 0 and 1 before the
                    // loop, so the processed value plane added inside the loop lands at index 2
                    // and merge rebuilds a valid three-plane HSV image.
                    Core.split(hsv, channels);
                    valueChannels.add(channels.get(2));
                    mergedChannels.add(0, channels.get(0));
                    mergedChannels.add(1, channels.get(1));
                    // valueChannels holds only the value plane, so this loop body runs exactly
                    // once.
                    Iterator it = valueChannels.iterator();
                    while (it.hasNext()) {
                        Mat valueChannel = (Mat) it.next();
                        Mat background = new Mat();
                        // Dilation with a 7 by 7 kernel of ones, then a median blur of aperture
                        // 21, spreads bright paper over thin dark strokes and smooths the result
                        // into an estimate of the page background.
                        Imgproc.dilate(valueChannel, background, Mat.ones(7, 7, MatTypes.IMAGE));
                        Imgproc.medianBlur(background, background, 21);
                        Mat difference = new Mat();
                        // Each pixel's distance from the background is then inverted to 255 minus
                        // that distance: a stroke pixel at 200 over a background of 230 gives 30
                        // and then 225, while plain paper equal to its background becomes 255.
                        Core.absdiff(valueChannel, background, difference);
                        Core.bitwise_not(difference, difference);
                        Mat normalized = difference.clone();
                        // Min-max normalisation stretches the inverted plane so its darkest pixel
                        // maps to 0 and its brightest to 255; values that spanned 150 to 255 are
                        // spread over the full range, which deepens the strokes.
                        Core.normalize(difference, normalized, 0.0d, 255.0d, Core.NORM_MINMAX, MatTypes.IMAGE);
                        mergedChannels.add(normalized);
                        // Only the intermediates are released here; the normalised plane stays
                        // alive because mergedChannels still holds it for the merge.
                        background.release();
                        difference.release();
                    }
                    Mat merged = new Mat();
                    Core.merge(mergedChannels, merged);
                    // The split produced only three planes, so the converted image has three
                    // colour channels and no alpha.
                    Imgproc.cvtColor(merged, merged, Imgproc.COLOR_HSV2BGR);
                    // Width and height come from hsv, the prepared image, while the pixels
                    // come from merged. Both derive from the same prepared bitmap, so the sizes
                    // agree.
                    result = Bitmap.createBitmap(hsv.cols(), hsv.rows(), Bitmap.Config.RGB_565);
                    Utils.matToBitmap(merged, result);
                    hsv.release();
                    merged.release();
                    // channels holds the three split planes, and the hue and saturation entries of
                    // mergedChannels are those same objects, as is the one entry of valueChannels.
                    // Releasing channels plus index 2 of mergedChannels therefore frees each plane
                    // exactly once.
                    for (Object channel : channels) ((Mat) channel).release();
                    ((Mat) mergedChannels.get(2)).release();
                    return result;
                }
                return null;
            case -907126507:
                if (!filterName.equals("filterMagic")) {
                    return result;
                }
                if (bitmap != null) {
                    // magicMat is the image that is enhanced and returned; hsvMat below is a
                    // second copy of the same bitmap used only to build the brightness histogram.
                    Mat magicMat = new Mat(bitmap.getWidth(), bitmap.getHeight(), MatTypes.IMAGE);
                    Utils.bitmapToMat(bitmap, magicMat);
                    // Only the first two values of HistogramState.ranges are copied into the range
                    // that calcHist receives.
                    float[] range = Arrays.copyOf(HistogramState.ranges, 2);
                    MatOfFloat rangesMat = new MatOfFloat(range);
                    Mat hist = new Mat();
                    Mat hsvMat = new Mat(bitmap.getWidth(), bitmap.getHeight(), MatTypes.IMAGE);
                    Utils.bitmapToMat(bitmap, hsvMat);
                    // With fewer than three channels the whole histogram step is skipped, so bins,
                    // maxValue and minValue keep whatever they held from an earlier call, and the
                    // gain below is chosen from that.
                    if (hsvMat.channels() >= 3) {
                        Imgproc.cvtColor(hsvMat, hsvMat, Imgproc.COLOR_BGR2HSV);
                        ArrayList hsvChannels = new ArrayList();
                        Core.split(hsvMat, hsvChannels);
                        int[] channelIndexes = {2};
                        MatOfInt channelsMat = new MatOfInt(channelIndexes);
                        Mat mask = new Mat();
                        int[] histSize = {256};
                        // Histogram of channel index 2, the value plane, with 256 bins and an
                        // empty mask, so every pixel is counted.
                        Imgproc.calcHist(hsvChannels, channelsMat, mask, hist, new MatOfInt(histSize), rangesMat);
                        // A four-component zero fill for a 400 by 512 Mat that is built only so
                        // its row count can serve as the normalisation ceiling.
                        Scalar scalarValue = new Scalar(0.0d);
                        scalarValue.val = new double[]{0.0d, 0.0d, 0.0d, 0.0d};
                        // Min-max normalisation rescales the counts so the fullest level becomes
                        // 400, the row count of that Mat, and the emptiest becomes 0.
                        Core.normalize(hist, hist, 0.0d, new Mat(400, 512, MatTypes.CANVAS, scalarValue).rows(), Core.NORM_MINMAX);
                        // Copies the normalised counts out as floats; one channel of 256 bins
                        // gives 256 entries, indexed by brightness level.
                        float[] histValues = new float[(int) (hist.total() * hist.channels())];
                        hist.get(0, 0, histValues);
                        // Sum the histogram into five buckets of 51 values each
                        for (int level = 1; level < 256; level++) {
                            // Level 0 is never read. Levels 1 to 51 feed bin 0, 52 to 102 bin 1,
                            // 103 to 153 bin 2, 154 to 203 bin 3 and 204 to 255 bin 4; each bin
                            // stores its running sum divided by 51 with integer division. Example:
                            // 51 levels each rounding to 200 sum to 10200, stored as 200.
                            int count = Math.round(histValues[level]);
                            if (level < 52) {
                                // bucketCount is a static running total in HistogramState; it is
                                // zeroed each time a bin closes, and level 255 always closes the
                                // last one, so a full pass leaves it at 0.
                                HistogramState.bucketCount += count;
                                if (level == 51) {
                                    HistogramState.bins[0] = HistogramState.bucketCount / 51;
                                    HistogramState.bucketCount = 0;
                                }
                            } else if (level >= 103) {
                                if (level >= 154) {
                                    if (level < 204) {
                                        HistogramState.bucketCount += count;
                                        if (level == 203) {
                                            HistogramState.bins[3] = HistogramState.bucketCount / 51;
                                            HistogramState.bucketCount = 0;
                                        }
                                    } else {
                                        HistogramState.bucketCount += count;
                                        if (level == 255) {
                                            HistogramState.bins[4] = HistogramState.bucketCount / 51;
                                            HistogramState.bucketCount = 0;
                                        }
                                    }
                                } else {
                                    HistogramState.bucketCount += count;
                                    if (level == 153) {
                                        HistogramState.bins[2] = HistogramState.bucketCount / 51;
                                        HistogramState.bucketCount = 0;
                                    }
                                }
                            } else {
                                HistogramState.bucketCount += count;
                                if (level == 102) {
                                    HistogramState.bins[1] = HistogramState.bucketCount / 51;
                                    HistogramState.bucketCount = 0;
                                }
                            }
                        }
                        // Picks the index (0–4) of the largest bucket and stores it in
                        // HistogramState.minValue. A bucket wins only if it is strictly greater,
                        // so ties keep the earlier index. maxValue is static, so it is reset first:
                        // only this image's buckets compete.
                        int[] bins = HistogramState.bins;
                        HistogramState.maxValue = Integer.MIN_VALUE;
                        for (; bucket < 5; bucket++) {
                            int max = HistogramState.maxValue;
                            int bin = bins[bucket];
                            if (max < bin) {
                                HistogramState.maxValue = bin;
                                // minValue records the index of the winning bucket rather than a
                                // count, while maxValue keeps that bucket's count.
                                HistogramState.minValue = bucket;
                            }
                        }
                    }
                    // The contrast gain depends on the fullest histogram bucket
                    double gain;
                    switch (HistogramState.minValue + 1) {
                        // Bucket indexes 0 to 4 from the loop above take cases 1 to 5, and no
                        // bucket yet (-1) the default 1.3. Example: bins {10, 40, 25, 5, 3} give
                        // index 1 and a factor of 1.4. Darker dominant buckets get a larger factor.
                        case 1:
                            gain = 1.5d;
                            break;
                        case 2:
                            gain = 1.4d;
                            break;
                        case 3:
                            gain = 1.3d;
                            break;
                        case 4:
                            gain = 1.25d;
                            break;
                        case 5:
                            gain = 1.2d;
                            break;
                        default:
                            gain = 1.3d;
                            break;
                    }
                    // Grey or two-channel images skip the colour conversion and CLAHE step. They
                    // only get the final adjustment with factor gain.
                    if (magicMat.channels() >= 3) {
                        Mat plane = new Mat();
                        Imgproc.cvtColor(magicMat, magicMat, Imgproc.COLOR_BGR2HSV);
                        Core.extractChannel(magicMat, plane, 2);
                        // A separate CLAHE instance is created for channel index 2 and for channel
                        // index 1, and channel 0 is not passed to either. plane is reused as
                        // scratch for both, which is safe because each channel is written back
                        // before the next is taken.
                        CLAHE clahe = Imgproc.createCLAHE();
                        // A clip limit of 4.0 caps how strongly each tile's histogram may be
                        // equalised, which limits noise amplification in flat paper areas.
                        clahe.setClipLimit(4.0d);
                        // Equalisation runs on the single extracted plane, and insertChannel
                        // writes it back into magicMat at the index it came from.
                        clahe.apply(plane, plane);
                        Core.insertChannel(plane, magicMat, 2);
                        Core.extractChannel(magicMat, plane, 1);
                        CLAHE clahe2 = Imgproc.createCLAHE();
                        clahe2.setClipLimit(4.0d);
                        clahe2.apply(plane, plane);
                        Core.insertChannel(plane, magicMat, 1);
                        // Converted back to colour so that the gain and offset below act on colour
                        // channels rather than on hue and saturation.
                        Imgproc.cvtColor(magicMat, magicMat, Imgproc.COLOR_HSV2BGR);
                        plane.release();
                    }
                    // The histogram-derived factor gain, between 1.2 and 1.5, is passed together with
                    // the fixed value 29.0. The auto filter uses 1.0 and 40.0 in the same
                    // position.
                    magicMat.convertTo(magicMat, -1, gain, 29.0d);
                    Bitmap output = Bitmap.createBitmap(magicMat.cols(), magicMat.rows(), Bitmap.Config.RGB_565);
                    // output is a new bitmap, so the input bitmap is not modified by this filter.
                    Utils.matToBitmap(magicMat, output);
                    magicMat.release();
                    return output;
                }
                return null;
            case 64691:
                if (!filterName.equals("B&W")) {
                    return result;
                }
                if (bitmap != null) {
                    // Black and white: grey conversion, blur and adaptive threshold give a
                    // two-tone page.
                    Mat bwMat = new Mat(bitmap.getWidth(), bitmap.getHeight(), MatTypes.IMAGE);
                    Utils.bitmapToMat(bitmap, bwMat);
                    // Reduces the image to one 8-bit grey plane, which medianBlur with aperture 5
                    // and adaptiveThreshold both accept.
                    Imgproc.cvtColor(bwMat, bwMat, Imgproc.COLOR_RGB2GRAY);
                    // A median blur of aperture 5 removes speckle first, so isolated noise pixels
                    // are not turned into black dots by the threshold.
                    Imgproc.medianBlur(bwMat, bwMat, 5);
                    // Each pixel becomes 255 when it is brighter than the Gaussian-weighted mean
                    // of its 11 by 11 neighbourhood minus 2, and 0 otherwise. Example: with a
                    // local mean of 125 the cut-off is 123, so 124 turns white and 120 black.
                    Imgproc.adaptiveThreshold(bwMat, bwMat, 255.0d, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C, Imgproc.THRESH_BINARY, 11, 2.0d);
                    // matToBitmap expands the single grey plane into all three colour channels of
                    // the RGB_565 bitmap.
                    result = Bitmap.createBitmap(bwMat.cols(), bwMat.rows(), Bitmap.Config.RGB_565);
                    Utils.matToBitmap(bwMat, result);
                    bwMat.release();
                    return result;
                }
                return null;
            case 1098556583:
                if (!filterName.equals("Grayscale")) {
                    return result;
                }
                if (bitmap != null) {
                    Mat grayMat = new Mat(bitmap.getWidth(), bitmap.getHeight(), MatTypes.IMAGE);
                    Utils.bitmapToMat(bitmap, grayMat);
                    // The same grey conversion as black and white but with no blur or threshold,
                    // so intermediate tones remain.
                    Imgproc.cvtColor(grayMat, grayMat, Imgproc.COLOR_RGB2GRAY);
                    result = Bitmap.createBitmap(grayMat.cols(), grayMat.rows(), Bitmap.Config.RGB_565);
                    Utils.matToBitmap(grayMat, result);
                    grayMat.release();
                    return result;
                }
                return null;
            case 1443687921:
                if (!filterName.equals("Original")) {
                    return result;
                }
                // Original needs no processing: the input object itself is returned, null
                // included.
                return result;
            default:
                // Any other name, including an empty one, leaves the image as it was.
                return result;
        }
    }

    /** applyFilter with this fragment, as the filter jobs in app.edit.filters call it. */
    public final Bitmap applyFilter(Bitmap bitmap, String str) {
        return applyFilter(this, bitmap, str);
    }

    /** The binding, as the filter jobs in app.edit.filters read it; null once the view is gone. */
    public final EditBinding getViewBinding() {
        return this.binding;
    }

    /**
     * Callback from the interstitial helper; whatever string it passes is dispatched exactly as if
     * the action had been requested directly.
     */
    @Override
    public final void onResult(String str) {
        handleAction(str);
    }

    /**
     * Dispatches one action string on the main thread. A null string, or any string not matched
     * below, does nothing. Filter actions mark their thumbnail, show the progress bar and launch a
     * task; rotate actions need currentBitmap; Original is handled without a task; crop and back
     * act immediately. Highlight indexes are 0 Original, 1 Auto, 2 Magic, 3 Sparkle and 4 Perfect.
     */
    public final void handleAction(String str) {
        if (str != null) {
            // Shared slot for the progress bar in the branches that hide it again; it stays null
            // when the binding is gone, and the null check that follows then skips the hide.
            View pbFilter = null;
            switch (str.hashCode()) {
                case -1553620665:
                    if (!str.equals("filterAuto")) {
                        return;
                    }
                    highlightFilter(1);
                    try {
                        EditBinding editBinding2 = this.binding;
                        if (editBinding2 != null) {
                            View pbFilter2 = editBinding2.progressbar;
                            if (pbFilter2 != null) {
                                pbFilter2.setVisibility(View.VISIBLE);
                            }
                        }
                        // getViewLifecycleOwner throws IllegalStateException when no view exists,
                        // which the catch turns into restoring originalBitmap. Launching in the
                        // view's scope cancels the task when the view is destroyed.
                        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new AutoFilterTask(this, null));
                        return;
                    } catch (Exception e6) {
                        EditBinding editBinding3 = this.binding;
                        if (editBinding3 != null) {
                            ImageView imageView = editBinding3.ivCroppedImage;
                            if (imageView != null) {
                                imageView.setImageBitmap(this.originalBitmap);
                            }
                        }
                        e6.printStackTrace();
                        return;
                    }
                case -1378077323:
                    if (!str.equals("filterPerfect")) {
                        return;
                    }
                    EditBinding editBinding4 = this.binding;
                    if (editBinding4 != null) {
                        View pbFilter3 = editBinding4.progressbar;
                        if (pbFilter3 != null) {
                            pbFilter3.setVisibility(View.VISIBLE);
                        }
                    }
                    // Perfect shows the progress bar before marking its thumbnail, then follows
                    // the same launch and fallback pattern as Auto.
                    highlightFilter(4);
                    try {
                        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PerfectFilterTask(this, null));
                        return;
                    } catch (Exception e10) {
                        EditBinding editBinding5 = this.binding;
                        if (editBinding5 != null) {
                            ImageView imageView2 = editBinding5.ivCroppedImage;
                            if (imageView2 != null) {
                                imageView2.setImageBitmap(this.originalBitmap);
                            }
                        }
                        e10.printStackTrace();
                        return;
                    }
                case -907126507:
                    if (!str.equals("filterMagic")) {
                        return;
                    }
                    EditBinding editBinding6 = this.binding;
                    if (editBinding6 != null) {
                        View pbFilter4 = editBinding6.progressbar;
                        if (pbFilter4 != null) {
                            pbFilter4.setVisibility(View.VISIBLE);
                        }
                    }
                    // Magic takes highlight index 2 and launches MagicFilterTask on the IO
                    // dispatcher, with the same fallback to originalBitmap.
                    highlightFilter(2);
                    try {
                        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner3), Dispatchers.getIO(), CoroutineStart.DEFAULT, new MagicFilterTask(this, null));
                        return;
                    } catch (Exception e11) {
                        EditBinding editBinding7 = this.binding;
                        if (editBinding7 != null) {
                            ImageView imageView3 = editBinding7.ivCroppedImage;
                            if (imageView3 != null) {
                                imageView3.setImageBitmap(this.originalBitmap);
                            }
                        }
                        e11.printStackTrace();
                        return;
                    }
                case -347241483:
                    if (!str.equals("backBtn")) {
                        return;
                    }
                    // Navigates up only while the current destination is still this screen and the
                    // fragment is visible, so a repeated or late back action after the controller
                    // has moved on does not pop some other screen.
                    NavDestination destination = NavHostFragment.findNavController(this).getCurrentDestination();
                    if (destination != null && destination.getId() == R.id.editFragment && isVisible()) {
                        try {
                            Activity activity2 = this.activity;
                            // navigateUp goes through the activity's controller; all three catches
                            // only print the trace, so a navigation error leaves the user on this
                            // screen.
                            NavControllerProvider.findNavController(activity2).navigateUp();
                        } catch (IllegalArgumentException e14) {
                            e14.printStackTrace();
                        } catch (IllegalStateException e15) {
                            e15.printStackTrace();
                        } catch (Exception e16) {
                            e16.printStackTrace();
                        }
                    }
                    return;
                case 3062416:
                    if (!str.equals("crop")) {
                        return;
                    }
                    // Crop uses the fragment's own lifecycle scope rather than the view's, and
                    // launchWhenStarted holds the task until the fragment is at least STARTED. It
                    // runs on the scope's main dispatcher and neither shows the progress bar nor
                    // changes the highlight.
                    LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new CropTask(this, null));
                    return;
                case 163601886:
                    if (!str.equals("saveImage")) {
                        return;
                    }
                    EditBinding editBinding8 = this.binding;
                    if (editBinding8 != null) {
                        View pbFilter5 = editBinding8.progressbar;
                        if (pbFilter5 != null) {
                            pbFilter5.setVisibility(View.VISIBLE);
                        }
                    }
                    // Save shows the progress bar and launches SaveImageTask on the IO dispatcher
                    // without changing the highlighted filter.
                    LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner4), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveImageTask(this, null));
                    return;
                case 205500647:
                    if (!str.equals("rotateImageLeft")) {
                        return;
                    }
                    EditBinding editBinding9 = this.binding;
                    if (editBinding9 != null) {
                        View pbFilter6 = editBinding9.progressbar;
                        if (pbFilter6 != null) {
                            pbFilter6.setVisibility(View.VISIBLE);
                        }
                    }
                    // Rotation needs a bitmap to work on; without one the branch falls through to
                    // the toast and hides the progress bar it has just shown.
                    if (this.currentBitmap != null) {
                        try {
                            LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner5), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RotateLeftTask(this, null));
                            return;
                        } catch (Exception e17) {
                            // Failure puts currentBitmap back on screen rather than
                            // originalBitmap, so earlier edits stay visible, and hides the
                            // progress bar.
                            EditBinding editBinding10 = this.binding;
                            if (editBinding10 != null) {
                                ImageView imageView4 = editBinding10.ivCroppedImage;
                                if (imageView4 != null) {
                                    imageView4.setImageBitmap(this.currentBitmap);
                                }
                            }
                            EditBinding editBinding11 = this.binding;
                            if (editBinding11 != null) {
                                pbFilter = editBinding11.progressbar;
                            }
                            if (pbFilter != null) {
                                pbFilter.setVisibility(View.GONE);
                            }
                            e17.printStackTrace();
                            return;
                        }
                    }
                    // Reached only when currentBitmap is null: a short toast, then the progress
                    // bar is hidden again.
                    Activity activity3 = this.activity;
                    Toast.makeText(activity3, R.string.no_image_found, Toast.LENGTH_SHORT).show();
                    EditBinding editBinding12 = this.binding;
                    if (editBinding12 != null) {
                        pbFilter = editBinding12.progressbar;
                    }
                    if (pbFilter == null) {
                        return;
                    }
                    pbFilter.setVisibility(View.GONE);
                    return;
                case 1177469289:
                    if (!str.equals("filterOriginal")) {
                        return;
                    }
                    // Handled on the main thread without a task: the view shows originalBitmap
                    // again, currentBitmap points to that same object, and hasEdits is cleared.
                    // The progress bar is shown and hidden within this one call.
                    EditBinding editBinding13 = this.binding;
                    if (editBinding13 != null) {
                        View pbFilter7 = editBinding13.progressbar;
                        if (pbFilter7 != null) {
                            pbFilter7.setVisibility(View.VISIBLE);
                        }
                    }
                    highlightFilter(0);
                    EditBinding editBinding14 = this.binding;
                    if (editBinding14 != null) {
                        ImageView imageView5 = editBinding14.ivCroppedImage;
                        if (imageView5 != null) {
                            imageView5.setImageBitmap(this.originalBitmap);
                        }
                    }
                    this.currentBitmap = this.originalBitmap;
                    this.hasEdits = false;
                    EditBinding editBinding15 = this.binding;
                    if (editBinding15 != null) {
                        pbFilter = editBinding15.progressbar;
                    }
                    if (pbFilter == null) {
                        return;
                    }
                    pbFilter.setVisibility(View.GONE);
                    return;
                case 1584018046:
                    if (!str.equals("filterSparkle")) {
                        return;
                    }
                    EditBinding editBinding16 = this.binding;
                    if (editBinding16 != null) {
                        View pbFilter8 = editBinding16.progressbar;
                        if (pbFilter8 != null) {
                            pbFilter8.setVisibility(View.VISIBLE);
                        }
                    }
                    // Sparkle takes highlight index 3 and launches SparkleFilterTask on the IO
                    // dispatcher, restoring originalBitmap if the launch throws.
                    highlightFilter(3);
                    try {
                        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner6), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SparkleFilterTask(this, null));
                        return;
                    } catch (Exception e19) {
                        EditBinding editBinding17 = this.binding;
                        if (editBinding17 != null) {
                            ImageView imageView6 = editBinding17.ivCroppedImage;
                            if (imageView6 != null) {
                                imageView6.setImageBitmap(this.originalBitmap);
                            }
                        }
                        e19.printStackTrace();
                        return;
                    }
                case 1843920064:
                    if (!str.equals("rotateImage")) {
                        return;
                    }
                    EditBinding editBinding18 = this.binding;
                    if (editBinding18 != null) {
                        View pbFilter9 = editBinding18.progressbar;
                        if (pbFilter9 != null) {
                            pbFilter9.setVisibility(View.VISIBLE);
                        }
                    }
                    // Same rules as rotateImageLeft: a non-null currentBitmap is required,
                    // RotateTask runs on the IO dispatcher, and a failed launch shows
                    // currentBitmap again and hides the progress bar.
                    if (this.currentBitmap != null) {
                        try {
                            LifecycleOwner viewLifecycleOwner7 = getViewLifecycleOwner();
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner7), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RotateTask(this, null));
                            return;
                        } catch (Exception e20) {
                            EditBinding editBinding19 = this.binding;
                            if (editBinding19 != null) {
                                ImageView imageView7 = editBinding19.ivCroppedImage;
                                if (imageView7 != null) {
                                    imageView7.setImageBitmap(this.currentBitmap);
                                }
                            }
                            EditBinding editBinding20 = this.binding;
                            if (editBinding20 != null) {
                                pbFilter = editBinding20.progressbar;
                            }
                            if (pbFilter != null) {
                                pbFilter.setVisibility(View.GONE);
                            }
                            e20.printStackTrace();
                            return;
                        }
                    }
                    Activity activity5 = this.activity;
                    Toast.makeText(activity5, R.string.no_image_found, Toast.LENGTH_SHORT).show();
                    EditBinding editBinding21 = this.binding;
                    if (editBinding21 != null) {
                        pbFilter = editBinding21.progressbar;
                    }
                    if (pbFilter == null) {
                        return;
                    }
                    pbFilter.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        // The context is cast to Activity, so a host whose context is not an Activity throws
        // ClassCastException here.
        super.onAttach(context);
        this.activity = (Activity) context;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment container adds the returned view itself.
        View root = layoutInflater.inflate(R.layout.fragment_edit, viewGroup, false);
        // missingId always holds the ID currently being looked up. When a lookup fails, the exception
        // below can then name exactly that view.
        int missingId = R.id.adLoading;
        // Each required child is looked up in turn, and the nested ifs fall through to the
        // exception at the end as soon as one lookup returns null.
        View adLoadingView = ViewBindings.findChildViewById(root, R.id.adLoading);
        if (adLoadingView != null) {
            // The included ad-loading layout gets its own binding, whose root startEditing later
            // passes to the interstitial helper.
            AdLoadingBinding adLoadingBinding = AdLoadingBinding.bind(adLoadingView);
            missingId = R.id.buttonHolder;
            // buttonHolder, filterHolder and nativeAdLayout are only checked for presence; none of
            // them is kept in the binding.
            if (((LinearLayout) ViewBindings.findChildViewById(root, R.id.buttonHolder)) != null) {
                missingId = R.id.crop;
                LinearLayout crop = (LinearLayout) ViewBindings.findChildViewById(root, R.id.crop);
                if (crop != null) {
                    missingId = R.id.filterAuto;
                    ImageView filterAuto = (ImageView) ViewBindings.findChildViewById(root, R.id.filterAuto);
                    if (filterAuto != null) {
                        missingId = R.id.filterHolder;
                        if (((HorizontalScrollView) ViewBindings.findChildViewById(root, R.id.filterHolder)) != null) {
                            missingId = R.id.filterMagic;
                            ImageView filterMagic = (ImageView) ViewBindings.findChildViewById(root, R.id.filterMagic);
                            if (filterMagic != null) {
                                missingId = R.id.filterOriginal;
                                ImageView filterOriginal = (ImageView) ViewBindings.findChildViewById(root, R.id.filterOriginal);
                                if (filterOriginal != null) {
                                    missingId = R.id.filterPerfect;
                                    ImageView filterPerfect = (ImageView) ViewBindings.findChildViewById(root, R.id.filterPerfect);
                                    if (filterPerfect != null) {
                                        missingId = R.id.filterSparkle;
                                        ImageView filterSparkle = (ImageView) ViewBindings.findChildViewById(root, R.id.filterSparkle);
                                        if (filterSparkle != null) {
                                            missingId = R.id.ivCroppedImage;
                                            ImageView ivCroppedImage = (ImageView) ViewBindings.findChildViewById(root, R.id.ivCroppedImage);
                                            if (ivCroppedImage != null) {
                                                missingId = R.id.nativeAdLayout;
                                                if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.nativeAdLayout)) != null) {
                                                    missingId = R.id.nativeBottom;
                                                    View nativeBottomView = ViewBindings.findChildViewById(root, R.id.nativeBottom);
                                                    if (nativeBottomView != null) {
                                                        // This included layout supplies the native container
                                                        // and its loading view to the native ad loader in
                                                        // onViewCreated.
                                                        NativeAdLayoutBinding nativeBottom = NativeAdLayoutBinding.bind(nativeBottomView);
                                                        missingId = R.id.progressbar;
                                                        ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressbar);
                                                        if (progressbar != null) {
                                                            missingId = R.id.rotateLeft;
                                                            LinearLayout rotateLeft = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rotateLeft);
                                                            if (rotateLeft != null) {
                                                                missingId = R.id.rotateRight;
                                                                LinearLayout rotateRight = (LinearLayout) ViewBindings.findChildViewById(root, R.id.rotateRight);
                                                                if (rotateRight != null) {
                                                                    missingId = R.id.saveFile;
                                                                    LinearLayout saveFile = (LinearLayout) ViewBindings.findChildViewById(root, R.id.saveFile);
                                                                    if (saveFile != null) {
                                                                        missingId = R.id.textAuto;
                                                                        TextView textAuto = (TextView) ViewBindings.findChildViewById(root, R.id.textAuto);
                                                                        if (textAuto != null) {
                                                                            missingId = R.id.textMagic;
                                                                            TextView textMagic = (TextView) ViewBindings.findChildViewById(root, R.id.textMagic);
                                                                            if (textMagic != null) {
                                                                                missingId = R.id.textOriginal;
                                                                                TextView textOriginal = (TextView) ViewBindings.findChildViewById(root, R.id.textOriginal);
                                                                                if (textOriginal != null) {
                                                                                    missingId = R.id.textPerfect;
                                                                                    TextView textPerfect = (TextView) ViewBindings.findChildViewById(root, R.id.textPerfect);
                                                                                    if (textPerfect != null) {
                                                                                        missingId = R.id.textSparkle;
                                                                                        TextView textSparkle = (TextView) ViewBindings.findChildViewById(root, R.id.textSparkle);
                                                                                        if (textSparkle != null) {
                                                                                            missingId = R.id.toolbarCrop;
                                                                                            View toolbarView = ViewBindings.findChildViewById(root, R.id.toolbarCrop);
                                                                                            if (toolbarView != null) {
                                                                                                ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                                                                                                // The cast requires the layout's root to be a
                                                                                                // ConstraintLayout; the same view serves as binding
                                                                                                // root and as the return value.
                                                                                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                                                                                this.binding = new EditBinding(rootLayout, adLoadingBinding, crop, filterAuto, filterMagic, filterOriginal, filterPerfect, filterSparkle, ivCroppedImage, nativeBottom, progressbar, rotateLeft, rotateRight, saveFile, textAuto, textMagic, textOriginal, textPerfect, textSparkle, toolbarBinding);
                                                                                                return rootLayout;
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
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into a readable
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        // Cleared before super, so any code that runs from here on sees null rather than views of
        // a destroyed hierarchy.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        // String.valueOf turns a missing argument into the text "null", so a File object is always
        // created, named null when the path is absent.
        this.parentFile = new File(String.valueOf(arguments != null ? arguments.getString("parentFilePath") : null));
        Bundle arguments2 = getArguments();
        this.imageFile = new File(String.valueOf(arguments2 != null ? arguments2.getString("imageFilePath") : null));
        Bundle arguments3 = getArguments();
        // The stored int is read unless the argument is exactly the boxed Integer 0, in which case
        // the field keeps its starting 0. With no arguments, or no such key, the result is also 0,
        // since getInt defaults to 0. Example: an argument of 3 gives 3.
        if (arguments3 == null || !Objects.equals(arguments3.get("imagePosition"), 0)) {
            Bundle arguments4 = getArguments();
            this.imagePosition = arguments4 != null ? arguments4.getInt("imagePosition") : 0;
        }
        Activity activity = this.activity;
        // Logs an event under the name edit_filter_frag each time the view is created.
        AppHelper.logEvent(activity, "edit_filter_frag");
        File file = this.parentFile;
        if (file != null) {
            String name = file.getName();
            if (name != null) {
                // Case-sensitive check. Matching names are cut to the inclusive range 0..12, the
                // first 13 characters, so Doc-ABCDEFGHIJKL shows as Doc-ABCDEFGHI; a name starting
                // with Doc- that is shorter than 13 characters makes substring throw. Other names
                // are shown in full.
                if (StringsKt.startsWith(name, "Doc-", false)) {
                    EditBinding editBinding = this.binding;
                    ToolbarBinding toolbarBinding;
                    TextView textView2;
                    if (editBinding != null && (toolbarBinding = editBinding.toolbarCrop) != null) {
                        textView2 = toolbarBinding.titleText;
                    } else {
                        textView2 = null;
                    }
                    if (textView2 != null) {
                        textView2.setText(StringsKt.substring(name, new IntRange(0, 12)));
                    }
                } else {
                    EditBinding editBinding = this.binding;
                    ToolbarBinding toolbarBinding;
                    TextView textView;
                    if (editBinding != null && (toolbarBinding = editBinding.toolbarCrop) != null) {
                        textView = toolbarBinding.titleText;
                    } else {
                        textView = null;
                    }
                    if (textView != null) {
                        textView.setText(name);
                    }
                }
            }
        }
        Context activity2 = this.activity;
        // Skipping the memory cache and using no disk cache makes Glide decode the file again on
        // every visit, so a file rewritten at the same path is never served stale. The application
        // context ties the request to the app's lifecycle, not this fragment's.
        RequestBuilder requestBuilder = Glide.with(activity2.getApplicationContext()).asBitmap().load(this.imageFile).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        // The decoded bitmap is delivered to a CropBitmapTarget built with this fragment and the
        // number 1.
        requestBuilder.into(new CropBitmapTarget(this, 1));
        EditBinding editBinding2 = this.binding;
        if (editBinding2 != null) {
            View pbFilter = editBinding2.progressbar;
            if (pbFilter != null) {
                pbFilter.setVisibility(View.VISIBLE);
            }
        }
        // InitialLoadTask starts right after the Glide request, on the IO dispatcher in the view's
        // scope; nothing here orders the two.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), Dispatchers.getIO(), CoroutineStart.DEFAULT, new InitialLoadTask(this, null));
        EditBinding editBinding3 = this.binding;
        if (editBinding3 != null) {
            Activity activity3 = this.activity;
            NativeAdLayoutBinding nativeAdLayoutBinding = editBinding3.nativeBottom;
            FrameLayout frameLayout = nativeAdLayoutBinding.nativeContainer;
            RelativeLayout relativeLayout = nativeAdLayoutBinding.nativeLoading;
            Activity activity4 = this.activity;
            AppPrefs appPrefsInitPrefHelper = AppUtils.initPrefHelper(activity4);
            // The loader receives the native container, its loading view, the number 7 and the app
            // preferences; the constructed object is not stored anywhere.
            new NativeAdLoader(activity3, frameLayout, relativeLayout, 7, appPrefsInitPrefHelper);
        }
        EditBinding editBinding4 = this.binding;
        if (editBinding4 != null) {
            ToolbarBinding toolbarBinding = editBinding4.toolbarCrop;
            if (toolbarBinding != null) {
                View backButton = toolbarBinding.backButton;
                if (backButton != null) {
                    backButton.setOnClickListener(new EditClickListener(this, 0));
                }
            }
        }
        // adEvent is observed with the view lifecycle owner, so the observer is removed when the
        // view is destroyed and added again with each new view.
        LiveData liveData = ((LanguageAdViewModel) this.adViewModel.getValue()).adEvent;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        ImageObserver fragmentCallback = new ImageObserver(this, 7);
        liveData.observe(viewLifecycleOwner2, new ObserverWrapper(5, fragmentCallback));
        OnBackPressedDispatcher backPressDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        // The back-press callback is tied to the view lifecycle as well, so it is active only
        // while this view exists and is at least started.
        backPressDispatcher.addCallback(viewLifecycleOwner3, new ScreenBackCallback(this, 6));
        // The screen starts with Original marked as selected, matching the unfiltered image that
        // is loading.
        highlightFilter(0);
        EditBinding editBinding5 = this.binding;
        if (editBinding5 != null) {
            View filterOriginal = editBinding5.filterOriginal;
            if (filterOriginal != null) {
                // Each button gets an EditClickListener with this fragment and its own number,
                // from 1 for Original to 9 for save; the toolbar back button took 0.
                filterOriginal.setOnClickListener(new EditClickListener(this, 1));
            }
        }
        EditBinding editBinding6 = this.binding;
        if (editBinding6 != null) {
            View filterAuto = editBinding6.filterAuto;
            if (filterAuto != null) {
                filterAuto.setOnClickListener(new EditClickListener(this, 2));
            }
        }
        EditBinding editBinding7 = this.binding;
        if (editBinding7 != null) {
            View filterMagic = editBinding7.filterMagic;
            if (filterMagic != null) {
                filterMagic.setOnClickListener(new EditClickListener(this, 3));
            }
        }
        EditBinding editBinding8 = this.binding;
        if (editBinding8 != null) {
            View filterSparkle = editBinding8.filterSparkle;
            if (filterSparkle != null) {
                filterSparkle.setOnClickListener(new EditClickListener(this, 4));
            }
        }
        EditBinding editBinding9 = this.binding;
        if (editBinding9 != null) {
            View filterPerfect = editBinding9.filterPerfect;
            if (filterPerfect != null) {
                filterPerfect.setOnClickListener(new EditClickListener(this, 5));
            }
        }
        EditBinding editBinding10 = this.binding;
        if (editBinding10 != null) {
            View rotateLeft = editBinding10.rotateLeft;
            if (rotateLeft != null) {
                rotateLeft.setOnClickListener(new EditClickListener(this, 6));
            }
        }
        EditBinding editBinding11 = this.binding;
        if (editBinding11 != null) {
            View rotateRight = editBinding11.rotateRight;
            if (rotateRight != null) {
                rotateRight.setOnClickListener(new EditClickListener(this, 7));
            }
        }
        EditBinding editBinding12 = this.binding;
        if (editBinding12 != null) {
            View crop = editBinding12.crop;
            if (crop != null) {
                crop.setOnClickListener(new EditClickListener(this, 8));
            }
        }
        EditBinding editBinding13 = this.binding;
        if (editBinding13 != null) {
            View saveFile = editBinding13.saveFile;
            if (saveFile != null) {
                saveFile.setOnClickListener(new EditClickListener(this, 9));
            }
        }
    }

    /**
     * Marks one of the five filter thumbnails as selected: the chosen thumbnail gets the selected
     * stroke and its label a green background, and the other four get the unselected stroke and
     * the black gradient. Indexes are 0 Original, 1 Auto, 2 Magic, 3 Sparkle and 4 Perfect. Every
     * write checks the binding, so a call after onDestroyView changes nothing.
     */
    public final void highlightFilter(int i9) {
        if (i9 != 0) {
            if (i9 != 1) {
                if (i9 != 2) {
                    if (i9 != 3) {
                        // Index 4, Perfect, is the deepest test; the other indexes are handled
                        // after their own nested branch returns.
                        if (i9 == 4) {
                            EditBinding editBinding = this.binding;
                            if (editBinding != null) {
                                View filterPerfect = editBinding.filterPerfect;
                                if (filterPerfect != null) {
                                    filterPerfect.setBackgroundResource(R.drawable.blue_stroke_selected);
                                }
                            }
                            EditBinding editBinding2 = this.binding;
                            if (editBinding2 != null) {
                                View textPerfect = editBinding2.textPerfect;
                                if (textPerfect != null) {
                                    textPerfect.setBackgroundResource(R.color.green);
                                }
                            }
                            EditBinding editBinding3 = this.binding;
                            if (editBinding3 != null) {
                                View filterOriginal = editBinding3.filterOriginal;
                                if (filterOriginal != null) {
                                    filterOriginal.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                                }
                            }
                            EditBinding editBinding4 = this.binding;
                            if (editBinding4 != null) {
                                View textOriginal = editBinding4.textOriginal;
                                if (textOriginal != null) {
                                    textOriginal.setBackgroundResource(R.drawable.black_grad);
                                }
                            }
                            EditBinding editBinding5 = this.binding;
                            if (editBinding5 != null) {
                                View filterAuto = editBinding5.filterAuto;
                                if (filterAuto != null) {
                                    filterAuto.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                                }
                            }
                            EditBinding editBinding6 = this.binding;
                            if (editBinding6 != null) {
                                View textAuto = editBinding6.textAuto;
                                if (textAuto != null) {
                                    textAuto.setBackgroundResource(R.drawable.black_grad);
                                }
                            }
                            EditBinding editBinding7 = this.binding;
                            if (editBinding7 != null) {
                                View filterMagic = editBinding7.filterMagic;
                                if (filterMagic != null) {
                                    filterMagic.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                                }
                            }
                            EditBinding editBinding8 = this.binding;
                            if (editBinding8 != null) {
                                View textMagic = editBinding8.textMagic;
                                if (textMagic != null) {
                                    textMagic.setBackgroundResource(R.drawable.black_grad);
                                }
                            }
                            EditBinding editBinding9 = this.binding;
                            if (editBinding9 != null) {
                                View filterSparkle = editBinding9.filterSparkle;
                                if (filterSparkle != null) {
                                    filterSparkle.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                                }
                            }
                            EditBinding editBinding10 = this.binding;
                            if (editBinding10 != null) {
                                View textSparkle = editBinding10.textSparkle;
                                if (textSparkle != null) {
                                    textSparkle.setBackgroundResource(R.drawable.black_grad);
                                    return;
                                }
                                return;
                            }
                            return;
                        }
                        // Any value other than 0 to 4 arrives here and leaves every view as it
                        // was.
                        return;
                    }
                    // Index 3: Sparkle becomes selected and the other four revert.
                    EditBinding editBinding11 = this.binding;
                    if (editBinding11 != null) {
                        View filterSparkle2 = editBinding11.filterSparkle;
                        if (filterSparkle2 != null) {
                            filterSparkle2.setBackgroundResource(R.drawable.blue_stroke_selected);
                        }
                    }
                    EditBinding editBinding12 = this.binding;
                    if (editBinding12 != null) {
                        View textSparkle2 = editBinding12.textSparkle;
                        if (textSparkle2 != null) {
                            textSparkle2.setBackgroundResource(R.color.green);
                        }
                    }
                    EditBinding editBinding13 = this.binding;
                    if (editBinding13 != null) {
                        View filterOriginal2 = editBinding13.filterOriginal;
                        if (filterOriginal2 != null) {
                            filterOriginal2.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                        }
                    }
                    EditBinding editBinding14 = this.binding;
                    if (editBinding14 != null) {
                        View textOriginal2 = editBinding14.textOriginal;
                        if (textOriginal2 != null) {
                            textOriginal2.setBackgroundResource(R.drawable.black_grad);
                        }
                    }
                    EditBinding editBinding15 = this.binding;
                    if (editBinding15 != null) {
                        View filterAuto2 = editBinding15.filterAuto;
                        if (filterAuto2 != null) {
                            filterAuto2.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                        }
                    }
                    EditBinding editBinding16 = this.binding;
                    if (editBinding16 != null) {
                        View textAuto2 = editBinding16.textAuto;
                        if (textAuto2 != null) {
                            textAuto2.setBackgroundResource(R.drawable.black_grad);
                        }
                    }
                    EditBinding editBinding17 = this.binding;
                    if (editBinding17 != null) {
                        View filterMagic2 = editBinding17.filterMagic;
                        if (filterMagic2 != null) {
                            filterMagic2.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                        }
                    }
                    EditBinding editBinding18 = this.binding;
                    if (editBinding18 != null) {
                        View textMagic2 = editBinding18.textMagic;
                        if (textMagic2 != null) {
                            textMagic2.setBackgroundResource(R.drawable.black_grad);
                        }
                    }
                    EditBinding editBinding19 = this.binding;
                    if (editBinding19 != null) {
                        View filterPerfect2 = editBinding19.filterPerfect;
                        if (filterPerfect2 != null) {
                            filterPerfect2.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                        }
                    }
                    EditBinding editBinding20 = this.binding;
                    if (editBinding20 != null) {
                        View textPerfect2 = editBinding20.textPerfect;
                        if (textPerfect2 != null) {
                            textPerfect2.setBackgroundResource(R.drawable.black_grad);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Index 2: Magic becomes selected and the other four revert.
                EditBinding editBinding21 = this.binding;
                if (editBinding21 != null) {
                    View filterMagic3 = editBinding21.filterMagic;
                    if (filterMagic3 != null) {
                        filterMagic3.setBackgroundResource(R.drawable.blue_stroke_selected);
                    }
                }
                EditBinding editBinding22 = this.binding;
                if (editBinding22 != null) {
                    View textMagic3 = editBinding22.textMagic;
                    if (textMagic3 != null) {
                        textMagic3.setBackgroundResource(R.color.green);
                    }
                }
                EditBinding editBinding23 = this.binding;
                if (editBinding23 != null) {
                    View filterOriginal3 = editBinding23.filterOriginal;
                    if (filterOriginal3 != null) {
                        filterOriginal3.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                    }
                }
                EditBinding editBinding24 = this.binding;
                if (editBinding24 != null) {
                    View textOriginal3 = editBinding24.textOriginal;
                    if (textOriginal3 != null) {
                        textOriginal3.setBackgroundResource(R.drawable.black_grad);
                    }
                }
                EditBinding editBinding25 = this.binding;
                if (editBinding25 != null) {
                    View filterAuto3 = editBinding25.filterAuto;
                    if (filterAuto3 != null) {
                        filterAuto3.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                    }
                }
                EditBinding editBinding26 = this.binding;
                if (editBinding26 != null) {
                    View textAuto3 = editBinding26.textAuto;
                    if (textAuto3 != null) {
                        textAuto3.setBackgroundResource(R.drawable.black_grad);
                    }
                }
                EditBinding editBinding27 = this.binding;
                if (editBinding27 != null) {
                    View filterSparkle3 = editBinding27.filterSparkle;
                    if (filterSparkle3 != null) {
                        filterSparkle3.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                    }
                }
                EditBinding editBinding28 = this.binding;
                if (editBinding28 != null) {
                    View textSparkle3 = editBinding28.textSparkle;
                    if (textSparkle3 != null) {
                        textSparkle3.setBackgroundResource(R.drawable.black_grad);
                    }
                }
                EditBinding editBinding29 = this.binding;
                if (editBinding29 != null) {
                    View filterPerfect3 = editBinding29.filterPerfect;
                    if (filterPerfect3 != null) {
                        filterPerfect3.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                    }
                }
                EditBinding editBinding30 = this.binding;
                if (editBinding30 != null) {
                    View textPerfect3 = editBinding30.textPerfect;
                    if (textPerfect3 != null) {
                        textPerfect3.setBackgroundResource(R.drawable.black_grad);
                        return;
                    }
                    return;
                }
                return;
            }
            // Index 1: Auto becomes selected and the other four revert.
            EditBinding editBinding31 = this.binding;
            if (editBinding31 != null) {
                View filterAuto4 = editBinding31.filterAuto;
                if (filterAuto4 != null) {
                    filterAuto4.setBackgroundResource(R.drawable.blue_stroke_selected);
                }
            }
            EditBinding editBinding32 = this.binding;
            if (editBinding32 != null) {
                View textAuto4 = editBinding32.textAuto;
                if (textAuto4 != null) {
                    textAuto4.setBackgroundResource(R.color.green);
                }
            }
            EditBinding editBinding33 = this.binding;
            if (editBinding33 != null) {
                View filterOriginal4 = editBinding33.filterOriginal;
                if (filterOriginal4 != null) {
                    filterOriginal4.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                }
            }
            EditBinding editBinding34 = this.binding;
            if (editBinding34 != null) {
                View textOriginal4 = editBinding34.textOriginal;
                if (textOriginal4 != null) {
                    textOriginal4.setBackgroundResource(R.drawable.black_grad);
                }
            }
            EditBinding editBinding35 = this.binding;
            if (editBinding35 != null) {
                View filterMagic4 = editBinding35.filterMagic;
                if (filterMagic4 != null) {
                    filterMagic4.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                }
            }
            EditBinding editBinding36 = this.binding;
            if (editBinding36 != null) {
                View textMagic4 = editBinding36.textMagic;
                if (textMagic4 != null) {
                    textMagic4.setBackgroundResource(R.drawable.black_grad);
                }
            }
            EditBinding editBinding37 = this.binding;
            if (editBinding37 != null) {
                View filterSparkle4 = editBinding37.filterSparkle;
                if (filterSparkle4 != null) {
                    filterSparkle4.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                }
            }
            EditBinding editBinding38 = this.binding;
            if (editBinding38 != null) {
                View textSparkle4 = editBinding38.textSparkle;
                if (textSparkle4 != null) {
                    textSparkle4.setBackgroundResource(R.drawable.black_grad);
                }
            }
            EditBinding editBinding39 = this.binding;
            if (editBinding39 != null) {
                View filterPerfect4 = editBinding39.filterPerfect;
                if (filterPerfect4 != null) {
                    filterPerfect4.setBackgroundResource(R.drawable.blue_stroke_un_selected);
                }
            }
            EditBinding editBinding40 = this.binding;
            if (editBinding40 != null) {
                View textPerfect4 = editBinding40.textPerfect;
                if (textPerfect4 != null) {
                    textPerfect4.setBackgroundResource(R.drawable.black_grad);
                    return;
                }
                return;
            }
            return;
        }
        // Index 0: Original becomes selected, the state onViewCreated sets for each new view.
        EditBinding editBinding41 = this.binding;
        if (editBinding41 != null) {
            View filterOriginal5 = editBinding41.filterOriginal;
            if (filterOriginal5 != null) {
                filterOriginal5.setBackgroundResource(R.drawable.blue_stroke_selected);
            }
        }
        EditBinding editBinding42 = this.binding;
        if (editBinding42 != null) {
            View textOriginal5 = editBinding42.textOriginal;
            if (textOriginal5 != null) {
                textOriginal5.setBackgroundResource(R.color.green);
            }
        }
        EditBinding editBinding43 = this.binding;
        if (editBinding43 != null) {
            View filterAuto5 = editBinding43.filterAuto;
            if (filterAuto5 != null) {
                filterAuto5.setBackgroundResource(R.drawable.blue_stroke_un_selected);
            }
        }
        EditBinding editBinding44 = this.binding;
        if (editBinding44 != null) {
            View textAuto5 = editBinding44.textAuto;
            if (textAuto5 != null) {
                textAuto5.setBackgroundResource(R.drawable.black_grad);
            }
        }
        EditBinding editBinding45 = this.binding;
        if (editBinding45 != null) {
            View filterMagic5 = editBinding45.filterMagic;
            if (filterMagic5 != null) {
                filterMagic5.setBackgroundResource(R.drawable.blue_stroke_un_selected);
            }
        }
        EditBinding editBinding46 = this.binding;
        if (editBinding46 != null) {
            View textMagic5 = editBinding46.textMagic;
            if (textMagic5 != null) {
                textMagic5.setBackgroundResource(R.drawable.black_grad);
            }
        }
        EditBinding editBinding47 = this.binding;
        if (editBinding47 != null) {
            View filterSparkle5 = editBinding47.filterSparkle;
            if (filterSparkle5 != null) {
                filterSparkle5.setBackgroundResource(R.drawable.blue_stroke_un_selected);
            }
        }
        EditBinding editBinding48 = this.binding;
        if (editBinding48 != null) {
            View textSparkle5 = editBinding48.textSparkle;
            if (textSparkle5 != null) {
                textSparkle5.setBackgroundResource(R.drawable.black_grad);
            }
        }
        EditBinding editBinding49 = this.binding;
        if (editBinding49 != null) {
            View filterPerfect5 = editBinding49.filterPerfect;
            if (filterPerfect5 != null) {
                filterPerfect5.setBackgroundResource(R.drawable.blue_stroke_un_selected);
            }
        }
        EditBinding editBinding50 = this.binding;
        if (editBinding50 != null) {
            View textPerfect5 = editBinding50.textPerfect;
            if (textPerfect5 != null) {
                textPerfect5.setBackgroundResource(R.drawable.black_grad);
            }
        }
    }

    /**
     * Clears ready at once, then posts a DelayedNavigationTask built with this fragment and 3. The
     * Handler is bound to the main looper, so the task runs on the main thread 500 ms later,
     * whichever thread calls this.
     */
    public final void scheduleDismissLoading() {
        this.ready = false;
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedNavigationTask(this, 3), this.delayMillis);
    }

    /**
     * Routes an action through the interstitial helper, passing the ad-loading overlay as the
     * container and this fragment as the callback together with the action string. If the binding
     * is gone, nothing happens at all.
     */
    public final void startEditing(String str) {
        try {
            EditBinding editBinding = this.binding;
            if (editBinding != null) {
                AdLoadingBinding adLoadingBinding = editBinding.adLoading;
                if (adLoadingBinding != null) {
                    // The included layout's root is cast to ConstraintLayout before it is handed
                    // to the helper as the ad container.
                    ConstraintLayout nativeAdContainer = (ConstraintLayout) adLoadingBinding.root;
                    if (nativeAdContainer != null) {
                        Activity activity2 = this.activity;
                        InterstitialAdHelper.showAdWithCounter(activity2, nativeAdContainer, this, str);
                    }
                }
            }
        } catch (Exception e6) {
            // If anything above throws, the action still runs directly through handleAction, so
            // the user's request is not lost; only then is the trace printed.
            handleAction(str);
            e6.printStackTrace();
        }
    }
}
