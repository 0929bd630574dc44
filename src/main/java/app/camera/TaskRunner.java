/*
 * Runs one small deferred job per instance, chosen by the type code given at construction, with
 * target and argument as that job's two inputs. The jobs load an image into a thumbnail, finish a
 * scheduled job, hand a provider to a deferred holder or lazy set, and run a runnable or callable
 * under set thread settings or into a completion holder. Others send through a transport and log
 * performance metrics. Many jobs read, set or call library members by name through the
 * LibraryAccess helpers field, setField and invoke. The runner holds no state beyond its three
 * final fields.
 */
package app.camera;

import static app.core.LibraryAccess.field;
import static app.core.LibraryAccess.invoke;
import static app.core.LibraryAccess.setField;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.logging.AndroidLogger;
import com.google.firebase.perf.util.Timer;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import com.google.firebase.perf.config.DeviceCacheManager;

import com.google.firebase.perf.transport.TransportManager;

import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import kotlin.jvm.internal.Intrinsics;

public final class TaskRunner implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * type picks the branch in run; target and argument are cast per branch, so a pair that does
     * not match the type fails with ClassCastException.
     */
    public TaskRunner(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ImageView galleryThumbnail = (ImageView) this.target;
                Uri imageUri = (Uri) this.argument;
                Intrinsics.checkNotNullParameter(galleryThumbnail, "$galleryThumbnail");

                // The request loads as a Drawable; a null imageUri is passed to load unchanged and
                // skips the resource branch.
                RequestBuilder requestBuilder = Glide.with(galleryThumbnail).as(Drawable.class);
                RequestBuilder loadRequest = requestBuilder.load(imageUri);

                // resource URIs get the resource-specific options applied
                if (imageUri != null && "android.resource".equals(imageUri.getScheme())) {
                    loadRequest = (RequestBuilder) invoke(requestBuilder, "applyResourceThemeAndSignature", loadRequest);
                }

                loadRequest.into(galleryThumbnail);
                return;
            }
            case 1: {
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;

                // false tells the job scheduler the job is done and needs no reschedule.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 2: {
                Object deferred = this.target;
                Provider provider = (Provider) this.argument;
                // provide is accepted only while delegate still holds the EMPTY_PROVIDER sentinel, and a second
                // call throws.
                if (field(deferred, "delegate") != field(deferred.getClass(), "EMPTY_PROVIDER")) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                Deferred.DeferredHandler pending;
                // Reading the pending handler, clearing it and installing the provider happen
                // under one lock on the deferred object, so code that locks the same object sees
                // all three steps together.
                synchronized (deferred) {
                    pending = (Deferred.DeferredHandler) field(deferred, "handler");
                    setField(deferred, "handler", null);
                    setField(deferred, "delegate", provider);
                }
                // The handler taken under the lock is called after the lock is released, with the
                // newly installed provider.
                pending.handle(provider);
                return;
            }
            case 3: {
                Object lazySet = this.target;
                Provider provider = (Provider) this.argument;
                // The lock makes the null check of actualSet and the add that follows one step, so
                // the choice between queueing and resolving cannot go stale in between.
                synchronized (lazySet) {
                    // While actualSet is null, the provider is queued in providers. Once it exists, the provider is
                    // resolved at once with get() and its value is added.
                    if (field(lazySet, "actualSet") == null) {
                        ((Set) field(lazySet, "providers")).add(provider);
                    } else {
                        ((Set) field(lazySet, "actualSet")).add(provider.get());
                    }
                }
                return;
            }
            case 5: {
                Object threadFactory = this.target;
                Runnable runnable = (Runnable) this.argument;

                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable, so they hold for its whole run; a null policy leaves the
                // thread's policy as it was.
                android.os.Process.setThreadPriority((Integer) field(threadFactory, "priority"));
                StrictMode.ThreadPolicy threadPolicy = (StrictMode.ThreadPolicy) field(threadFactory, "policy");
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 6: {
                Callable callable = (Callable) this.target;
                Object holder = this.argument;
                try {
                    // A normal result goes to the holder's set and any Exception to setException;
                    // Errors are not caught and propagate.
                    Object result = callable.call();
                    invoke(holder, "set", result);
                    return;
                } catch (Exception e) {
                    invoke(holder, "setException", e);
                    return;
                }
            }
            case 7: {
                Object transportOwner = this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                // getClass() here only forces a NullPointerException when the target is null.
                transportOwner.getClass();
                try {
                    // The transport field is read inside the try, so a missing field or a null
                    // transport is swallowed like a failed send.
                    Transport transport = (Transport) field(transportOwner, "transport");
                    Priority priority = Priority.HIGHEST;
                    // Only a TransportImpl transport is sent, at HIGHEST priority. Anything else is only
                    // logged at WARN, and only when that tag is loggable.
                    if (transport.getClass().getName().equals("com.google.android.datatransport.runtime.TransportImpl")) {
                        TransportContext transportContext = ((TransportContext) field(transport, "transportContext")).withPriority(priority);
                        TransportRuntime.getInstance().getUploader().logAndUpdateState(transportContext, 1);
                    } else {
                        String logTag = "TRuntime.".concat("ForcedSender");
                        if (Log.isLoggable(logTag, 5)) {
                            Log.w(logTag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (Exception e) {
                    // a failed send is ignored; the latch is released either way
                }
                countDownLatch.countDown();
                return;
            }
            case 9: {
                Callable source = (Callable) this.target;
                TaskCompletionSource task = (TaskCompletionSource) this.argument;
                // source.getClass() throws NullPointerException on a null callable before the task
                // is touched.
                source.getClass();
                try {
                    Object result = source.call();
                    // The task completes with the call's result, or with the Exception the call
                    // threw.
                    task.setResult(result);
                    return;
                } catch (Exception e) {
                    task.setException(e);
                    return;
                }
            }
            case 10: {
                DeviceCacheManager cacheManager = (DeviceCacheManager) this.target;
                Context context = (Context) this.argument;
                // The preferences are opened once. If sharedPref is already set or the context is null,
                // nothing changes.
                if (field(cacheManager, "sharedPref") == null && context != null) {
                    setField(cacheManager, "sharedPref", context.getSharedPreferences("FirebasePerfSharedPrefs", 0));
                    return;
                }
                return;
            }
            case 11: {
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                TraceMetric.Builder builder = (TraceMetric.Builder) this.argument;
                Timer timer = (Timer) field(AppStartTrace.class, "PERF_CLASS_LOAD_TIME");
                appStartTrace.getClass();
                // The builder is built here on the runner's thread, and the finished metric is
                // logged with the FOREGROUND_BACKGROUND state.
                TraceMetric metric = builder.build();
                ApplicationProcessState appState = ApplicationProcessState.FOREGROUND_BACKGROUND;
                ((TransportManager) field(appStartTrace, "transportManager")).log(metric, appState);
                return;
            }
            // Codes without a case of their own, such as 4, 8 or 12, land here and must pass a
            // TransportManager as target.
            default: {
                TransportManager manager = (TransportManager) this.target;
                Object pendingEvent = this.argument;
                AndroidLogger logger = (AndroidLogger) field(TransportManager.class, "logger");
                manager.getClass();
                // The event's stored metric builder and app state are passed unchanged to the
                // manager's syncLog.
                invoke(manager, "syncLog", field(pendingEvent, "perfMetricBuilder"), field(pendingEvent, "appState"));
                return;
            }
        }
    }
}
