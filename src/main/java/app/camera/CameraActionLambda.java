/*
 * One Function1 whose behaviour is picked by the action code passed in with the camera fragment: 0
 * handles a confirm result, 1 looks up a camera state type, 2 configures image compression, and
 * any other code binds the camera on a granted permission event. Navigation in action 0 happens
 * only while the fragment is visible and the nav controller still sits on the camera destination.
 * Every exception raised there is caught and only its message read.
 */
package app.camera;

import android.app.Activity;
import android.os.Bundle;

import androidx.camera.core.CameraState;
import androidx.navigation.NavDestination;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;

import model.ImageItem;
import navhost.NavControllerProvider;

import id.zelory.compressor.constraint.Compression;
import id.zelory.compressor.constraint.DefaultConstraint;
import id.zelory.compressor.constraint.DestinationConstraint;

import java.io.File;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.os.BundleKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;

public final class CameraActionLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke; every value other than 0, 1 and 2 reaches the default branch.
     */
    public final int action;
    public final CameraFragment fragment;

    public CameraActionLambda(CameraFragment cameraFragment, int action) {
        super(1);
        this.action = action;
        this.fragment = cameraFragment;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        CameraFragment cameraFragment = this.fragment;
        switch (this.action) {
            case 0: {
                // A null argument fails checkNotNull before any work; false does nothing and
                // returns Unit.
                Boolean result = (Boolean) o;
                Intrinsics.checkNotNull(result);
                if (result.booleanValue()) {
                    try {
                        Bundle arguments = cameraFragment.getArguments();
                        // areEqual is null-safe, so missing arguments or a missing actionKey take
                        // the else branch, which discards all captured images.
                        if (Intrinsics.areEqual(arguments != null ? arguments.getString("actionKey") : null, "retakeImage")) {
                            Pair[] pairArr = new Pair[2];
                            Bundle arguments2 = cameraFragment.getArguments();
                            // Bundle.getInt yields 0 when imagePosition is absent; the pair holds
                            // null only when there are no arguments at all.
                            Integer numValueOf = arguments2 != null ? Integer.valueOf(arguments2.getInt("imagePosition")) : null;
                            pairArr[0] = new Pair("imagePosition", numValueOf);
                            Bundle arguments3 = cameraFragment.getArguments();
                            String string = arguments3 != null ? arguments3.getString("imageMode") : null;
                            pairArr[1] = new Pair("imageMode", string);
                            Bundle bundle = BundleKt.bundleOf(pairArr);
                            NavDestination currentDestination = NavHostFragment.findNavController(cameraFragment).getCurrentDestination();
                            // Navigation runs only when the current destination is the camera
                            // screen and the fragment is visible; otherwise the branch returns
                            // without moving.
                            if (currentDestination != null && currentDestination.getId() == R.id.cameraFragment) {
                                if (cameraFragment.isVisible()) {
                                    try {
                                        // activity is a late-initialised property; reading it
                                        // before it is set throws
                                        // UninitializedPropertyAccessException, which the generic
                                        // catch below absorbs.
                                        Activity activity = cameraFragment.activity;
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        NavControllerProvider.findNavController(activity).navigate(R.id.action_cameraFragment_to_documentFragment, bundle);
                                    } catch (IllegalStateException e2) {
                                        e2.getMessage();
                                    } catch (Exception e3) {
                                        e3.getMessage();
                                    }
                                }
                            }
                        } else {
                            // Each captured file is deleted from disk before the list is cleared,
                            // so nothing captured in this session is kept when the screen
                            // navigates up.
                            for (ImageItem image : (ArrayList<ImageItem>) cameraFragment.getCameraViewModel().images) {
                                image.file.delete();
                            }
                            cameraFragment.getCameraViewModel().images.clear();
                            NavDestination currentDestination2 = NavHostFragment.findNavController(cameraFragment).getCurrentDestination();
                            if (currentDestination2 != null && currentDestination2.getId() == R.id.cameraFragment) {
                                if (cameraFragment.isVisible()) {
                                    try {
                                        Activity activity = cameraFragment.activity;
                                        if (activity == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                                            throw null;
                                        }
                                        NavControllerProvider.findNavController(activity).navigateUp();
                                    } catch (IllegalStateException e4) {
                                        e4.getMessage();
                                    } catch (Exception e5) {
                                        e5.getMessage();
                                    }
                                }
                            }
                        }
                    } catch (IllegalStateException e6) {
                        e6.getMessage();
                    } catch (Exception e7) {
                        e7.getMessage();
                    }
                }
                return unit;
            }
            case 1: {
                CameraState.Type state = ((CameraState) o).getType();
                // The type's ordinal indexes CameraStateTypeMapping.mapping, so a type with
                // ordinal 2 gives 3.
                int mapped = CameraStateTypeMapping.mapping[state.ordinal()];
                return unit;
            }
            case 2: {
                Compression compression = (Compression) o;
                Intrinsics.checkNotNullParameter(compression, "$this$compress");
                // The default constraint is added first and the destination constraint after it,
                // so the compressed output is written to the fragment's imageFile.
                compression.constraint(new DefaultConstraint());
                File file = cameraFragment.imageFile;
                // A null imageFile throws UninitializedPropertyAccessException naming photoFile,
                // and no destination is set.
                if (file == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("photoFile");
                    throw null;
                }
                DestinationConstraint destination = new DestinationConstraint(file);
                compression.constraint(destination);
                return unit;
            }
            default: {
                // Only non-null true content binds the camera; null or false leaves it unbound.
                Boolean granted = (Boolean) ((events.Event) o).getContentIfNotHandled();
                if (granted != null && granted) {
                    cameraFragment.bindCamera();
                }
                return unit;
            }
        }
    }
}
