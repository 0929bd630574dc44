package app.dispatch

import android.content.Context
import android.content.res.Configuration
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.os.Build
import android.os.Looper
import android.util.Log
import android.view.Surface
import androidx.camera.view.PreviewView
import androidx.profileinstaller.ProfileInstallerInitializer
import androidx.work.impl.workers.ConstraintTrackingWorker
import ads.interstitial.AdResultCallback
import cameracore.AnalysisConfigurator
import cameracore.BillingClientHolder
import androidx.camera.core.CameraSelector
import cameracore.CameraRequestQueue
import cameracore.CaptureConfigurator
import androidx.camera.core.ImageCapture
import cameracore.PreviewConfigurator
import cameracore.SurfaceConfigTask
import cameracore.SurfaceRequest
import app.camera.BrightnessAnalyzer
import app.camera.CameraActionLambda
import cameraimpl.AnalysisParams
import cameraimpl.CameraConfig
import androidx.camera.core.Preview
import cameraimpl.CameraSessionHandle
import cameraimpl.CameraState
import cameraimpl.CameraStateUpdate
import cameraimpl.CaptureCallback
import androidx.camera.core.ImageAnalysis
import cameraimpl.CaptureParams
import cameraimpl.DeferrableSurface
import cameraimpl.PreviewParams
import app.core.CallbackDispatcher
import androidx.camera.core.CameraInfo
import camerainternal.CaptureAction
import camerainternal.CaptureError
import camerainternal.CaptureResultDispatcher
import camerainternal.CaptureSession
import camerainternal.CaptureUseCase
import camerainternal.TimestampedTask
import androidx.camera.lifecycle.ProcessCameraProvider as CameraProviderWrapper
import compat.TypefaceTarget
import completion.CaptureOutput
import containers.PreviewHolder
import errors.ErrorHandler
import events.CaptureResultEvent
import foreground.ForegroundTask
import futures.Deferred
import futures.FutureCombiner
import futures.ResultCallback
import handlers.MainHandlerFactory
import app.holder.RatingDialogHost
import invalidation.InvalidationObserver
import invalidation.InvalidationTask
import invalidation.ObserverHandler
import invalidation.ObserverRegistry
import listenable.ListenableFuture
import listeners.ProgressListener
import logging.AdStateHolder
import observers.ObserverWrapper
import preview.CameraPhase
import preview.OpenTask
import preview.PreviewSurfaceHolder
import preview.SurfaceViewHolder
import progress.ProgressNotifier
import scheduling.Schedulers
import strictmode.StrictViolation
import windowinfo.windowBounds
import work.ProcessorRegistry
import work.StopToken
import work.WorkerHolder
import workfutures.CancellationMarker
import workfutures.SettableFuture
import workscheduling.TokenRemover
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Objects
import java.util.Random

/**
 * Runs one of many unrelated actions chosen by kind. The types of first and second depend on the
 * branch, and each branch casts them, so a wrong pairing throws ClassCastException when run() is
 * called rather than at construction. Any kind without its own branch, including negative ones,
 * falls to the else branch and must carry a CameraFragment and a ListenableFuture.
 */
class TaskDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val self = first as SerialExecutor
                val action = second as Runnable
                // onTaskFinished runs even when the action throws. The exception still propagates
                // once it has run.
                try {
                    action.run()
                } finally {
                    self.onTaskFinished()
                }
            }
            1 -> {
                val self = first as CaptureSession
                val callback = second as CaptureCallback
                val registry = self.callbacks
                (registry.callbackSet as MutableSet<Any?>).remove(callback)
                (registry.callbackMap as MutableMap<Any?, Any?>).remove(callback)
            }
            2 -> {
                val self = first as CaptureSession
                val deferredResult = second as CaptureOutput
                // The timestamp is taken when this runs, not when the task was queued.
                val timestamp = self.timestampNanos()
                val timestampedTask = TimestampedTask(self, timestamp, 0)
                val wrappedTask = BillingClientHolder.wrap(timestampedTask)
                FutureCombiner.combine(true, wrappedTask, deferredResult, Schedulers.io())
            }
            3 -> {
                val callback = first as CaptureCallback
                val event = second as CaptureResultEvent
                callback.onEvent(event)
            }
            4 -> {
                val callback = first as CaptureCallback
                val error = second as CaptureError
                callback.onError(error)
            }
            5 -> {
                val self = first as CaptureResultDispatcher
                val result = second as TotalCaptureResult
                val pending = self.pending as MutableSet<CaptureAction>
                // Matches are collected first and removed afterwards. Removing from pending while
                // iterating it would throw ConcurrentModificationException.
                val completed = HashSet<CaptureAction>()
                for (action in pending) {
                    if (action.matches(result)) {
                        completed.add(action)
                    }
                }
                if (!completed.isEmpty()) {
                    pending.removeAll(completed)
                }
            }
            6 -> {
                val self = first as CaptureUseCase
                val tag = second as String
                self.log("Use case $tag INACTIVE", null)
                // The tag is removed before updateState, so the recomputed state no longer counts
                // this use case.
                self.tracker.remove(tag)
                self.updateState()
            }
            7 -> {
                val self = first as SurfaceConfigTask
                val size = self.size
                val mode = self.mode
                val size2 = self.cameraId
                val obj = self.target
                val configurator = self.owner
                when (mode) {
                    0 -> {
                        // Before the analysis session is rebuilt, any outstanding call is
                        // cancelled and the analyzer is detached.
                        val dispatcher = configurator as AnalysisConfigurator
                        val params = obj as AnalysisParams
                        com.bumptech.glide.d_2.h()
                        val call = dispatcher.pendingCall
                        if (call != null) {
                            call.cancel()
                            dispatcher.pendingCall = null
                        }
                        dispatcher.analyzer.detach()
                        val currentCamera = dispatcher.attachedCamera()
                        // The config is rebuilt only while the attached camera's id still equals
                        // the cameraId captured when this task was created. A task queued for a
                        // camera that has since changed does nothing.
                        if (currentCamera != null && Objects.equals(size2, dispatcher.attachedCameraId())) {
                            val config = dispatcher.buildConfig(size2, params, size)
                            dispatcher.updateSessionConfig(config.build())
                            dispatcher.notifyReset()
                        }
                    }
                    1 -> {
                        val dispatcher = configurator as PreviewConfigurator
                        val params = obj as PreviewParams
                        dispatcher.prepare()
                        val currentCamera = dispatcher.attachedCamera()
                        if (currentCamera != null && Objects.equals(size2, dispatcher.attachedCameraId())) {
                            val config = dispatcher.buildConfig(size2, params, size)
                            // pendingConfig is stored before the session config is applied, so it
                            // matches what was just built.
                            dispatcher.pendingConfig = config
                            dispatcher.updateSessionConfig(config.build())
                            dispatcher.notifyReset()
                        }
                    }
                    else -> {
                        val dispatcher = configurator as CaptureConfigurator
                        val params = obj as CaptureParams
                        val currentCamera = dispatcher.attachedCamera()
                        if (currentCamera != null && Objects.equals(size2, dispatcher.attachedCameraId())) {
                            val config = dispatcher.buildConfig(size2, params, size)
                            dispatcher.updateSessionConfig(config.build())
                            dispatcher.notifyReset()
                        }
                    }
                }
            }
            8 -> {
                val surface = first as Surface
                val surfaceTexture = second as SurfaceTexture
                surface.release()
                surfaceTexture.release()
            }
            9 -> {
                val self = first as DeferrableSurface
                val stackTrace = second as String
                try {
                    // get() blocks until the surface's future completes. Only a successful
                    // completion decrements the active count.
                    self.future.get()
                    self.terminate(
                        DeferrableSurface.activeCount.decrementAndGet(),
                        DeferrableSurface.totalCount.get(),
                        "Surface terminated"
                    )
                } catch (exc: Exception) {
                    AdStateHolder.warn(
                        "DeferrableSurface",
                        "Unexpected surface termination for $self\nStack Trace:\n$stackTrace"
                    )
                    // closed and useCount are read under the surface's lock, so the message shows
                    // them as one consistent snapshot. The exception thrown inside the block
                    // releases the lock.
                    val lock = self.lock
                    synchronized(lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                self, self.closed, self.useCount
                            ),
                            exc
                        )
                    }
                }
            }
            10 -> {
                val self = first as RatingDialogHost
                val handle = second as CameraSessionHandle
                val dispatcher = self.observerRegistry
                (dispatcher as androidx.lifecycle.k0_2).j(handle)
            }
            11 -> {
                val self = first as CameraSessionHandle
                val stateChange = second as CameraStateUpdate
                // Updates that arrive after the handle stops being active are ignored entirely.
                if (self.isActive.get()) {
                    val controller2 = self.controller
                    val dispatcher = stateChange.state as CameraState
                    val phase = CameraPhase.IDLE
                    // Any closing or released state resets the phase to IDLE. If an open was in
                    // flight, its chain is cancelled without interrupting work that is already
                    // running, and the opening flag is cleared so a later open can start again.
                    if (dispatcher == CameraState.CLOSING || dispatcher == CameraState.CLOSED ||
                        dispatcher == CameraState.RELEASING || dispatcher == CameraState.RELEASED
                    ) {
                        controller2.setPhase(phase)
                        if (controller2.opening) {
                            controller2.opening = false
                            val pendingJob = controller2.pending as ListenableFuture<*>?
                            if (pendingJob != null) {
                                pendingJob.cancel(false)
                                controller2.pending = null
                            }
                        }
                    } else if ((dispatcher == CameraState.OPENING || dispatcher == CameraState.OPEN ||
                            dispatcher == CameraState.PENDING_OPEN) && !controller2.opening
                    ) {
                        val config2 = controller2.config as CameraConfig
                        controller2.setPhase(phase)
                        val list = ArrayList<Any?>()
                        val wrappedTask = OpenTask(controller2, config2, list, 0)
                        val task = BillingClientHolder.wrap(wrappedTask)
                        val future = Deferred.of(task)
                        val errorHandler = ErrorHandler(controller2, 2)
                        val executor = Schedulers.io()
                        val nextFuture = FutureCombiner.chain(future, errorHandler, executor)
                        val dispatcher2 = CallbackDispatcher(controller2, 11)
                        val pendingChain = FutureCombiner.chain(
                            nextFuture,
                            ResultCallback(dispatcher2),
                            Schedulers.io()
                        )
                        controller2.pending = pendingChain
                        val observer = AddMoreBinding(
                            controller2, list, config2, 9
                        )
                        FutureCombiner.listen(
                            pendingChain, observer, Schedulers.io()
                        )
                        controller2.opening = true
                    }
                }
            }
            12 -> {
                val holder = first as PreviewHolder
                val surfaceRequest = second as SurfaceRequest
                (holder.value as PreviewView).h.r(surfaceRequest)
            }
            13 -> {
                val self = first as SurfaceViewHolder
                val size3 = second as SurfaceRequest
                val impl = self.impl
                impl.reset()
                impl.request = size3
                val size4 = size3.size as android.util.Size
                impl.surfaceSize = size4
                impl.ready = false
                // setFixedSize is called only when no ready surface exists. This asks for a new
                // surface at the requested size.
                if (!impl.isSurfaceReady()) {
                    AdStateHolder.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                    impl.host.surfaceView.holder.setFixedSize(size4.width, size4.height)
                }
            }
            14 -> {
                val self = first as PreviewSurfaceHolder
                val surfaceRequest = second as SurfaceRequest
                val request = self.currentRequest
                // The current request and size are cleared only if they belong to the request
                // being finished, so a newer request is kept. A pending task is cancelled in
                // either case.
                if (request != null && request == surfaceRequest) {
                    self.currentRequest = null
                    self.pendingSize = null
                }
                val previousTask = self.pendingTask
                if (previousTask != null) {
                    previousTask.cancel()
                    self.pendingTask = null
                }
            }
            15 -> {
                val executor = first as TypefaceTarget
                val typeface = second as Typeface
                executor.setTypeface(typeface)
            }
            16 -> {
                val self = first as androidx.fragment.app.h_2
                val operation = second as androidx.fragment.app.z1_2
                self.a()
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
            }
            18 -> {
                val fragmentName = first as String
                val violation = second as StrictViolation
                // The violation is logged and then rethrown, ending this run with it.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            19 -> {
                val self = first as CameraRequestQueue
                val task = second as Runnable
                // offer returns false when the queue cannot take more. The task is then rejected
                // with an exception instead of being dropped, and drain runs only after a
                // successful enqueue.
                val success = self.queue.offer(task)
                if (!success) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
                self.drain()
            }
            20 -> {
                val self = first as ProfileInstallerInitializer
                val appContext = second as Context
                val handler = MainHandlerFactory.create(Looper.getMainLooper())
                // The delay falls between 5000 and 5999 ms, because nextInt(1000) yields 0 to 999.
                val delay = Random().nextInt(Math.max(1000, 1)) + 5000
                handler.postDelayed(DelayedTask(appContext, 1), delay.toLong())
            }
            21 -> {
                val self = first as InvalidationTask
                val tables = second as Array<String>
                val coroutineScope = self.registry as ObserverRegistry
                // Handlers receive a copy, so changes they make cannot reach the caller's array.
                val copy = Arrays.copyOf(tables, tables.size)
                // The map is iterated while holding its own monitor, so code that synchronizes on
                // it cannot add or remove observers mid-loop. Remote observers are skipped.
                synchronized(coroutineScope.observers) {
                    val iterator2 = coroutineScope.observers.iterator()
                    while (iterator2.hasNext()) {
                        val entry = iterator2.next() as Map.Entry<*, *>
                        val observer = entry.key as InvalidationObserver
                        val dispatcher = entry.value as ObserverHandler
                        if (!observer.isRemote()) {
                            dispatcher.notifyTables(copy)
                        }
                    }
                }
            }
            22 -> {
                val action = second as Runnable
                val self = first as SerialExecutor
                try {
                    action.run()
                } finally {
                    self.onTaskFinished()
                }
            }
            23 -> {
                val self = first as WorkerHolder
                val result = second as ListenableFuture<*>
                if (self.stateHolder.state is CancellationMarker) {
                    // When the state is cancelled, the result future is cancelled and may be
                    // interrupted.
                    result.cancel(true)
                }
            }
            24 -> {
                val self = first as TokenRemover
                val token = second as StopToken
                (self.processor as ProcessorRegistry).stopWork(token, 3)
            }
            25 -> {
                val listeners = first as List<*>
                val notifier = second as ProgressNotifier
                for (listener in listeners) {
                    val progressListener = listener as ProgressListener
                    progressListener.onProgress(notifier.progress)
                }
            }
            26 -> {
                val self = first as ForegroundTask
                val settableFuture = second as SettableFuture<*>
                val dispatcher = self.task
                // A task that is already cancelled cancels the future instead of asking the worker
                // for foreground info.
                if (dispatcher.state !is CancellationMarker) {
                    settableFuture.setFrom(self.worker.getForegroundInfoAsync())
                } else {
                    settableFuture.cancel(true)
                }
            }
            27 -> {
                val self = first as ConstraintTrackingWorker
                val result = second as ListenableFuture<*>
                synchronized(self.b) {
                    if (self.c) {
                        self.d.set(androidx.work.n_2())
                    } else {
                        self.d.setFrom(result)
                    }
                }
            }
            28 -> {
                val self = first as AdResultCallback?
                val result = second as String
                // A null callback drops the result without notice.
                if (self != null) {
                    self.onResult(result)
                }
            }
            else -> {
                val self = first as CameraFragment
                val result = second as ListenableFuture<*>
                // get() blocks this thread until the provider future completes. A failed or
                // cancelled future throws here, outside both try blocks below.
                self.cameraProviderHolder = result.get() as CameraProviderWrapper
                val activity = self.activity
                val platformVersion = Build.VERSION.SDK_INT

                // API 30 and up read WindowMetrics directly. API 29 reads the bounds through
                // reflection. Older versions, and any of the four reflective failures, fall back
                // to windowBounds(activity).
                val screenBounds = if (platformVersion >= 30) {
                    activity.windowManager.currentWindowMetrics.bounds
                } else if (platformVersion >= 29) {
                    val resources = activity.resources
                    val configuration = resources.configuration
                    // The window bounds are read from the hidden windowConfiguration field.
                    try {
                        val field = Configuration::class.java.getDeclaredField("windowConfiguration")
                        field.isAccessible = true
                        val windowConfigObject = field.get(configuration)
                        val getBounds = windowConfigObject.javaClass.getDeclaredMethod("getBounds")
                        val boundsRect = getBounds.invoke(windowConfigObject) as Rect
                        Rect(boundsRect)
                    } catch (exc: NoSuchFieldException) {
                        Log.w("c", exc)
                        windowBounds(activity)
                    } catch (exc: NoSuchMethodException) {
                        Log.w("c", exc)
                        windowBounds(activity)
                    } catch (exc: IllegalAccessException) {
                        Log.w("c", exc)
                        windowBounds(activity)
                    } catch (exc: InvocationTargetException) {
                        Log.w("c", exc)
                        windowBounds(activity)
                    }
                } else {
                    windowBounds(activity)
                }

                val normalizedBounds = Rect(
                    screenBounds.left,
                    screenBounds.top,
                    screenBounds.right,
                    screenBounds.bottom
                )
                val longerDimen = Math.max(normalizedBounds.width(), normalizedBounds.height())
                val shorterDimen = Math.min(normalizedBounds.width(), normalizedBounds.height())
                // The longer side is divided by the shorter, so orientation does not matter. For
                // example, 1080x2400 gives 2.22, which is nearer 16:9 and yields 1, while
                // 1536x2048 gives 1.333 and yields 0. A zero-sized rect gives NaN here, every
                // comparison fails, and the 16:9 value 1 is chosen.
                val ratio = longerDimen.toDouble() / shorterDimen
                val diff43 = Math.abs(ratio - 1.3333333333333333)
                val diff169 = Math.abs(ratio - 1.7777777777777777)

                try {
                    // A tie between the two distances picks 0, the 4:3 choice.
                    val aspectRatio = if (diff43 <= diff169) 0 else 1
                    // A preview view that has no display yet ends setup quietly, before any use
                    // case is built or bound.
                    val display = self.binding.previewView.display ?: return
                    val rotation = display.rotation
                    val providerWrapper = self.cameraProviderHolder
                        ?: throw IllegalStateException("Camera initialization failed.")

                    val cameraMode = self.defaultMode
                    val cameraConfigs = CameraSelector.Builder().requireLensFacing(cameraMode).build()

                    val imageCaptureBuilder = ImageCapture.Builder().apply {
                        setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                        setTargetAspectRatio(aspectRatio)
                        setTargetRotation(rotation)
                    }
                    self.imageCapture = imageCaptureBuilder.build()

                    val previewBuilder = Preview.Builder().apply {
                        setTargetAspectRatio(aspectRatio)
                        setTargetRotation(rotation)
                    }
                    self.preview = previewBuilder.build()

                    val analysisBuilder = ImageAnalysis.Builder().apply {
                        setTargetAspectRatio(aspectRatio)
                        setTargetRotation(rotation)
                    }
                    val analysisConfig = analysisBuilder.build()
                    analysisConfig.setAnalyzer(self.cameraExecutor, BrightnessAnalyzer())
                    self.imageAnalysis = analysisConfig

                    // Earlier use cases are unbound before the new set is bound, so repeated runs
                    // do not pile up bindings.
                    providerWrapper.unbindAll()
                    try {
                        self.cameraHolder = providerWrapper.bindToLifecycle(
                            self,
                            cameraConfigs,
                            self.imageCapture,
                            self.preview,
                            self.imageAnalysis
                        )

                        val cameraHolder = self.preview
                        if (cameraHolder != null) {
                            cameraHolder.setSurfaceProvider(self.binding.previewView.surfaceProvider)
                        }

                        val boundCameraHolder = self.cameraHolder
                        val boundCamera = boundCameraHolder
                        // A missing camera throws NullPointerException here. The inner catch then
                        // logs it as a binding failure.
                        val boundCameraInfo = boundCamera!!.cameraInfo as CameraInfo
                        boundCameraInfo.cameraState.observe(
                            self.viewLifecycleOwner,
                            ObserverWrapper(1, CameraActionLambda(self, 1))
                        )
                    } catch (exc: Exception) {
                        Log.e(self.logTag, "Use case binding failed", exc)
                    }
                } catch (exc: Exception) {
                    exc.printStackTrace()
                }
            }
        }
    }

    /**
     * This fixes kind to 22: run the action, then always call onTaskFinished.
     */
    constructor(self: SerialExecutor, action: Runnable) : this(22, self, action)
}
