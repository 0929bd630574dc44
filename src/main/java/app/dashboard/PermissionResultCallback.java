/*
 * Reacts to the result of a permission request made for DashboardFragment, with the type choosing
 * how the result is read. Type 0 casts the result to Boolean and, when granted, subscribes to the
 * messaging topic named by the fcm_topic string; a refusal does nothing. Any other type casts the
 * result to a map of permission name to grant and checks the media permission that fits the
 * running API level. When that permission is granted it shows a toast and calls
 * fragment.launchImport(); otherwise it shows a denial toast and opens this app's details page in
 * system settings.
 */
package app.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.dashboard.DashboardFragment;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Map;

import app.messaging.TopicCompleteListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * O is the result type of the request; the casts in onActivityResult fail with ClassCastException
 * if it does not match the type chosen here.
 */
public final class PermissionResultCallback<O> implements androidx.activity.result.ActivityResultCallback<O> {
    public final int type;
    /**
     * Every branch that uses it reads fragment.activity, which throws
     * UninitializedPropertyAccessException if the fragment has not set it yet.
     */
    public final DashboardFragment fragment;

        public PermissionResultCallback(DashboardFragment fragment, int type) {
            this.type = type;
            this.fragment = fragment;
        }

        // Handles the permission request result
        @Override
        public final void onActivityResult(O obj) {
            switch (this.type) {
                case 0:
                    boolean booleanValue2 = ((Boolean) obj).booleanValue();
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    if (booleanValue2) {
                        // Subscribe to the FCM topic once the permission is granted
                        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
                        Context context = this.fragment.activity;
                        if (context == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        String string2 = context.getString(R.string.fcm_topic);
                        // Completion is reported to a TopicCompleteListener of type 2; this call
                        // returns before the subscription finishes.
                        messaging.subscribeToTopic(string2).addOnCompleteListener(new TopicCompleteListener(2));
                    }
                    return;
                default:
                    Map<String, Boolean> permissions = (Map) obj;
                    Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                    // Levels are tested from newest down, so each device takes exactly one branch:
                    // 34 and up, then 33, then anything older.
                    if (Build.VERSION.SDK_INT >= 34) {
                        // Only READ_MEDIA_VISUAL_USER_SELECTED decides here, and a missing key
                        // compares unequal to TRUE; a map of READ_MEDIA_IMAGES=true and
                        // READ_MEDIA_VISUAL_USER_SELECTED=false takes the denial path.
                        if (Intrinsics.areEqual(permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), Boolean.TRUE) && Intrinsics.areEqual(permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), Boolean.TRUE)) {
                            Context context2 = this.fragment.activity;
                            if (context2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            Toast.makeText(context2, context2.getString(R.string.request_granted), Toast.LENGTH_LONG).show();
                            this.fragment.launchImport();
                            return;
                        }
                        Activity activity = this.fragment.activity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        Toast.makeText(activity, R.string.request_denied, Toast.LENGTH_LONG).show();
                        Activity activity2 = this.fragment.activity;
                        if (activity2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // Sends the user to the system app details screen for this package; the
                        // request itself is not repeated from here.
                        activity2.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                        return;
                    } else if (Build.VERSION.SDK_INT >= 33) {
                        Boolean bool = permissions.get("android.permission.READ_MEDIA_IMAGES");
                        // A missing entry counts as denied, the same as false.
                        if (bool == null || !bool.booleanValue()) {
                            Activity activity3 = this.fragment.activity;
                            if (activity3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            Toast.makeText(activity3, R.string.request_denied, Toast.LENGTH_LONG).show();
                            Activity activity4 = this.fragment.activity;
                            if (activity4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            activity4.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                            return;
                        }
                        Context context3 = this.fragment.activity;
                        if (context3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        Toast.makeText(context3, context3.getString(R.string.request_granted), Toast.LENGTH_LONG).show();
                        this.fragment.launchImport();
                        return;
                    } else {
                        // Below API 33 the READ_EXTERNAL_STORAGE entry is checked instead, with
                        // the same rule that a missing entry means denied.
                        Boolean bool2 = permissions.get("android.permission.READ_EXTERNAL_STORAGE");
                        if (bool2 == null || !bool2.booleanValue()) {
                            Activity activity5 = this.fragment.activity;
                            if (activity5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            Toast.makeText(activity5, R.string.request_denied, Toast.LENGTH_LONG).show();
                            Activity activity6 = this.fragment.activity;
                            if (activity6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("activity");
                                throw null;
                            }
                            activity6.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                            return;
                        }
                        Context context4 = this.fragment.activity;
                        if (context4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        Toast.makeText(context4, context4.getString(R.string.request_granted), Toast.LENGTH_LONG).show();
                        this.fragment.launchImport();
                        return;
                    }
            }
        }
    }
