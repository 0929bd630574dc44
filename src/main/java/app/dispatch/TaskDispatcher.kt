/*
 * Runs one of many small deferred actions through a single Runnable: the kind given to the
 * constructor selects a branch of run(), and first and second carry that branch's receiver and
 * argument, cast back to their expected types only when the task runs. Most branches reach
 * package-private or private members of CameraX, WorkManager, Room, fragment and lifecycle classes
 * through the reflective helpers at the end. Those helpers search a receiver's class and its
 * superclasses for a field or method by its exact name, make it accessible, then read, write or
 * invoke it. Branches share no state with each other, and any kind without a branch of its own
 * falls to the last branch, which sets up the camera for a CameraFragment.
 */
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
import android.view.SurfaceView
import androidx.camera.core.UseCase
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.LiveDataObservable
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.UseCaseAttachState
import androidx.camera.core.impl.utils.futures.AsyncFunction
import androidx.camera.core.impl.utils.futures.FutureCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import ads.interstitial.AdResultCallback
import androidx.camera.core.SurfaceRequest
import app.camera.BrightnessAnalyzer
import app.camera.CameraActionLambda
import androidx.camera.core.impl.ImageAnalysisConfig
import androidx.camera.core.impl.CameraInfoInternal
import androidx.camera.core.impl.CameraInternal
import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.ImageCaptureConfig
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.PreviewConfig
import app.core.CallbackDispatcher
import android.hardware.camera2.CameraCaptureSession
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.CameraInfo
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.utils.futures.FutureChain
import androidx.camera.core.impl.utils.futures.Futures
import androidx.core.os.HandlerCompat
import app.holder.RatingDialogHost
import com.google.common.util.concurrent.ListenableFuture
import androidx.camera.core.Logger
import observers.ObserverWrapper
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.fragment.app.strictmode.Violation
import windowinfo.windowBounds
import androidx.work.impl.WorkLauncher
import androidx.work.impl.StartStopToken
import androidx.work.impl.utils.futures.SettableFuture
import com.talvaria.documentscanner.docscan.clearscan.pdf.scanfree.scanit.digital.camerascanner.ui.fragments.camera.CameraFragment
import java.lang.reflect.InvocationTargetException
import java.util.Arrays
import java.util.Objects
import java.util.Random

/**
 * Holds the kind selector and two untyped payload slots. Nothing is checked at construction, so a
 * kind paired with payloads of the wrong types shows up only as a ClassCastException when run()
 * executes.
 */
class TaskDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * Every branch starts by casting first and second. Only kind 28 accepts a null first, so for
     * the other branches both slots must hold objects of the listed types.
     */
    override fun run() {
        when (kind) {
            // onTaskFinished takes the serial executor's mLock and calls its scheduleNext inside
            // finally, so the next queued task is started whether action returns or throws.
            0 -> {
                val self = first as androidx.work.impl.utils.SerialExecutorImpl
                val action = second as Runnable
                try {
                    action.run()
                } finally {
                    self.onTaskFinished()
                }
            }
            // Unregisters one capture callback by removing it from both the callback set and the
            // callback-to-executor map. Removing it from both keeps the two structures in step, so
            // neither one holds an entry the other lacks.
            1 -> {
                val self = first as androidx.camera.camera2.internal.Camera2CameraControlImpl
                val callback = second as CameraCaptureCallback
                val registry = self.callbacks
                (registry.callbackSet as MutableSet<Any?>).remove(callback)
                (registry.callbackMap as MutableMap<Any?, Any?>).remove(callback)
            }
            2 -> {
                val self = first as androidx.camera.camera2.internal.Camera2CameraControlImpl
                val deferredResult = second as CaptureOutput
                // timestampNanos invokes updateSessionConfigSynchronous, and its Long result is
                // the id passed to waitForSessionUpdateId.
                val timestamp = self.timestampNanos()
                val wrappedTask = self.callMethod("waitForSessionUpdateId", timestamp) as ListenableFuture<Any?>
                // propagate links the waiting future to the completer, so deferredResult succeeds,
                // fails or is cancelled along with it.
                Futures.propagate(wrappedTask, deferredResult)
            }
            3 -> {
                val callback = first as CameraCaptureCallback
                val event = second as CameraCaptureResult
                // onEvent forwards the result through onCaptureCompleted with
                // CaptureConfig.DEFAULT_ID as the capture config id.
                callback.onEvent(event)
            }
            4 -> {
                val callback = first as CameraCaptureCallback
                val error = second as CameraCaptureFailure
                // onError forwards the failure through onCaptureFailed, again with
                // CaptureConfig.DEFAULT_ID.
                callback.onError(error)
            }
            // Offers the TotalCaptureResult to each pending result listener in mResultListeners. A
            // listener whose onCaptureResult returns true is collected, and all collected
            // listeners are removed afterwards, so the set is not modified while the for loop
            // walks it.
            5 -> {
                val self = first as CameraCaptureSession.CaptureCallback
                val result = second as TotalCaptureResult
                val pending = self.pending as MutableSet<androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener>
                val completed = HashSet<androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener>()
                for (action in pending) {
                    if (action.matches(result)) {
                        completed.add(action)
                    }
                }
                if (!completed.isEmpty()) {
                    pending.removeAll(completed)
                }
            }
            // Logs, then marks the use case with this tag inactive in the camera's attach state,
            // then calls updateCaptureSessionConfig. The update runs last, so it sees the attach
            // state after the change.
            6 -> {
                val self = first as CameraInternal
                val tag = second as String
                self.log("Use case $tag INACTIVE", null)
                self.tracker.remove(tag)
                self.updateState()
            }
            // Handles a session error captured in a SurfaceConfigTask. mode picks the use case
            // type: 0 is ImageAnalysis, 1 is Preview and any other value is ImageCapture. In each
            // case the pipeline is rebuilt only while the use case is attached to a camera whose
            // id equals the task's cameraId, so an error for a camera the use case has since left
            // changes nothing.
            7 -> {
                val self = first as SurfaceConfigTask
                val size = self.size
                val mode = self.mode
                // size2 holds the camera id, not a size. It is compared with the attached camera
                // id and passed to buildConfig as that id.
                val size2 = self.cameraId
                val obj = self.target
                val configurator = self.owner
                when (mode) {
                    0 -> {
                        val dispatcher = configurator as ImageAnalysis
                        val params = obj as ImageAnalysisConfig
                        // checkMainThread throws unless it is called on the main thread, so this
                        // ImageAnalysis path must run there.
                        androidx.camera.core.impl.utils.Threads.checkMainThread()
                        // The current DeferrableSurface is closed and forgotten, and the analyzer
                        // is detached, before any rebuild. Both happen even when the camera check
                        // below fails.
                        val call = dispatcher.pendingCall
                        if (call != null) {
                            call.cancel()
                            dispatcher.pendingCall = null
                        }
                        dispatcher.analyzer.detach()
                        val currentCamera = dispatcher.attachedCamera()
                        // Objects.equals allows a null id from getCameraId. A null never equals
                        // the non-null size2, so nothing is rebuilt in that case.
                        if (currentCamera != null && Objects.equals(size2, dispatcher.attachedCameraId())) {
                            // buildConfig calls createPipeline with the camera id, the config and
                            // the size spec. The built SessionConfig is installed as a one-element
                            // list, and notifyReset is invoked after that.
                            val config = dispatcher.buildConfig(size2, params, size)
                            dispatcher.updateSessionConfig(config.build())
                            dispatcher.notifyReset()
                        }
                    }
                    1 -> {
                        val dispatcher = configurator as Preview
                        val params = obj as PreviewConfig
                        // clearPipeline runs unconditionally, even when the camera check fails and
                        // no new pipeline is built.
                        dispatcher.prepare()
                        val currentCamera = dispatcher.attachedCamera()
                        if (currentCamera != null && Objects.equals(size2, dispatcher.attachedCameraId())) {
                            // For a Preview, buildConfig calls createPipeline without the camera
                            // id. The builder is also stored in mSessionConfigBuilder before its
                            // build is installed.
                            val config = dispatcher.buildConfig(size2, params, size)
                            dispatcher.pendingConfig = config
                            dispatcher.updateSessionConfig(config.build())
                            dispatcher.notifyReset()
                        }
                    }
                    else -> {
                        val dispatcher = configurator as ImageCapture
                        val params = obj as ImageCaptureConfig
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
                // Releases the Surface first and then the SurfaceTexture behind it.
                surface.release()
                surfaceTexture.release()
            }
            // Runs after a DeferrableSurface terminates. get() blocks until the termination future
            // completes and throws if that future failed. On normal completion, the debug counts
            // are printed after the counter read as activeCount is decremented. On failure, the
            // stack trace passed in second is logged and an IllegalArgumentException describing
            // the surface is thrown.
            9 -> {
                val self = first as DeferrableSurface
                val stackTrace = second as String
                try {
                    self.future.get()
                    self.terminate(
                        self.activeCount.decrementAndGet(),
                        self.totalCount.get(),
                        "Surface terminated"
                    )
                } catch (exc: Exception) {
                    Logger.w(
                        "DeferrableSurface",
                        "Unexpected surface termination for $self\nStack Trace:\n$stackTrace"
                    )
                    val lock = self.lock
                    // The exception message is built while holding the surface's mLock, so closed
                    // and useCount are read under that lock.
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
                val self = first as LiveDataObservable<*>
                val handle = second as CameraSessionHandle
                // registry is the observable's underlying liveData, and the observer adapter is
                // removed from it directly.
                val dispatcher = self.observerRegistry
                (dispatcher as androidx.lifecycle.LiveData<Any?>).removeObserver(handle)
            }
            11 -> {
                val self = first as CameraSessionHandle
                val stateChange = second as CameraStateUpdate
                // An adapter whose mActive flag is false ignores the update completely.
                if (self.isActive.get()) {
                    val controller2 = self.controller
                    val dispatcher = stateChange.state as CameraInternal.State
                    // Both paths below set the stream state to IDLE first.
                    val phase = PreviewView.StreamState.IDLE
                    // CLOSING, CLOSED, RELEASING and RELEASED end any running stream flow. The
                    // flow flag is cleared, and the pending flow future is cancelled without
                    // interruption and then forgotten.
                    if (dispatcher == CameraInternal.State.CLOSING || dispatcher == CameraInternal.State.CLOSED ||
                        dispatcher == CameraInternal.State.RELEASING || dispatcher == CameraInternal.State.RELEASED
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
                    } else if ((dispatcher == CameraInternal.State.OPENING || dispatcher == CameraInternal.State.OPEN ||
                            dispatcher == CameraInternal.State.PENDING_OPEN) && !controller2.opening
                    ) {
                        val config2 = controller2.config as CameraInfoInternal
                        controller2.setPhase(phase)
                        // list is passed both to waitForCaptureResult and to the flow callback. On
                        // failure, that callback removes every entry from the camera info as a
                        // session capture callback and clears the list.
                        val list = ArrayList<Any?>()
                        val task = controller2.callMethod("waitForCaptureResult", config2, list) as ListenableFuture<Any?>
                        val future = FutureChain.from(task)
                        // errorHandler ignores its input and returns the preview implementation's
                        // waitForNextFrame future. transformAsync runs it only after the
                        // capture-result step succeeds.
                        val errorHandler = AsyncFunction<Any?, Any?> { controller2.readField("mPreviewViewImplementation")!!.callMethod("waitForNextFrame") as ListenableFuture<Any?> }
                        // With direct executors, each step runs on whichever thread completed the
                        // previous future.
                        val executor = CameraXExecutors.directExecutor()
                        val nextFuture = Futures.transformAsync(future, errorHandler, executor)
                        val dispatcher2 = CallbackDispatcher(controller2, 11)
                        val pendingChain = Futures.transform<Any?, Any?>(
                            nextFuture,
                            dispatcher2,
                            CameraXExecutors.directExecutor()
                        )
                        // The chain is stored before the callback is added. If the chain has
                        // already completed, addCallback runs the callback at once, and its
                        // clearing of mFlowFuture must not be overwritten by this assignment.
                        controller2.pending = pendingChain
                        val observer = streamFlowCallback(
                            controller2, list, config2
                        )
                        Futures.addCallback(
                            pendingChain, observer, CameraXExecutors.directExecutor()
                        )
                        // The flag is set after the callback is attached; neither callback outcome
                        // resets it.
                        controller2.opening = true
                    }
                }
            }
            12 -> {
                val holder = first as PreviewView
                val surfaceRequest = second as SurfaceRequest
                // Passes the SurfaceRequest to the PreviewView's own surface provider.
                holder.surfaceProvider.onSurfaceRequested(surfaceRequest)
            }
            13 -> {
                val self = first as SurfaceViewHolder
                val size3 = second as SurfaceRequest
                // Prepares the SurfaceView implementation for a new request: cancels the previous
                // one, stores the request and its resolution, and clears the surface-provided
                // flag. If tryToComplete cannot provide a surface now, the holder is given the
                // resolution as a fixed size, for example 1920 by 1080, so a surface of that size
                // is created.
                val impl = self.impl
                impl.reset()
                impl.request = size3
                val size4 = size3.size as android.util.Size
                impl.surfaceSize = size4
                impl.ready = false
                if (!impl.isSurfaceReady()) {
                    Logger.d("SurfaceViewImpl", "Wait for new Surface creation.")
                    impl.host.surfaceView.holder.setFixedSize(size4.width, size4.height)
                }
            }
            14 -> {
                val self = first as PreviewSurfaceHolder
                val surfaceRequest = second as SurfaceRequest
                val request = self.currentRequest
                // The request and its release future are cleared only when the finished request is
                // the current one, so a request that replaced it in the meantime is kept. Any
                // pending not-in-use listener is invoked and cleared either way.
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
                val executor = first as androidx.core.content.res.ResourcesCompat.FontCallback
                val typeface = second as Typeface
                // Delivers the loaded Typeface through onFontRetrieved.
                executor.setTypeface(typeface)
            }
            16 -> {
                val self = first as Any
                val operation = second as Any
                // completeEffect is invoked on the operation with the effect. The log line that
                // follows is written only when that level is enabled for the FragmentManager tag.
                operation.callMethod("completeEffect", self)
                if (Log.isLoggable("FragmentManager", 2)) {
                    Log.v("FragmentManager", "Transition for operation $operation has completed")
                }
            }
            18 -> {
                val fragmentName = first as String
                val violation = second as Violation
                // PENALTY_DEATH: the violation is logged with the fragment name and then rethrown
                // from run().
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in $fragmentName", violation)
                throw violation
            }
            19 -> {
                val self = first as CameraRequestQueue
                val task = second as Runnable
                // offer returns false when the queue cannot take the runnable. That case throws
                // IllegalStateException instead of dropping the runnable, and drainQueue is called
                // only after a successful offer.
                val success = self.queue.offer(task)
                if (!success) {
                    throw IllegalStateException("cannot enqueue any more runnables".toString())
                }
                self.drain()
            }
            20 -> {
                val self = first as ProfileInstallerInitializer
                val appContext = second as Context
                val handler = HandlerCompat.createAsync(Looper.getMainLooper())
                // Math.max(1000, 1) is always 1000, so nextInt gives 0 to 999 and the delay is
                // between 5000 and 5999 ms.
                val delay = Random().nextInt(Math.max(1000, 1)) + 5000
                // writeInBackground runs on the main looper after that delay, with the application
                // context.
                handler.postDelayed({ self.callMethod("writeInBackground", appContext) }, delay.toLong())
            }
            21 -> {
                // Notifies local observers of invalidated tables. Observers whose isRemote is true
                // are skipped, and the map is iterated inside a synchronized block on the map
                // object itself.
                val self = first as InvalidationTask
                val tables = second as Array<String>
                val coroutineScope = self.registry as androidx.room.InvalidationTracker
                // Every observer receives the same copy, so later changes to the caller's array do
                // not reach them.
                val copy = Arrays.copyOf(tables, tables.size)
                synchronized(coroutineScope.observers) {
                    val iterator2 = coroutineScope.observers.iterator()
                    while (iterator2.hasNext()) {
                        val entry = iterator2.next() as Map.Entry<*, *>
                        val observer = entry.key as androidx.room.InvalidationTracker.Observer
                        val dispatcher = entry.value as ObserverHandler
                        if (!observer.isRemote()) {
                            dispatcher.notifyTables(copy)
                        }
                    }
                }
            }
            22 -> {
                val action = second as Runnable
                val self = first as androidx.work.impl.utils.SerialExecutorImpl
                try {
                    action.run()
                } finally {
                    self.onTaskFinished()
                }
            }
            23 -> {
                val self = first as androidx.work.impl.WorkerWrapper
                val result = second as ListenableFuture<*>
                // If the worker result future is already cancelled, the given future is cancelled
                // too, with interruption allowed.
                if (self.stateHolder.isCancelled) {
                    result.cancel(true)
                }
            }
            24 -> {
                val self = first as TokenRemover
                val token = second as StartStopToken
                (self.processor as WorkLauncher).stopWork(token, 3)
            }
            25 -> {
                val listeners = first as List<*>
                val notifier = second as ProgressNotifier
                // Listeners are called in list order. currentState is read again for each
                // listener, so a state change during the loop reaches the later listeners with the
                // new value.
                for (listener in listeners) {
                    val progressListener = listener as ProgressListener
                    progressListener.onProgress(notifier.progress)
                }
            }
            26 -> {
                val self = first as ForegroundTask
                val settableFuture = second as SettableFuture<*>
                val dispatcher = self.task
                // Makes the given future follow the worker's foreground info future, unless the
                // task's own future was cancelled, in which case the given future is cancelled
                // instead.
                if (!dispatcher.isCancelled) {
                    settableFuture.setFrom(self.worker.getForegroundInfoAsync())
                } else {
                    settableFuture.cancel(true)
                }
            }
            27 -> {
                val self = first as ConstraintTrackingWorker
                val result = second as ListenableFuture<*>
                // Under the worker's mLock, the worker's future is completed with retry when
                // constraints are unmet. Otherwise it is made to follow the delegate's result
                // future.
                synchronized(self.b) {
                    if (self.c) {
                        self.d.set(ListenableWorker.Result.retry())
                    } else {
                        self.d.setFrom(result)
                    }
                }
            }
            28 -> {
                val self = first as AdResultCallback?
                val result = second as String
                // A null callback makes this branch do nothing.
                if (self != null) {
                    self.onResult(result)
                }
            }
            else -> {
                // Finishes camera setup once the provider future is done. It stores the provider,
                // measures the window to choose an aspect ratio, builds the capture, preview and
                // analysis use cases and binds them to the fragment. result.get() blocks and
                // throws on failure before any try block is entered.
                val self = first as CameraFragment
                val result = second as ListenableFuture<*>
                self.cameraProviderHolder = result.get() as ProcessCameraProvider
                val activity = self.activity
                val platformVersion = Build.VERSION.SDK_INT

                // Bounds come from the current WindowMetrics on API 30 and later, and from the
                // windowConfiguration field on API 29. Below API 29, or when any reflective step
                // fails, windowBounds supplies them.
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
                        // The Rect is copied, so the value kept here is separate from the Rect
                        // that getBounds returned.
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
                // 1080 by 2400 the ratio is about 2.22, nearer 16:9 than 4:3, giving 1. For 1536
                // by 2048 it is about 1.333, giving 0. An empty rect gives 0/0, which is NaN; NaN
                // comparisons are false, so the result is 1.
                val ratio = longerDimen.toDouble() / shorterDimen
                val diff43 = Math.abs(ratio - 1.3333333333333333)
                val diff169 = Math.abs(ratio - 1.7777777777777777)

                try {
                    // 0 and 1 are CameraX's AspectRatio values for 4:3 and 16:9. A tie picks 4:3,
                    // and all three use cases get the same value.
                    val aspectRatio = if (diff43 <= diff169) 0 else 1
                    // View.display is null while the preview view is detached. In that case setup
                    // stops without error, and the stored provider is kept.
                    val display = self.binding.previewView.display ?: return
                    val rotation = display.rotation
                    val providerWrapper = self.cameraProviderHolder
                        ?: throw IllegalStateException("Camera initialization failed.")

                    val lensFacing = self.lensFacing
                    val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

                    val imageCaptureBuilder = ImageCapture.Builder().apply {
                        // CAPTURE_MODE_MINIMIZE_LATENCY favors capture speed over image quality.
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
                    // BrightnessAnalyzer receives frames on the fragment's cameraExecutor.
                    analysisConfig.setAnalyzer(self.cameraExecutor, BrightnessAnalyzer())
                    self.imageAnalysis = analysisConfig

                    // Unbinding everything first means that running this again replaces the
                    // earlier use cases instead of adding to them.
                    providerWrapper.unbindAll()
                    try {
                        // A binding failure is caught and logged here, which leaves the newly
                        // built use cases stored on the fragment but unbound.
                        self.cameraHolder = providerWrapper.bindToLifecycle(
                            self,
                            cameraSelector,
                            self.imageCapture,
                            self.preview,
                            self.imageAnalysis
                        )

                        val preview = self.preview
                        if (preview != null) {
                            // The surface provider is attached only after binding succeeds.
                            preview.setSurfaceProvider(self.binding.previewView.surfaceProvider)
                        }

                        val boundCameraHolder = self.cameraHolder
                        val boundCamera = boundCameraHolder
                        // Camera state is observed for the view's lifecycle through
                        // CameraActionLambda kind 1.
                        val boundCameraInfo = boundCamera!!.cameraInfo as CameraInfo
                        boundCameraInfo.cameraState.observe(
                            self.viewLifecycleOwner,
                            ObserverWrapper(1, CameraActionLambda(self, 1))
                        )
                    } catch (exc: Exception) {
                        Log.e(self.logTag, "Use case binding failed", exc)
                    }
                } catch (exc: Exception) {
                    // Other failures in this block, such as the IllegalStateException for a
                    // missing provider, are only printed.
                    exc.printStackTrace()
                }
            }
        }
    }

    /**
     * Builds a kind-22 task, which runs action and then lets the serial executor schedule its next
     * task.
     */
    constructor(self: androidx.work.impl.utils.SerialExecutorImpl, action: Runnable) : this(22, self, action)
}

// The library names above whose real class is generic, not public, or gone from the library version in use.
private typealias CaptureOutput = CallbackToFutureAdapter.Completer<Any?>
private typealias CameraSessionHandle = androidx.lifecycle.Observer<Any?> // LiveDataObservable's observer adapter
/**
 * Its value is cast in kind 11 to CameraInternal.State.
 */
private typealias CameraStateUpdate = LiveDataObservable.Result<Any?>
private typealias SurfaceViewHolder = Any // camera-view's package-private SurfaceViewImplementation
private typealias PreviewSurfaceHolder = Any // camera-view's package-private TextureViewImplementation
private typealias ObserverHandler = Any // Room's internal InvalidationTracker.ObserverWrapper
private typealias CameraRequestQueue = Any // lifecycle's internal DispatchQueue
private typealias InvalidationTask = Any // Room's internal MultiInstanceInvalidationClient
private typealias TokenRemover = Any // WorkManager's internal TimeLimiter
/**
 * Constraint listeners and trackers fill the listener and notifier roles used by kind 25.
 */
private typealias ProgressListener = ConstraintListener<Any?>
private typealias ProgressNotifier = ConstraintTracker<Any?>

/** What the use cases' session error listener captured (a library lambda, no class of its own). */
private class SurfaceConfigTask(val owner: UseCase, val cameraId: String, val target: Any, val size: Any, val mode: Int)

/** WorkManager's WorkForegroundRunnable (not in WorkManager 2.10): its future and worker. */
private class ForegroundTask(val task: SettableFuture<*>, val worker: ListenableWorker)

// The real classes keep these members package-private or private: they are reached by their real names.
private fun Any.member(name: String, find: (Class<*>) -> java.lang.reflect.AccessibleObject?): java.lang.reflect.AccessibleObject {
    // Walks from the receiver's runtime class up through every superclass, so members declared in
    // a parent class are found. The first class where find matches wins, and that member is made
    // accessible before it is returned.
    var type: Class<*>? = javaClass
    while (type != null) {
        find(type)?.let { it.isAccessible = true; return it }
        type = type.superclass
    }
    // Field and method lookups both report a miss as NoSuchFieldException carrying the name.
    throw NoSuchFieldException(name)
}
/**
 * Matches by name only; the first declared field with that name in the nearest class is used.
 */
private fun Any.field(name: String) = member(name) { t -> t.declaredFields.firstOrNull { it.name == name } } as java.lang.reflect.Field
private fun Any.readField(name: String): Any? = field(name).get(this)
private fun Any.writeField(name: String, value: Any?) = field(name).set(this, value)
/**
 * Methods match by name and argument count only, not by parameter types, so the first method with
 * that many parameters is invoked. An exception thrown by the method arrives wrapped in
 * InvocationTargetException.
 */
private fun Any.callMethod(name: String, vararg args: Any?): Any? =
    (member(name) { t -> t.declaredMethods.firstOrNull { it.name == name && it.parameterCount == args.size } } as java.lang.reflect.Method).invoke(this, *args)

// kind 16: fragment's TransitionEffect and SpecialEffectsController.Operation are internal: reached with callMethod
// kinds 0, 22: SerialExecutorImpl.Task
private fun androidx.work.impl.utils.SerialExecutorImpl.onTaskFinished() = synchronized(readField("mLock")!!) { callMethod("scheduleNext") }
// kinds 1-6: Camera2CameraControlImpl, its CameraCaptureCallbackSet and CameraControlSessionCallback, Camera2CameraImpl
private val androidx.camera.camera2.internal.Camera2CameraControlImpl.callbacks get() = readField("mCameraCaptureCallbackSet") as CameraCaptureCallback
private val CameraCaptureCallback.callbackSet get() = readField("mCallbacks")
private val CameraCaptureCallback.callbackMap get() = readField("mCallbackExecutors")
/**
 * The Long returned by updateSessionConfigSynchronous becomes the session update id in kind 2.
 */
private fun androidx.camera.camera2.internal.Camera2CameraControlImpl.timestampNanos() = callMethod("updateSessionConfigSynchronous") as Long
private fun CameraCaptureCallback.onEvent(result: CameraCaptureResult) = onCaptureCompleted(CaptureConfig.DEFAULT_ID, result)
private fun CameraCaptureCallback.onError(failure: CameraCaptureFailure) = onCaptureFailed(CaptureConfig.DEFAULT_ID, failure)
private val CameraCaptureSession.CaptureCallback.pending get() = readField("mResultListeners")
/**
 * When onCaptureResult returns true, kind 5 removes the listener from the pending set.
 */
private fun androidx.camera.camera2.internal.Camera2CameraControlImpl.CaptureResultListener.matches(result: TotalCaptureResult) = onCaptureResult(result)
private fun CameraInternal.log(message: String, error: Throwable?) = callMethod("debugLog", message, error)
private val CameraInternal.tracker get() = readField("mUseCaseAttachState") as UseCaseAttachState
private fun UseCaseAttachState.remove(useCaseId: String) = setUseCaseInactive(useCaseId)
private fun CameraInternal.updateState() = callMethod("updateCaptureSessionConfig")
// kind 7: ImageAnalysis, Preview, ImageCapture
private var ImageAnalysis.pendingCall: DeferrableSurface?
    get() = readField("mDeferrableSurface") as DeferrableSurface?
    set(value) = writeField("mDeferrableSurface", value)
/**
 * Closes the DeferrableSurface; kind 7 uses it on the pending surface.
 */
private fun DeferrableSurface.cancel() = close()
private val ImageAnalysis.analyzer get() = readField("mImageAnalysisAbstractAnalyzer")!!
private fun Any.detach() = callMethod("detach")
private fun UseCase.attachedCamera() = camera
private fun UseCase.attachedCameraId() = callMethod("getCameraId") as String?
private fun UseCase.buildConfig(cameraId: String, config: Any, spec: Any) = (if (this is Preview)
    callMethod("createPipeline", config, spec) else callMethod("createPipeline", cameraId, config, spec)) as SessionConfig.Builder
/**
 * The single SessionConfig is wrapped in a list before updateSessionConfig is invoked.
 */
private fun UseCase.updateSessionConfig(config: SessionConfig) = callMethod("updateSessionConfig", listOf(config))
private fun UseCase.notifyReset() = callMethod("notifyReset")
private fun Preview.prepare() = callMethod("clearPipeline")
private var Preview.pendingConfig: SessionConfig.Builder?
    get() = readField("mSessionConfigBuilder") as SessionConfig.Builder?
    set(value) = writeField("mSessionConfigBuilder", value)
// kind 9: DeferrableSurface
private val DeferrableSurface.future get() = terminationFuture
/**
 * The message goes first in the reflective call, followed by the two counts in the order received.
 */
private fun DeferrableSurface.terminate(total: Int, used: Int, message: String) = callMethod("printGlobalDebugCounts", message, total, used)
private val DeferrableSurface.activeCount get() = readField("TOTAL_COUNT") as AtomicInteger
private val DeferrableSurface.totalCount get() = readField("USED_COUNT") as AtomicInteger
private val DeferrableSurface.lock get() = readField("mLock")!!
private val DeferrableSurface.closed get() = isClosed
// kinds 10, 11: LiveDataObservable, its observer adapter, camera-view's PreviewStreamStateObserver
private val LiveDataObservable<*>.observerRegistry get() = liveData
private val CameraSessionHandle.isActive get() = readField("mActive") as AtomicBoolean
private val CameraSessionHandle.controller get() = readField("mObserver")!!
private val CameraStateUpdate.state get() = value
private fun Any.setPhase(state: PreviewView.StreamState) = callMethod("updatePreviewStreamState", state)
/**
 * mHasStartedPreviewStreamFlow keeps kind 11 from starting a second stream flow while one is
 * running.
 */
private var Any.opening: Boolean
    get() = readField("mHasStartedPreviewStreamFlow") as Boolean
    set(value) = writeField("mHasStartedPreviewStreamFlow", value)
/**
 * mFlowFuture holds the running flow chain, so the closing path in kind 11 can cancel it.
 */
private var Any.pending: Any?
    get() = readField("mFlowFuture")
    set(value) = writeField("mFlowFuture", value)
private val Any.config get() = readField("mCameraInfoInternal")
/**
 * Both outcomes clear mFlowFuture. Only a failure also removes the collected capture callbacks
 * from the camera info and empties the list.
 */
private fun streamFlowCallback(observer: Any, callbacks: MutableList<Any?>, cameraInfo: CameraInfoInternal) = object : FutureCallback<Any?> {
    override fun onSuccess(result: Any?) {
        observer.pending = null
    }
    override fun onFailure(t: Throwable) {
        observer.pending = null
        callbacks.forEach { cameraInfo.removeSessionCaptureCallback(it as CameraCaptureCallback) }
        callbacks.clear()
    }
}
// kinds 13, 14: SurfaceViewImplementation (and its SurfaceRequestCallback), TextureViewImplementation
private val SurfaceViewHolder.impl get() = readField("mSurfaceRequestCallback")!!
private fun Any.reset() = callMethod("cancelPreviousRequest")
private var Any.request: Any?
    get() = readField("mSurfaceRequest")
    set(value) = writeField("mSurfaceRequest", value)
private val SurfaceRequest.size get() = resolution
private var Any.surfaceSize: Any?
    get() = readField("mTargetSize")
    set(value) = writeField("mTargetSize", value)
private var Any.ready: Boolean
    get() = readField("mWasSurfaceProvided") as Boolean
    set(value) = writeField("mWasSurfaceProvided", value)
/**
 * True when tryToComplete could supply a surface at once; kind 13 then leaves the holder size
 * unchanged.
 */
private fun Any.isSurfaceReady() = callMethod("tryToComplete") as Boolean
/**
 * this$0 is the reference a Java inner class keeps to its enclosing instance.
 */
private val Any.host get() = readField("this$0")!!
private val Any.surfaceView get() = readField("mSurfaceView") as SurfaceView
private var PreviewSurfaceHolder.currentRequest: Any?
    get() = readField("mSurfaceRequest")
    set(value) = writeField("mSurfaceRequest", value)
private var PreviewSurfaceHolder.pendingSize: Any?
    get() = readField("mSurfaceReleaseFuture")
    set(value) = writeField("mSurfaceReleaseFuture", value)
private var PreviewSurfaceHolder.pendingTask: Any?
    get() = readField("mOnSurfaceNotInUseListener")
    set(value) = writeField("mOnSurfaceNotInUseListener", value)
/**
 * Invokes onSurfaceNotInUse on the stored listener object; kind 14 calls it on the pending
 * listener before clearing it.
 */
private fun Any.cancel() = callMethod("onSurfaceNotInUse")
// kind 15: ResourcesCompat.FontCallback
private fun androidx.core.content.res.ResourcesCompat.FontCallback.setTypeface(typeface: Typeface) = onFontRetrieved(typeface)
// kind 19: lifecycle's DispatchQueue
@Suppress("UNCHECKED_CAST")
private val CameraRequestQueue.queue get() = readField("queue") as Queue<Runnable>
/**
 * Kind 19 calls this right after each successful offer.
 */
private fun CameraRequestQueue.drain() = callMethod("drainQueue")
// kind 21: Room's MultiInstanceInvalidationClient and InvalidationTracker
private val InvalidationTask.registry get() = readField("invalidationTracker")
@Suppress("UNCHECKED_CAST")
private val androidx.room.InvalidationTracker.observers get() = readField("observerMap") as Iterable<Map.Entry<Any?, Any?>>
/**
 * These member names carry Kotlin's module suffix for internal members, so they must be looked up
 * with that suffix.
 */
private fun androidx.room.InvalidationTracker.Observer.isRemote() = callMethod("isRemote\$room_runtime_release") as Boolean
private fun ObserverHandler.notifyTables(tables: Array<String>) = callMethod("notifyByTableNames\$room_runtime_release", tables)
// kinds 23-27: WorkManager (WorkerWrapper's and ConstraintTrackingWorker's futures are not in WorkManager 2.10)
private val androidx.work.impl.WorkerWrapper.stateHolder get() = readField("mWorkerResultFuture") as SettableFuture<*>
private val TokenRemover.processor get() = readField("launcher")
private fun ProgressListener.onProgress(state: Any?) = onConstraintChanged(state)
/**
 * currentState is read again on every access, which kind 25 does once per listener.
 */
private val ProgressNotifier.progress get() = readField("currentState")
@Suppress("UNCHECKED_CAST")
private fun SettableFuture<*>.setFrom(future: ListenableFuture<*>) = (this as SettableFuture<Any?>).setFuture(future as ListenableFuture<Any?>)
private val ConstraintTrackingWorker.b get() = readField("mLock")!!
/**
 * mAreConstraintsUnmet decides, in kind 27, between completing with retry and following the
 * delegate's future.
 */
private val ConstraintTrackingWorker.c get() = readField("mAreConstraintsUnmet") as Boolean
@Suppress("UNCHECKED_CAST")
private val ConstraintTrackingWorker.d get() = readField("mFuture") as SettableFuture<ListenableWorker.Result>
