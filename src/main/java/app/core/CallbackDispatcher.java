/*
 * Routes callbacks from CameraX, Firebase's datatransport and Crashlytics libraries, AndroidX
 * fragment and activity results, and Play Billing into one class whose instances carry a final
 * target object and an integer kind. Methods that implement several library callbacks switch on
 * kind to choose a branch, then cast target to the type that branch needs. Methods with one body
 * ignore kind. Private library fields and methods are reached by name through the LibraryAccess
 * helpers field, setField, invoke and construct. Billing branches write shared state in
 * BillingClientHolder's static fields and the AppPrefs preferences.
 */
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
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.camera.camera2.impl.Camera2ImplConfig;
import androidx.camera.camera2.internal.Camera2CameraControlImpl;
import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.CaptureConfig;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.view.PreviewView;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.os.CancellationSignal;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.SpecialEffectsController;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.datatransport.cct.internal.LogResponse;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.logging.Logging;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent;
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.EncodingException;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.R;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.gallery.GalleryFragment;

import app.dispatch.TaskDispatcher;
import app.dashboard.util.AppPrefs;
import app.util.AppUtils;
import billing.BillingClientHolder;
import purchases.PurchaseHistoryListener;

import static app.core.LibraryAccess.construct;
import static app.core.LibraryAccess.field;
import static app.core.LibraryAccess.invoke;
import static app.core.LibraryAccess.setField;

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
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import android.widget.Toast;

// Shared callback implementation; kind selects which callback body runs on target.
public final class CallbackDispatcher implements CallbackToFutureAdapter.Resolver<Object>, androidx.arch.core.util.Function<Object, Object>, FragmentResultListener, CancellationSignal.OnCancelListener, ActivityResultCallback<Object>, SynchronizationGuard.CriticalSection<Object>, Deferred.DeferredHandler<CrashlyticsNativeComponent>,
        PurchasesUpdatedListener, ProductDetailsResponseListener {
    /**
     * Read only by apply, execute, onActivityResult and attachCompleter. An unlisted value in
     * those methods falls through to their default branch rather than failing.
     */
    public final int kind;
    /**
     * Cast per branch to the type that branch expects, so pairing a kind with the wrong target
     * ends in a ClassCastException when the callback fires.
     */
    public final Object target;

    /**
     * Both values are fixed here and never change, so one instance always runs the same branch
     * each time it is called back.
     */
    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel() {
        // The target must be a fragment SpecialEffectsController.Operation; the cancel is
        // forwarded to it along with its fragment's container view.
        SpecialEffectsController.Operation fragmentActivity = (SpecialEffectsController.Operation) target;
        Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
        // The container is read from the fragment's mContainer field by name through the field
        // helper.
        fragmentActivity.cancel((ViewGroup) field(fragmentActivity.getFragment(), "mContainer"));
    }

    @Override
    public final Object apply(Object o) {
        // Every failure in any branch, including checked IOExceptions, leaves through rethrow
        // unchanged and without being wrapped.
        try {
            switch (kind) {
                // Tells the target observer that the preview stream is now STREAMING; the input
                // argument is ignored.
                case 11: {
                    Object observer = target;
                    invoke(observer, "updatePreviewStreamState", PreviewView.StreamState.STREAMING);
                    return null;
                }
                // Sends one gzip-compressed JSON POST for a datatransport request object and maps
                // the outcome to a response value of status code, optional redirect URL and
                // next-wait milliseconds.
                case 20: {
                    Object backend = target;
                    Object request = o;
                    URL url = (URL) field(request, "url");
                    // The tag is "TRuntime.CctTransportBackend", and the request URL is logged
                    // only when that tag is loggable at INFO (4).
                    String requestTag = "TRuntime.".concat("CctTransportBackend");
                    if (Log.isLoggable(requestTag, 4)) {
                        Log.i(requestTag, String.format("Making request to: %s", url));
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    // Connecting may take 30000 ms, that is 30 seconds, while the read timeout
                    // comes from the backend's own readTimeout field.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout((Integer) field(backend, "readTimeout"));
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so 301, 302 and 307 reach the code
                    // below and are handed back with their Location.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    // The request declares its body gzip-encoded, matching the GZIPOutputStream
                    // below, and asks for a gzip-compressed reply.
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.3.0"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    // The API key header is sent only when the request carries a key; a null key
                    // simply omits the header.
                    String apiKey = (String) field(request, "apiKey");
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // Closing the gzip stream in try-with-resources writes its trailer before the
                    // response code is read. The body is encoded by the backend's DataEncoder
                    // straight into that stream.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream)) {
                        ((DataEncoder) field(backend, "dataEncoder")).encode(field(request, "requestBody"), new BufferedWriter(new OutputStreamWriter(gZIPOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        // Connection-level failures map to a 500 response with no redirect and
                        // zero wait. This catch must precede the IOException one because both
                        // exceptions are IOException subclasses.
                        Logging.e("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                        return httpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        // Other write or encoding failures map to 400. Failures from
                        // getResponseCode or later are outside this try and escape through
                        // rethrow.
                        Logging.e("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                        return httpResponse(400, null, 0L);
                    }
                    // Reading the response code is what actually completes the exchange after the
                    // body was written.
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusTag = "TRuntime.".concat("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        Log.i(statusTag, String.format("Status Code: %d", responseCode));
                    }
                    Logging.d("CctTransportBackend", "Content-Type: %s",
                            httpURLConnection.getHeaderField("Content-Type"));
                    Logging.d("CctTransportBackend", "Content-Encoding: %s",
                            httpURLConnection.getHeaderField("Content-Encoding"));
                    // Example: a 307 skips this block and returns (307, URL of Location, 0); a 503
                    // returns (503, null, 0); only a 200 parses a body.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        if (responseCode != 200) {
                            return httpResponse(responseCode, null, 0L);
                        }
                        // The body is gunzipped only when the server's Content-Encoding header is
                        // exactly "gzip"; otherwise the raw stream is read.
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding"))
                                     ? new GZIPInputStream(inputStream) : inputStream) {
                            // The JSON body's nextRequestWaitMillis becomes the third response
                            // field; a body that fails to parse leaves through rethrow.
                            long nextRequestWaitMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).getNextRequestWaitMillis();
                            return httpResponse(responseCode, null, nextRequestWaitMillis);
                        }
                    }
                    // A missing Location header makes new URL throw, which also exits through
                    // rethrow.
                    String location = httpURLConnection.getHeaderField("Location");
                    return httpResponse(responseCode, new URL(location), 0L);
                }
                // Groups cursor rows into the target map of row id to set of metadata, using
                // column 0 as the id and columns 1 and 2 as the two metadata strings.
                default: {
                    Map map = (Map) target;
                    Cursor cursor = (Cursor) o;
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        // The long id is boxed to Long for both get and put, so rows sharing an
                        // id, for example two rows with id 5, land in the same set.
                        Set metadata = (Set) map.get(id);
                        if (metadata == null) {
                            metadata = new HashSet<>();
                            map.put(id, metadata);
                        }
                        // SQLiteEventStore's nested Metadata class is built by name with the row's
                        // two strings.
                        metadata.add(construct("com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore$Metadata", cursor.getString(1), cursor.getString(2)));
                    }
                    return null;
                }
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Each kind runs as a synchronization-guard critical section, so the store work here executes
     * under that guard.
     */
    @Override
    public final Object execute() {
        switch (kind) {
            case 21: {
                SQLiteEventStore store = (SQLiteEventStore) target;
                // Returns whatever cleanUp returns to the guard's caller.
                return store.cleanUp();
            }
            case 22: {
                // Here target is the owner of the store, read from its clientHealthMetricsStore
                // field, not the store itself.
                SQLiteEventStore store = (SQLiteEventStore) field(target, "clientHealthMetricsStore");
                store.resetClientMetrics();
                return null;
            }
            // Loads client metrics inside an explicit database transaction, which the store's
            // getDb exposes only through invoke.
            case 23: {
                SQLiteEventStore store = (SQLiteEventStore) target;
                ClientMetrics.Builder builder = ClientMetrics.newBuilder();
                HashMap map = new HashMap<>();
                SQLiteDatabase database = (SQLiteDatabase) invoke(store, "getDb");
                database.beginTransaction();
                ClientMetrics result;
                try {
                    result = store.loadClientMetrics();
                    // Reached only if loadClientMetrics returned; otherwise endTransaction below
                    // rolls back and the exception propagates.
                    database.setTransactionSuccessful();
                } finally {
                    // In finally, so the transaction is closed on both success and failure,
                    // committing only when marked successful.
                    database.endTransaction();
                }
                return result;
            }
            default: {
                WorkInitializer uploader = (WorkInitializer) target;
                // Asks the uploader's scheduler to schedule work for every active transport
                // context the store reports; no contexts means nothing is scheduled.
                SQLiteEventStore store = (SQLiteEventStore) field(uploader, "store");
                for (TransportContext transportContext : store.loadActiveContexts()) {
                    ((WorkScheduler) field(uploader, "scheduler")).schedule(transportContext, 1, false);
                }
                return null;
            }
        }
    }

    /**
     * Receives a permission-request result as a map from permission name to Boolean and branches
     * on the SDK level to pick which permission counts.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (kind) {
            // Camera screen: a grant starts image import, while a denial shows a toast and opens
            // this app's system settings page.
            case 18: {
                CameraFragment cameraFragment = (CameraFragment) target;
                Map permissions = (Map) obj;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // API 34 and above check the user-selected visual media permission; API 33 checks
                // READ_MEDIA_IMAGES; older versions check READ_EXTERNAL_STORAGE.
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 34) {
                    Object userSelected = permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                    Boolean granted = Boolean.TRUE;
                    // Intrinsics.areEqual treats a missing key as not granted, so an absent entry
                    // follows the denial path.
                    if (Intrinsics.areEqual(userSelected, granted)
                            && Intrinsics.areEqual(permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), granted)) {
                        cameraFragment.handleImportImages();
                    } else {
                        // An uninitialized activity property throws here before any toast,
                        // matching Kotlin's lateinit behaviour.
                        Activity activity = cameraFragment.activity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // The toast is shown before the settings screen opens so the user sees why
                        // they are being sent there.
                        Toast.makeText(activity, R.string.request_denied, Toast.LENGTH_LONG).show();
                        Activity settingsActivity = cameraFragment.activity;
                        if (settingsActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        // The Intent opens the app-details settings for this package, where the
                        // user can grant the permission by hand.
                        settingsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                    }
                } else if (sdkInt >= 33) {
                    Boolean granted = (Boolean) permissions.get("android.permission.READ_MEDIA_IMAGES");
                    // Checking for null first avoids an unboxing NullPointerException when the map
                    // has no entry for the permission.
                    if (granted != null && granted) {
                        cameraFragment.handleImportImages();
                    } else {
                        Activity activity = cameraFragment.activity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        Toast.makeText(activity, R.string.request_denied, Toast.LENGTH_LONG).show();
                        Activity settingsActivity = cameraFragment.activity;
                        if (settingsActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        settingsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                    }
                } else {
                    // Pre-33 devices use the storage permission; the null check again maps a
                    // missing entry to the denial path.
                    Boolean granted = (Boolean) permissions.get("android.permission.READ_EXTERNAL_STORAGE");
                    if (granted != null && granted) {
                        cameraFragment.handleImportImages();
                    } else {
                        Activity activity = cameraFragment.activity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        Toast.makeText(activity, R.string.request_denied, Toast.LENGTH_LONG).show();
                        Activity settingsActivity = cameraFragment.activity;
                        if (settingsActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        settingsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                    }
                }
                // Returns so the gallery branch below is not run.
                return;
            }
            // Gallery screen: mirrors the camera branch, but a grant reloads the image list and
            // the host activity comes from hostActivity.
            default: {
                GalleryFragment galleryFragment = (GalleryFragment) target;
                Map permissions = (Map) obj;
                Intrinsics.checkNotNullParameter(galleryFragment, "this$0");
                int sdkInt = Build.VERSION.SDK_INT;
                // Same SDK split as the camera branch.
                if (sdkInt >= 34) {
                    Object userSelected = permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                    Boolean granted = Boolean.TRUE;
                    if (Intrinsics.areEqual(userSelected, granted)
                            && Intrinsics.areEqual(permissions.get("android.permission.READ_MEDIA_VISUAL_USER_SELECTED"), granted)) {
                        galleryFragment.refreshImages();
                    } else {
                        Activity activity = galleryFragment.hostActivity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        Toast.makeText(activity, R.string.request_denied, Toast.LENGTH_LONG).show();
                        Activity settingsActivity = galleryFragment.hostActivity;
                        if (settingsActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        settingsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                    }
                } else if (sdkInt >= 33) {
                    Log.d("TAG121", "initLauncher: ");
                    Object readImages = permissions.get("android.permission.READ_MEDIA_IMAGES");
                    Boolean granted = Boolean.TRUE;
                    // areEqual is null-safe, so a missing READ_MEDIA_IMAGES entry counts as denied
                    // without an unboxing error.
                    if (Intrinsics.areEqual(readImages, granted)) {
                        galleryFragment.refreshImages();
                    } else {
                        Activity activity = galleryFragment.hostActivity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        Toast.makeText(activity, R.string.request_denied, Toast.LENGTH_LONG).show();
                        Activity settingsActivity = galleryFragment.hostActivity;
                        if (settingsActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        settingsActivity.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                                Uri.parse("package:com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner")));
                    }
                } else {
                    // Pre-33 path; a null or false value shows the denial toast and opens
                    // settings.
                    Boolean granted = (Boolean) permissions.get("android.permission.READ_EXTERNAL_STORAGE");
                    if (granted != null && granted) {
                        galleryFragment.refreshImages();
                    } else {
                        Activity activity = galleryFragment.hostActivity;
                        if (activity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
                            throw null;
                        }
                        Toast.makeText(activity, R.string.request_denied, Toast.LENGTH_LONG).show();
                        Activity settingsActivity = galleryFragment.hostActivity;
                        if (settingsActivity == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("activity");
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

    /**
     * Runs when the deferred Crashlytics native component becomes available; the debug line is
     * logged only if the tag is loggable at DEBUG (3).
     */
    @Override
    public final void handle(Provider<CrashlyticsNativeComponent> provider) {
        CrashlyticsNativeComponentDeferredProxy nativeComponent = (CrashlyticsNativeComponentDeferredProxy) target;
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        // The AtomicReference publishes the component so threads reading availableNativeComponent
        // afterward see it.
        CrashlyticsNativeComponent component = provider.get();
        ((AtomicReference) field(nativeComponent, "availableNativeComponent")).set(component);
    }

    /**
     * Adapts a Kotlin two-argument function to FragmentResultListener. The request key must be
     * non-null or checkNotNullParameter throws, while the bundle is passed through as given.
     */
    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        Function2 listener = (Function2) target;
        Intrinsics.checkNotNullParameter(listener, "$tmp0");
        Intrinsics.checkNotNullParameter(str, "p0");
        listener.invoke(str, bundle);
    }

    /**
     * Records the two weekly subscription products from a billing query into BillingClientHolder,
     * then runs the supplied callback once.
     */
    public final void handleProductDetails(ArrayList skuDetailsList) {
        Callable callbackMethod = (Callable) target;
        Intrinsics.checkNotNullParameter(callbackMethod, "$callbackMethod");
        // Null items and unrecognized product IDs are skipped without error; a later matching item
        // replaces an earlier one for the same ID.
        for (ProductDetails skuDetailsItem : (ArrayList<ProductDetails>) skuDetailsList) {
            String skuName = null;
            if (skuDetailsItem != null) {
                skuName = skuDetailsItem.getProductId();
            }
            if (skuName != null) {
                // The hash comparison picks a candidate and equals confirms it, so a hash
                // collision cannot store the wrong product.
                int hashCode = skuName.hashCode();
                if (hashCode != 31596439) {
                    if (hashCode == 979489659 && skuName.equals("com.fds.scanner.weekly2")) {
                        BillingClientHolder.weekly2Product = skuDetailsItem;
                    }
                } else if (skuName.equals("com.fds.scanner.weekly")) {
                    BillingClientHolder.weeklyProduct = skuDetailsItem;
                }
            }
            // Logs both stored products on every pass, so a value still null means that product
            // has not matched yet.
            Log.i("TAG2354", "fetchIAPProducts 00: " + BillingClientHolder.weeklyProduct);
            Log.i("TAG2354", "fetchIAPProducts 01: " + BillingClientHolder.weekly2Product);
        }
        // The callback runs after the loop even for an empty list. Any exception it throws is
        // printed rather than propagated, so the billing library never sees it.
        try {
            callbackMethod.call();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetails) {
        // The billing result is not consulted, so the callback in handleProductDetails runs for
        // any response code; the list is copied before use.
        handleProductDetails(new ArrayList<>(productDetails));
    }

    /**
     * Called by Play Billing with the purchase outcome; target must be the Activity used for
     * preferences and the acknowledge listener.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        final Activity ctx = (Activity) target;
        Intrinsics.checkNotNullParameter(ctx, "$ctx");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only a response code of 0, BillingResponseCode.OK, with a non-null list does anything;
        // cancelled or failed purchases are ignored.
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            // Initializes the shared preferences helper so AppPrefs.preferences is set before it
            // is read; checkNotNull throws if it is still null.
            AppUtils.initPrefHelper(ctx);
            SharedPreferences sharedPreferences = AppPrefs.preferences;
            Intrinsics.checkNotNull(sharedPreferences);
            // The purchased flag is stored before any acknowledgement, so it stays true even if an
            // acknowledge call later fails.
            sharedPreferences.edit().putBoolean("isAppPurchased", true).apply();
            for (Purchase next : (List<Purchase>) purchases) {
                Intrinsics.checkNotNull(next);
                // A null token throws IllegalArgumentException and stops the loop, leaving later
                // purchases unacknowledged.
                String optString = next.getPurchaseToken();
                if (optString == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                } else {
                    // Each purchase is acknowledged through the shared BillingClientHolder client,
                    // which must already exist or checkNotNull throws.
                    AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(optString).build();
                    BillingClient billingClient = BillingClientHolder.billingClient;
                    Intrinsics.checkNotNull(billingClient);
                    // A fresh listener bound to the activity receives each acknowledgement result.
                    PurchaseHistoryListener listener = new PurchaseHistoryListener(ctx);
                    billingClient.acknowledgePurchase(params, listener);
                }
            }
        }
    }

    /**
     * Wires the completer of a CallbackToFutureAdapter future into CameraX internals; the returned
     * string is only the future's debug tag.
     */
    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            // Posts a task that holds the session and completer onto the camera control's
            // executor, so the completer is handled on that executor.
            case 0: {
                Camera2CameraControlImpl session = (Camera2CameraControlImpl) target;
                // The leading 2 selects the TaskDispatcher branch that performs the session-config
                // update with this completer.
                TaskDispatcher task = new TaskDispatcher(2, session, completer);
                ((Executor) field(session, "mExecutor")).execute(task);
                return "updateSessionConfigAsync";
            }
            // Starts an auto-exposure precapture through the focus-metering control and completes
            // when that capture finishes.
            case 1: {
                Object preCapture = target;
                Object captureControl = ((Camera2CameraControlImpl) field(preCapture, "mCameraControl")).getFocusMeteringControl();
                // If focus metering is inactive, the future fails at once with
                // OperationCanceledException and no request is sent.
                if (!(Boolean) field(captureControl, "mIsActive")) {
                    completer.setException(new CameraControl.OperationCanceledException("Camera is not active."));
                } else {
                    // The capture reuses the control's current template and the repeating surface,
                    // so no extra output surface is needed.
                    CaptureConfig.Builder configBuilder = new CaptureConfig.Builder();
                    configBuilder.setTemplateType((Integer) field(captureControl, "mTemplate"));
                    configBuilder.setUseRepeatingSurface(true);
                    MutableOptionsBundle options = MutableOptionsBundle.create();
                    CaptureRequest.Key key = CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER;
                    // The value 1 is CONTROL_AE_PRECAPTURE_TRIGGER_START.
                    Integer trigger = 1;
                    // The option id is "camera2.captureRequest.option." plus the key name, the
                    // form under which Camera2ImplConfig stores capture-request options.
                    String optionId = "camera2.captureRequest.option." + key.getName();
                    options.insertOption(Config.Option.create(optionId, Object.class, key), trigger);
                    configBuilder.addImplementationOptions(new Camera2ImplConfig(OptionsBundle.from(options)));
                    // The callback sets or fails the completer when this single capture completes
                    // or is cancelled.
                    configBuilder.addCameraCaptureCallback(aePrecaptureCallback(completer));
                    // The request goes through the camera control's internal submit method,
                    // reached by name.
                    invoke(field(captureControl, "mCameraControl"), "submitCaptureRequestsInternal", Collections.singletonList(configBuilder.build()));
                }
                // Called in both branches, so the AE-mode override is told precapture started even
                // when the control was inactive.
                invoke(field(preCapture, "mOverrideAeModeForStillCapture"), "onAePrecaptureStarted");
                return "AePreCapture";
            }
            case 3:
                // Stores the completer in the target, to be completed when a matching 3A result
                // arrives.
                setField(target, "mCompleter", completer);
                return "waitFor3AResult";
            case 4:
                // Turns the torch on as flash through TorchControl's internal method, which
                // completes the completer.
                invoke(((Camera2CameraControlImpl) field(target, "mCameraControl")).getTorchControl(), "enableTorchInternal", completer, 2 /* TorchControl.USED_AS_FLASH */);
                return "TorchOn";
            case 6: {
                Object captureSession = target;
                // The capture session keeps the completer and resolves it once streaming starts.
                setField(captureSession, "mStartStreamingCompleter", completer);
                return "StartStreamingFuture[session=" + captureSession + "]";
            }
            case 8: {
                Object imageReader = target;
                // Set under the reader's lock so the closing code, which reads mCloseCompleter
                // under the same lock, sees a consistent value.
                synchronized (field(imageReader, "mLock")) {
                    setField(imageReader, "mCloseCompleter", completer);
                    return "ProcessingImageReader-close";
                }
            }
            case 9: {
                DeferrableSurface surface = (DeferrableSurface) target;
                // Same locking rule as the reader: termination reads mTerminationCompleter under
                // mLock.
                synchronized (field(surface, "mLock")) {
                    setField(surface, "mTerminationCompleter", completer);
                }
                // The tag names the surface so a pending termination future can be traced to it.
                return "DeferrableSurface-termination(" + surface + ")";
            }
            case 10: {
                ListenableFuture future = (ListenableFuture) target;
                // The target future's result is passed through Futures' identity function into the
                // completer on the direct executor, so the mapping runs on whichever thread
                // finishes the source.
                invoke(Futures.class, "propagateTransform", false, future, field(Futures.class, "IDENTITY_FUNCTION"), completer, CameraXExecutors.directExecutor());
                return "nonCancellationPropagating[" + future + "]";
            }
            // Stored in an AtomicReference so the thread that draws the next frame can take and
            // complete it.
            default:
                ((AtomicReference) field(target, "mNextFrameCompleter")).set(completer);
                return "textureViewImpl_waitForNextFrame";
        }
    }

    // FocusMeteringControl's AE precapture callback: completes the completer with the capture.
    private static CameraCaptureCallback aePrecaptureCallback(CallbackToFutureAdapter.Completer completer) {
        // Any completed capture counts as success; its result is not inspected.
        return new CameraCaptureCallback() {
            @Override
            public void onCaptureCompleted(int captureConfigId, CameraCaptureResult cameraCaptureResult) {
                // Completes with null because callers only wait for the precapture to finish.
                completer.set(null);
            }

            @Override
            public void onCaptureCancelled(int captureConfigId) {
                // A cancelled capture fails the future so waiters are not left hanging.
                completer.setException(new CameraControl.OperationCanceledException("Camera is closed"));
            }
        };
    }

    // CctTransportBackend.HttpResponse(code, redirectUrl, nextRequestMillis).
    private static Object httpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        // Builds the backend's nested HttpResponse by class name through construct, with arguments
        // in code, redirect, wait order.
        return construct("com.google.android.datatransport.cct.CctTransportBackend$HttpResponse", code, redirectUrl, nextRequestMillis);
    }

    // Rethrows checked exceptions from apply without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Java erases T, so the cast is unchecked and the original throwable, checked or not,
        // propagates unchanged. The method never returns normally; its return type only lets
        // callers write throw rethrow(th).
        throw (T) thrown;
    }
}
