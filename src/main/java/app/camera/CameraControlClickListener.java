/*
 * Dispatches taps on the camera screen's controls by the action code fixed at construction. Every
 * branch is gated by the fragment's isActive flag, so taps are ignored while it is false. Codes 0
 * to 5 forward a named command to handleAction, 6 captures a photo, 7 opens the next-images popup,
 * 8 imports images or requests permission, and any other code opens the back-button popup. Capture
 * and next-images clear isActive first. Next-images restores it through a delayed
 * CameraPostAction, and capture hands its result to PhotoSavedCallback on the camera executor.
 */
package app.camera;

import android.app.Activity;
import android.content.Context;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.camera.core.ImageCapture;

import app.binding.CameraLayoutBinding;
import app.dashboard.util.AppPrefs;
import app.holder.PhotoFileHelper;
import app.util.AppUtils;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.activities.MainActivity;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;

import java.io.File;
import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.Intrinsics;

public final class CameraControlClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 8 falls through to the back-button
     * popup.
     */
    public final int action;
    public final CameraFragment fragment;

    public CameraControlClickListener(CameraFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        CameraFragment fragment;
        switch (this.action) {
            case 0:
                fragment = this.fragment;
                // Fails fast on a null fragment before any of its fields are read; each branch
                // repeats this check.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A tap that arrives while isActive is false does nothing.
                if (fragment.isActive) {
                    // The command strings are interpreted by the fragment's handleAction.
                    fragment.handleAction("showGridOn");
                    break;
                }
                break;
            case 1:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isActive) {
                    fragment.handleAction("showFlashOn");
                    break;
                }
                break;
            case 2:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isActive) {
                    fragment.handleAction("modeDoc");
                    break;
                }
                break;
            case 3:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isActive) {
                    fragment.handleAction("modeIdCard");
                    break;
                }
                break;
            case 4:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isActive) {
                    fragment.handleAction("modeBook");
                    break;
                }
                break;
            case 5:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isActive) {
                    fragment.handleAction("batchDoc");
                    break;
                }
                break;
            case 6:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isActive) {
                    // Cleared before capturing, so repeated taps are ignored while this capture is
                    // under way.
                    fragment.isActive = false;
                    ImageCapture imageCapturer = fragment.imageCapture;
                    // With no ImageCapture the tap does nothing further.
                    if (imageCapturer != null) {
                        CameraLayoutBinding binding = fragment.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Schedules the white shutter flash (CameraPostAction code 3) on the root
                        // view's queue, 100 ms after the tap.
                        binding.root.postDelayed(new CameraPostAction(fragment, 3), 100L);
                        CameraLayoutBinding binding2 = fragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Shows the progress loader while the photo is being saved.
                        binding2.captureLoader.setVisibility(View.VISIBLE);
                        File file = fragment.outputDirectory;
                        if (file == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                            throw null;
                        }
                        // A missing output directory is recreated before a file is made in it.
                        boolean exists = file.exists();
                        String tag = fragment.logTag;
                        if (!exists) {
                            AppPrefs appPrefs = MainActivity.appPrefs;
                            Context context = fragment.activity;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            File file2 = fragment.outputDirectory;
                            if (file2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                                throw null;
                            }
                            Context applicationContext = context.getApplicationContext();
                            // mkdirs runs only when the activity reports a files directory;
                            // otherwise the path is dropped and the application files directory is
                            // used in its place.
                            if (context.getFilesDir() != null) {
                                file2.mkdirs();
                            } else {
                                file2 = null;
                            }
                            // Falls back when mkdirs was skipped or did not produce the directory,
                            // so outputDirectory ends up either existing or set to the app files
                            // directory.
                            if (file2 == null || !file2.exists()) {
                                file2 = applicationContext.getFilesDir();
                                Intrinsics.checkNotNullExpressionValue(file2, "getFilesDir(...)");
                            }
                            fragment.outputDirectory = file2;
                            StringBuilder sb = new StringBuilder("updateCameraUiNew: ");
                            File file3 = fragment.outputDirectory;
                            if (file3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                                throw null;
                            }
                            sb.append(file3);
                            Log.d(tag, sb.toString());
                        }
                        StringBuilder sb2 = new StringBuilder("updateCameraUi: ");
                        File file4 = fragment.outputDirectory;
                        if (file4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                            throw null;
                        }
                        sb2.append(file4);
                        Log.d(tag, sb2.toString());
                        BaseBundle arguments = fragment.getArguments();
                        // areEqual treats missing arguments or a missing key as null, which never
                        // equals "retakeImage", so such taps take the new-file branch.
                        if (Intrinsics.areEqual(arguments != null ? arguments.getString("actionKey") : null, "retakeImage")) {
                            // On a retake, the existing photo file is reused as the capture
                            // target; a new file is made only if it no longer exists.
                            File file5 = fragment.imageFile;
                            if (file5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("photoFile");
                                throw null;
                            }
                            if (!file5.exists()) {
                                File file6 = fragment.outputDirectory;
                                if (file6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                                    throw null;
                                }
                                fragment.imageFile = PhotoFileHelper.createFile(file6);
                            }
                        } else {
                            File file7 = fragment.outputDirectory;
                            if (file7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("outputDirectory");
                                throw null;
                            }
                            // Every normal capture gets a new file from PhotoFileHelper in the
                            // output directory.
                            fragment.imageFile = PhotoFileHelper.createFile(file7);
                        }
                        StringBuilder sb3 = new StringBuilder("updateCameraUi: ");
                        File file8 = fragment.imageFile;
                        if (file8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("photoFile");
                            throw null;
                        }
                        sb3.append(file8);
                        Log.d(tag, sb3.toString());
                        ImageCapture.Metadata metadata = new ImageCapture.Metadata();
                        // Horizontal mirroring is requested only when lensFacing is 0.
                        metadata.setReversedHorizontal(fragment.lensFacing == 0);
                        File file9 = fragment.imageFile;
                        if (file9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("photoFile");
                            throw null;
                        }
                        // The options tie the capture to imageFile and to the mirroring metadata.
                        ImageCapture.OutputFileOptions options = new ImageCapture.OutputFileOptions.Builder(file9).setMetadata(metadata).build();
                        ExecutorService executorService = fragment.cameraExecutor;
                        if (executorService == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("cameraExecutor");
                            throw null;
                        }
                        // takePicture returns at once; PhotoSavedCallback is invoked on the camera
                        // executor with the outcome.
                        imageCapturer.takePicture(options, executorService, new PhotoSavedCallback(fragment));
                        break;
                    }
                }
                break;
            case 7:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isActive) {
                    fragment.isActive = false;
                    // Re-enables taps 1200 ms later on the main thread through CameraPostAction
                    // code 2, so the controls stay blocked for that span.
                    new Handler(Looper.getMainLooper()).postDelayed(new CameraPostAction(fragment, 2), 1200L);
                    // The popup opens right away; the delay governs only when the controls respond
                    // again.
                    fragment.showPopup("nextImages");
                    break;
                }
                break;
            case 8:
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isActive) {
                    Activity activity = fragment.activity;
                    if (activity == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("activity");
                        throw null;
                    }
                    // When storage permission is already held, the import popup opens directly;
                    // otherwise the permission set requested depends on the API level.
                    if (AppUtils.hasStoragePermission(activity)) {
                        fragment.showPopup("importImages");
                    } else if (Build.VERSION.SDK_INT >= 34) {
                        ActivityResultLauncher<String[]> launcher = fragment.galleryLauncher;
                        // A null launcher skips the request, so the tap has no effect.
                        if (launcher != null) {
                            launcher.launch(DashboardFragment.imagePermissionApi34);
                        }
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        ActivityResultLauncher<String[]> launcher = fragment.galleryLauncher;
                        if (launcher != null) {
                            launcher.launch(DashboardFragment.imagePermissionApi33);
                        }
                    } else {
                        ActivityResultLauncher<String[]> launcher = fragment.galleryLauncher;
                        if (launcher != null) {
                            launcher.launch(DashboardFragment.storagePermissions);
                        }
                    }
                    break;
                }
                break;
            default:
                // Reached by any code other than 0 to 8.
                fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (fragment.isActive) {
                    fragment.showPopup("backBtn");
                    break;
                }
                break;
        }
    }
}
