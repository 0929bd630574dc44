package app.core;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;

import app.dispatch.TaskDispatcher;
import app.dashboard.util.AppPrefs;
import app.util.AppUtils;
import billing.BillingClientHolder;
import purchases.PurchaseHistoryListener;

import app.core.f0_2;
import app.core.f_2;
import app.core.g0_2;
import app.core.h1_2;
import app.core.k1_2;
import app.core.l1_2;
import app.core.n_2;
import app.core.o0_2;
import app.core.p0_2;
import app.core.q0_2;
import app.core.x1_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

// Shared callback implementation; kind selects which callback body runs on target.
public final class CallbackDispatcher implements o0.j_2, n.a_2, androidx.fragment.app.FragmentResultListener, f1.d_2, androidx.activity.result.ActivityResultCallback, m7.b_2, l7.h_2, fa.a_2 {
    public final int kind;
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a() {
        androidx.fragment.app.z1_2 fragmentActivity = (androidx.fragment.app.z1_2) target;
        w8.k_2.i(fragmentActivity, "this$0");
        fragmentActivity.a();
    }

    @Override
    public final Object apply(Object o) {
        try {
            switch (kind) {
                case 11: {
                    h1_2 observer = (h1_2) target;
                    observer.c(i0.h_2.STREAMING);
                    return null;
                }
                case 20: {
                    d7.d_2 backend = (d7.d_2) target;
                    d7.b_2 request = (d7.b_2) o;
                    URL url = request.a;
                    String requestTag = "TRuntime.".concat("CctTransportBackend");
                    if (Log.isLoggable(requestTag, 4)) {
                        Log.i(requestTag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.c;
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.a.e(request.b, new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        z.o_2.w("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return new d7.c_2(500, null, 0L);
                    } catch (y9.b_2 | IOException e) {
                        z.o_2.w("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return new d7.c_2(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusTag = "TRuntime.".concat("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    z.o_2.s("CctTransportBackend", "Content-Type: %s",
                            httpURLConnection.getHeaderField("Content-Type"));
                    z.o_2.s("CctTransportBackend", "Content-Encoding: %s",
                            httpURLConnection.getHeaderField("Content-Encoding"));
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return new d7.c_2(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            long nextRequestWaitMillis = e7.v_2.a(new BufferedReader(new InputStreamReader(responseStream))).a;
                            return new d7.c_2(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    String location = httpURLConnection.getHeaderField("Location");
                    return new d7.c_2(responseCode, new URL(location), 0L);
                }
                default: {
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) o;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set metadata = (Set) map.get(id);
                        if (metadata == null) {
                            metadata = new HashSet<>();
                            map.put(id, metadata);
                        }
                        metadata.add(new l7.i_2(cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final Object b() {
        switch (kind) {
            case 21: {
                l7.j_2 store = (l7.j_2) target;
                long cutoff = ((n7.c_2) store.b).a() - store.d.d;
                return ((Integer) store.c(new f_2(store, cutoff, 1))).intValue();
            }
            case 22: {
                l7.j_2 store = (l7.j_2) ((k7.h_2) target).i;
                store.c(new l7.g_2(store, 0));
                return null;
            }
            case 23: {
                l7.j_2 store = (l7.j_2) target;
                r5.b_2 builder = new r5.b_2(8);
                HashMap map = new HashMap<>();
                SQLiteDatabase database = store.a();
                database.beginTransaction();
                i7.a_2 result;
                try {
                    result = (i7.a_2) l7.j_2.j(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            new String[0]), new i0.b_2(store, map, builder, 8));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return result;
            }
            default: {
                k7.i_2 uploader = (k7.i_2) target;
                l7.j_2 store = (l7.j_2) uploader.b;
                for (f7.j_2 transportContext : (Iterable<f7.j_2>) store.c(new f0_2(17))) {
                    ((k7.c_2) uploader.c).a(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            case 18: {
                CameraFragment cameraFragment = (CameraFragment) target;
                Map permissions = (Map) obj;
                w8.k_2.i(cameraFragment, "this$0");
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 34) {
                    Object userSelected = permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                    Boolean granted = Boolean.TRUE;
                    if (w8.k_2.b(userSelected, granted)
                            && w8.k_2.b(permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), granted)) {
                        cameraFragment.handleImportImages();
                    } else {
                        Activity activity = cameraFragment.activity;
                        if (activity == null) {
                            w8.k_2.y("activity");
                            throw null;
                        }
                        Toast2.show(activity, R.string.request_denied, activity, 1);
                        Activity settingsActivity = cameraFragment.activity;
                        if (settingsActivity == null) {
                            w8.k_2.y("activity");
                            throw null;
                        }
                        settingsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                    }
                } else if (sdkInt >= 33) {
                    Boolean granted = (Boolean) permissions.get("android.permission.READ_MEDIA_IMAGES");
                    if (granted != null && granted) {
                        cameraFragment.handleImportImages();
                    } else {
                        Activity activity = cameraFragment.activity;
                        if (activity == null) {
                            w8.k_2.y("activity");
                            throw null;
                        }
                        Toast2.show(activity, R.string.request_denied, activity, 1);
                        Activity settingsActivity = cameraFragment.activity;
                        if (settingsActivity == null) {
                            w8.k_2.y("activity");
                            throw null;
                        }
                        settingsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                    }
                } else {
                    Boolean granted = (Boolean) permissions.get("android.permission.READ_EXTERNAL_STORAGE");
                    if (granted != null && granted) {
                        cameraFragment.handleImportImages();
                    } else {
                        Activity activity = cameraFragment.activity;
                        if (activity == null) {
                            w8.k_2.y("activity");
                            throw null;
                        }
                        Toast2.show(activity, R.string.request_denied, activity, 1);
                        Activity settingsActivity = cameraFragment.activity;
                        if (settingsActivity == null) {
                            w8.k_2.y("activity");
                            throw null;
                        }
                        settingsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                    }
                }
                return;
            }
            default: {
                GalleryFragment galleryFragment = (GalleryFragment) target;
                Map permissions = (Map) obj;
                w8.k_2.i(galleryFragment, "this$0");
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 34) {
                    Object userSelected = permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                    Boolean granted = Boolean.TRUE;
                    if (w8.k_2.b(userSelected, granted)
                            && w8.k_2.b(permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), granted)) {
                        galleryFragment.refreshImages();
                    } else {
                        Activity activity = galleryFragment.getActivity();
                        if (activity == null) {
                            w8.k_2.y("activity");
                            throw null;
                        }
                        Toast2.show(activity, R.string.request_denied, activity, 1);
                        Activity settingsActivity = galleryFragment.getActivity();
                        if (settingsActivity == null) {
                            w8.k_2.y("activity");
                            throw null;
                        }
                        settingsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                    }
                } else if (sdkInt >= 33) {
                    Log.d("TAG121", "initLauncher: ");
                    Object readImages = permissions.get("android.permission.READ_MEDIA_IMAGES");
                    Boolean granted = Boolean.TRUE;
                    if (w8.k_2.b(readImages, granted) && w8.k_2.b(permissions.get("android.permission.WRITE_EXTERNAL_STORAGE"), granted)) {
                        galleryFragment.refreshImages();
                    } else {
                        Activity activity = galleryFragment.getActivity();
                        if (activity == null) {
                            w8.k_2.y("activity");
                            throw null;
                        }
                        Toast2.show(activity, R.string.request_denied, activity, 1);
                        Activity settingsActivity = galleryFragment.getActivity();
                        if (settingsActivity == null) {
                            w8.k_2.y("activity");
                            throw null;
                        }
                        settingsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                    }
                } else {
                    Boolean granted = (Boolean) permissions.get("android.permission.READ_EXTERNAL_STORAGE");
                    if (granted != null && granted) {
                        galleryFragment.refreshImages();
                    } else {
                        Activity activity = galleryFragment.getActivity();
                        if (activity == null) {
                            w8.k_2.y("activity");
                            throw null;
                        }
                        Toast2.show(activity, R.string.request_denied, activity, 1);
                        Activity settingsActivity = galleryFragment.getActivity();
                        if (settingsActivity == null) {
                            w8.k_2.y("activity");
                            throw null;
                        }
                        settingsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void d(fa.c_2 provider) {
        k9.b_2 nativeComponent = (k9.b_2) target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        k9.a_2 component = (k9.a_2) provider.get();
        nativeComponent.b.set(component);
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        wb.p_2 listener = (wb.p_2) target;
        w8.k_2.i(listener, "$tmp0");
        w8.k_2.i(str, "p0");
        listener.k(str, bundle);
    }

    public final void handleProductDetails(ArrayList skuDetailsList) {
        Callable callbackMethod = (Callable) target;
        w8.k_2.i(callbackMethod, "$callbackMethod");
        for (ProductDetails skuDetailsItem : (ArrayList<ProductDetails>) skuDetailsList) {
            String skuName = null;
            if (skuDetailsItem != null) {
                skuName = skuDetailsItem.getProductId();
            }
            if (skuName != null) {
                int hashCode = skuName.hashCode();
                if (hashCode != 31596439) {
                    if (hashCode == 979489659 && skuName.equals("com.fds.scanner.weekly2")) {
                        BillingClientHolder.weekly2Product = skuDetailsItem;
                    }
                } else if (skuName.equals("com.fds.scanner.weekly")) {
                    BillingClientHolder.weeklyProduct = skuDetailsItem;
                }
            }
            Log.i("TAG2354", "fetchIAPProducts 00: " + BillingClientHolder.weeklyProduct);
            Log.i("TAG2354", "fetchIAPProducts 01: " + BillingClientHolder.weekly2Product);
        }
        try {
            callbackMethod.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void acknowledgePurchases(BillingResult billingResult, List purchases) {
        final Activity ctx = (Activity) target;
        w8.k_2.i(ctx, "$ctx");
        w8.k_2.i(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            AppUtils.initPrefHelper(ctx);
            SharedPreferences sharedPreferences = AppPrefs.preferences;
            w8.k_2.g(sharedPreferences);
            sharedPreferences.edit().putBoolean("isAppPurchased", true).apply();
            for (Purchase next : (List<Purchase>) purchases) {
                w8.k_2.g(next);
                String optString = next.getPurchaseToken();
                if (optString == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                } else {
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(optString).build();
                    BillingClient billingClient = BillingClientHolder.billingClient;
                    w8.k_2.g(billingClient);
                    PurchaseHistoryListener listener = new PurchaseHistoryListener(ctx);
                    billingClient.acknowledgePurchase(params, listener);
                }
            }
        }
    }

    @Override
    public final Object q(o0.i_2 completer) {
        switch (kind) {
            case 0: {
                n_2 session = (n_2) target;
                TaskDispatcher task = new TaskDispatcher(2, session, completer);
                session.b.execute(task);
                return "updateSessionConfigAsync";
            }
            case 1: {
                g0_2 preCapture = (g0_2) target;
                l1_2 captureControl = preCapture.a.g;
                if (!captureControl.c) {
                    completer.b(new ia.t_2("Camera is not active."));
                } else {
                    q0_2 configBuilder = new q0_2();
                    configBuilder.a = captureControl.d;
                    configBuilder.b = true;
                    y.o0_2 options = y.o0_2.i();
                    CaptureRequest.Key key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
                    Integer trigger = 1;
                    String optionId = "camera2.captureRequest.option." + key.getName();
                    options.l(new y.b_2(optionId, Object.class, key), trigger);
                    configBuilder.j(new q.b_2(y.q0_2.a(options)));
                    configBuilder.h(new k1_2(completer, 1));
                    captureControl.a.o(Collections.singletonList(configBuilder.k()));
                }
                preCapture.b.b = true;
                return "AePreCapture";
            }
            case 3:
                ((o0_2) target).a = completer;
                return "waitFor3AResult";
            case 4:
                ((p0_2) target).a.i.a(completer, true);
                return "TorchOn";
            case 6: {
                x1_2 captureSession = (x1_2) target;
                captureSession.q = completer;
                return "StartStreamingFuture[session=" + captureSession + "]";
            }
            case 8: {
                x.j1_2 imageReader = (x.j1_2) target;
                synchronized (imageReader.a) {
                    imageReader.k = completer;
                    return "ProcessingImageReader-close";
                }
            }
            case 9: {
                y.z_2 surface = (y.z_2) target;
                synchronized (surface.a) {
                    surface.d = completer;
                }
                return "DeferrableSurface-termination(" + surface + ")";
            }
            case 10: {
                z8.b_2 future = (z8.b_2) target;
                b0.f_2.f(false, future, completer, gc.z_2.f());
                return "nonCancellationPropagating[" + future + "]";
            }
            default:
                ((i0.r_2) target).k.set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    // Rethrows checked exceptions from apply without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
