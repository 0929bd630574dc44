package app.camera;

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
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.metrics.AppStartTrace;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import ma.w_2;

import media.loader.g0_2;

import xa.a0_2;
import xa.x_2;

/**
 * Runs one of several small tasks chosen by type. target and argument are cast to the classes that
 * case expects, so a mismatched pair fails with ClassCastException when run. Any type without its
 * own case, such as 4 or 8, goes to default.
 */
public final class TaskRunner implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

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
                int zeroValue = CameraFragment.ZERO_VALUE;
                w8.k_2.i(galleryThumbnail, "$galleryThumbnail");

                RequestBuilder requestBuilder = Glide.with(galleryThumbnail).as(Drawable.class);
                RequestBuilder loadRequest = requestBuilder.F(imageUri);

                // resource URIs get the resource-specific options applied
                if (imageUri != null && "android.resource".equals(imageUri.getScheme())) {
                    loadRequest = requestBuilder.A(loadRequest);
                }

                loadRequest.into(galleryThumbnail);
                return;
            }
            case 1: {
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.argument;

                int action = JobInfoSchedulerService.a;
                // Reports the job as finished and passes false, so no reschedule is requested.
                jobService.jobFinished(jobParameters, false);
                return;
            }
            case 2: {
                h9.s_2 deferred = (h9.s_2) this.target;
                fa.c_2 provider = (fa.c_2) this.argument;
                // provide is accepted only while b still holds the sentinel h9.s_2.d, and a second
                // call throws.
                if (deferred.b != h9.s_2.d) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                fa.a_2 pending;
                // The pending holder is taken and the provider is published under the lock.
                // pending is notified after the lock is released, so its callback does not run
                // while holding the monitor.
                synchronized (deferred) {
                    pending = deferred.a;
                    deferred.a = null;
                    deferred.b = provider;
                }
                pending.d(provider);
                return;
            }
            case 3: {
                h9.q_2 lazySet = (h9.q_2) this.target;
                fa.c_2 provider = (fa.c_2) this.argument;
                synchronized (lazySet) {
                    // While b is null, the provider is queued in a. Once b exists, the provider is
                    // resolved at once with get() and its value is added.
                    if (lazySet.b == null) {
                        lazySet.a.add(provider);
                    } else {
                        lazySet.b.add(provider.get());
                    }
                }
                return;
            }
            case 5: {
                i9.a_2 threadFactory = (i9.a_2) this.target;
                Runnable runnable = (Runnable) this.argument;

                // The priority and the optional StrictMode policy are set on the current thread
                // before the task runs, and they stay in force on that thread afterwards.
                android.os.Process.setThreadPriority(threadFactory.c);
                StrictMode.ThreadPolicy threadPolicy = threadFactory.d;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 6: {
                Callable callable = (Callable) this.target;
                g0_2 holder = (g0_2) this.argument;
                // A result completes the future and any Exception fails it. An Error is not caught
                // and propagates.
                try {
                    Object result = callable.call();
                    o0.h_2 future = (i9.g_2) holder.b;
                    int futureValue = i9.g_2.i;
                    future.h(result);
                    return;
                } catch (Exception e) {
                    o0.h_2 future = (i9.g_2) holder.b;
                    int futureValue = i9.g_2.i;
                    future.i(e);
                    return;
                }
            }
            case 7: {
                s9.c_2 transportOwner = (s9.c_2) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                transportOwner.getClass();
                try {
                    f7.q_2 transport = transportOwner.h;
                    c7.d_2 priority = c7.d_2.HIGHEST;
                    // Only an f7.q_2 transport is sent, at HIGHEST priority. Anything else is only
                    // logged at WARN, and only when that tag is loggable.
                    if (transport instanceof f7.q_2) {
                        f7.j_2 transportContext = transport.a.c(priority);
                        f7.s_2.a().d.a(transportContext, 1);
                    } else {
                        String logTag = "TRuntime.".concat("ForcedSender");
                        if (Log.isLoggable(logTag, 5)) {
                            Log.w(logTag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (Exception e) {
                    // a failed send is ignored; the latch is released either way
                }
                // The latch is released whether the send worked or not, so a waiter is never left
                // blocked.
                countDownLatch.countDown();
                return;
            }
            case 9: {
                ia.o_2 source = (ia.o_2) this.target;
                TaskCompletionSource task = (TaskCompletionSource) this.argument;
                source.getClass();
                // This follows case 6 but completes a TaskCompletionSource instead of a future.
                try {
                    Object result = source.a();
                    task.setResult(result);
                    return;
                } catch (Exception e) {
                    task.setException(e);
                    return;
                }
            }
            case 10: {
                w_2 cacheManager = (w_2) this.target;
                Context context = (Context) this.argument;
                // The preferences are opened once. If a is already set or the context is null,
                // nothing changes.
                if (cacheManager.a == null && context != null) {
                    cacheManager.a = context.getSharedPreferences("FirebasePerfSharedPrefs", 0);
                    return;
                }
                return;
            }
            case 11: {
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                com.google.protobuf.r_2 builder = (x_2) this.argument;
                wa.i_2 timer = AppStartTrace.i0;
                appStartTrace.getClass();
                // The built metric is passed on with the FOREGROUND_BACKGROUND state.
                a0_2 metric = (a0_2) builder.h();
                xa.i_2 appState = xa.i_2.FOREGROUND_BACKGROUND;
                appStartTrace.b.c(metric, appState);
                return;
            }
            default: {
                va.f_2 manager = (va.f_2) this.target;
                va.b_2 pendingEvent = (va.b_2) this.argument;
                pa.a_2 logger = va.f_2.Z;
                manager.getClass();
                manager.d(pendingEvent.a, pendingEvent.b);
                return;
            }
        }
    }
}
