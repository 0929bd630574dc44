package app.camera;

import android.app.Activity;
import android.os.Bundle;

import androidx.camera.core.CameraState;
import androidx.navigation.NavDestination;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;

import model.ImageItem;
import navhost.NavControllerProvider;

import app.holder.NavigationHelper;

import id.zelory.compressor.constraint.Compression;
import id.zelory.compressor.constraint.DefaultConstraint;
import id.zelory.compressor.constraint.DestinationConstraint;

import java.io.File;
import java.util.ArrayList;

/**
 * The action value selects the behavior: 0 handles a yes/no result, 1 looks up a state, 2 adds the
 * photo file as the compression target, and any other value starts the camera once permission is
 * granted.
 */
public final class CameraActionLambda extends xb.i_2 implements wb.l_2 {
    public final int action;
    public final CameraFragment fragment;

    public CameraActionLambda(CameraFragment cameraFragment, int action) {
        super(1);
        this.action = action;
        this.fragment = cameraFragment;
    }

    @Override
    public final Object d(Object o) {
        lb.j_2 unit = lb.j_2.a;
        CameraFragment cameraFragment = this.fragment;
        switch (this.action) {
            case 0: {
                Boolean result = (Boolean) o;
                w8.k_2.g(result);
                // Only a true result does anything.
                if (result.booleanValue()) {
                    try {
                        Bundle arguments = cameraFragment.getArguments();
                        // In a retake, the flow returns to the document screen with the stored
                        // position and mode. Otherwise every captured file is deleted and the back
                        // stack is popped.
                        if (w8.k_2.b(arguments != null ? arguments.getString("actionKey") : null, "retakeImage")) {
                            lb.e_2[] pairArr = new lb.e_2[2];
                            Bundle arguments2 = cameraFragment.getArguments();
                            Integer numValueOf = arguments2 != null ? Integer.valueOf(arguments2.getInt("imagePosition")) : null;
                            pairArr[0] = new lb.e_2("imagePosition", numValueOf);
                            Bundle arguments3 = cameraFragment.getArguments();
                            String string = arguments3 != null ? arguments3.getString("imageMode") : null;
                            pairArr[1] = new lb.e_2("imageMode", string);
                            Bundle bundle = rc.k_2.f(pairArr);
                            NavDestination currentDestination = NavigationHelper.findNavController(cameraFragment).getCurrentDestination();
                            // Navigation happens only while the camera is the current destination
                            // and visible, so a late or repeated callback does not navigate from
                            // another screen.
                            if (currentDestination != null && currentDestination.getId() == R.id.cameraFragment) {
                                if (cameraFragment.isVisible()) {
                                    try {
                                        Activity activity = cameraFragment.activity;
                                        if (activity == null) {
                                            // An unset activity ends in an exception that the
                                            // catch below swallows, so the navigation is just
                                            // skipped.
                                            w8.k_2.y("activity");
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
                            // Files are deleted before the list is cleared, and a failed delete is
                            // ignored.
                            for (ImageItem image : (ArrayList<ImageItem>) cameraFragment.getCameraViewModel().images) {
                                image.file.delete();
                            }
                            cameraFragment.getCameraViewModel().images.clear();
                            NavDestination currentDestination2 = NavigationHelper.findNavController(cameraFragment).getCurrentDestination();
                            if (currentDestination2 != null && currentDestination2.getId() == R.id.cameraFragment) {
                                if (cameraFragment.isVisible()) {
                                    try {
                                        Activity activity = cameraFragment.activity;
                                        if (activity == null) {
                                            w8.k_2.y("activity");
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
                int mapped = CameraStateTypeMapping.mapping[state.ordinal()];
                return unit;
            }
            case 2: {
                Compression compression = (Compression) o;
                w8.k_2.i(compression, "$this$compress");
                compression.constraint(new DefaultConstraint());
                // photoFile must be set before compression is configured; otherwise this throws.
                File file = cameraFragment.imageFile;
                if (file == null) {
                    w8.k_2.y("photoFile");
                    throw null;
                }
                DestinationConstraint destination = new DestinationConstraint(file);
                compression.constraint(destination);
                return unit;
            }
            default: {
                Boolean granted = (Boolean) ((events.Event) o).getContentIfNotHandled();
                // Null or false content leaves the camera unstarted.
                if (granted != null && granted) {
                    cameraFragment.bindCamera();
                }
                return unit;
            }
        }
    }
}
