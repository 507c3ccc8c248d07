/*
 * Drives a CameraX camera for the video producer. Capture is started and stopped on a worker
 * thread, while all binding happens on the main thread. startCapture has bindPreview run once the
 * provider future completes, then blocks on a latch. That latch opens when onSurfaceRequested
 * hands the caller's SurfaceTexture to the Preview, or when any failure path reports false. After
 * that, the stored zoom, exposure and torch values are pushed to the bound Camera. stopCapture
 * waits for unbindPreview on the main thread and then resets per-session state. Capture results
 * and camera state errors are forwarded to the task runner to update ISO, face rectangles and the
 * error callback.
 */
package com.tencent.liteav.videoproducer.capture.camerax;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.Face;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Handler;
import android.os.Looper;
import android.util.Range;
import android.util.Rational;
import android.view.Surface;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.camera2.interop.Camera2CameraInfo;
import androidx.camera.camera2.interop.Camera2Interop;
import androidx.camera.camera2.interop.CaptureRequestOptions;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraControl;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraState;
import androidx.camera.core.ExposureState;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.FocusMeteringResult;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceOrientedMeteringPointFactory;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.ZoomState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.util.Consumer;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.Observer;

import com.google.common.util.concurrent.ListenableFuture;
import com.tencent.liteav.base.ContextUtils;
import com.tencent.liteav.base.log.LogThrottlers;
import com.tencent.liteav.base.util.LiteavLog;
import com.tencent.liteav.base.util.MathUtils;
import com.tencent.liteav.base.util.Rotation;
import com.tencent.liteav.base.util.Size;
import com.tencent.liteav.base.util.TaskRunner;
import com.tencent.liteav.videoproducer.capture.CameraCaptureParams;
import com.tencent.liteav.videoproducer.capture.CameraCaptureUtils;
import com.tencent.liteav.videoproducer.capture.CameraControllerInterface;
import com.tencent.liteav.videoproducer.capture.CameraEventCallback;
import com.tencent.liteav.videoproducer.capture.FaceRect;
import com.tencent.liteav.videoproducer.capture.FaceRectTracker;
import com.tencent.liteav.videoproducer.common.FpsRange;
import com.tencent.liteav.videoproducer.producer.config.StabilizationMode;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Implements Preview.SurfaceProvider because bindPreview registers this instance with
 * preview.setSurfaceProvider(this), so CameraX calls onSurfaceRequested here, and that call is
 * what completes a start. Session fields are filled in by bindPreview and onSurfaceRequested and
 * cleared by stopCapture and unbindPreview.
 */
public class CameraXController extends CameraControllerInterface implements Preview.SurfaceProvider {

    private static final String TAG = "CameraXController";

    /**
     * Keyed by operation name in onCameraOperationComplete, so repeated "cancelled by a newer
     * request" messages for the same operation are rate limited separately from other operations.
     */
    final LogThrottlers logger = new LogThrottlers();

    /**
     * Set in bindPreview and cleared in unbindPreview, so it is written only from the main thread.
     */
    ProcessCameraProvider cameraProvider;

    /**
     * Capture results and camera error notifications are posted here, which keeps their handling
     * off the camera callback thread and off the main thread.
     */
    @NonNull
    final TaskRunner taskRunner;

    /**
     * Outcome of the current bind, read by startCaptureInternal once the latch opens. It is only
     * set to true in onSurfaceRequested, so a bindPreview that returns without throwing does not
     * by itself count as success.
     */
    private final AtomicBoolean bindResult = new AtomicBoolean(false);

    @NonNull
    private final Handler mainHandler;

    /**
     * Adapts the main handler into an Executor. Every future listener and the surface release
     * callback registered by this class therefore runs on the main thread.
     */
    private final Executor mainExecutor;

    /**
     * One-shot latch created for each start. notifyBindResult or stopCapture counts it down. It is
     * set to null by stopCapture, after which notifyBindResult only records the result.
     */
    private CountDownLatch bindLatch;

    SimpleLifecycleOwner lifecycleOwner;

    /**
     * Null whenever nothing is bound. Methods copy it into a local once and use only that copy, so
     * unbindPreview clearing the field on the main thread cannot make it null partway through a
     * method.
     */
    volatile Camera                     camera;
    private volatile SurfaceTexture     previewTexture;
    private volatile CameraEventCallback eventCallback;
    /**
     * Taken from the resolution CameraX requests in onSurfaceRequested, not from any view size.
     * Tap-to-focus bounds and the aspect-ratio check depend on it.
     */
    private volatile Size               previewSize;

    /**
     * Sizes the bound camera offers for SurfaceTexture output. It is kept so
     * isCurrentPreviewSizeAspectRatioMatch can rerun the same size choice that bindPreview made.
     */
    volatile List<Size> supportedPreviewSizes;

    /**
     * Moves from IDLE to PREVIEWING only after startCaptureInternal succeeds, and back to IDLE at
     * the end of stopCapture. CameraStateObserver reads it on the task runner to decide whether an
     * error is reported.
     */
    private CameraStatus cameraStatus = CameraStatus.IDLE;

    /**
     * 当前camera是否为前置camera
     */
    volatile boolean frontCamera = true;

    /**
     * 当前camera的sensor rotation。具体可参考{@link #getCameraSystemRotation}。
     */
    volatile Rotation systemRotation = Rotation.NORMAL;

    /**
     * 当前camera对应的rotation correction，非空时优先于sensor rotation使用。
     */
    volatile Rotation cameraRotationCorrection = null;

    /**
     * 分辨率选择策略。具体可参考{@link #setResolutionStrategy(int)}。
     */
    volatile int resolutionStrategy = 1;

    /**
     * 是否开启动态帧率控制，默认关闭。{@link #enableCameraDynamicFps(boolean)}
     */
    volatile boolean dynamicFpsEnabled = false;

    /**
     * Normalized 0 to 1 level that stopCapture does not reset, so a value set while stopped or
     * during a previous session is applied by the next startCaptureInternal.
     */
    private float zoomLevel = 0;

    /**
     * Normalized exposure value kept across sessions like zoomLevel. applyExposureCompensation
     * maps it into the device's index range on each start or change.
     */
    private float exposureNormalization = 0;

    /**
     * Both stay at 1 until a start reads the ZoomState, and stopCapture resets them to 1. While
     * they are equal, applyZoomRatio always requests ratio 1 and isZoomSupported reports false.
     */
    private float minZoomRatio = 1;
    private float maxZoomRatio = 1;

    /**
     * torchEnabled is reset by stopCapture, but tapToFocusEnabled persists across sessions.
     * focusPositionSupported comes from checkFocusMeteringAbility on each start, and autoFocusing
     * admits one focus request at a time.
     */
    private boolean torchEnabled            = false;
    private boolean tapToFocusEnabled       = true;
    private boolean focusPositionSupported  = false;
    final   AtomicBoolean autoFocusing      = new AtomicBoolean(false);

    /**
     * Applied only through setCameraStabilizationMode while a camera is bound, and reset to OFF by
     * stopCapture.
     */
    private StabilizationMode stabilizationMode = StabilizationMode.OFF;

    /**
     * The OIS/EIS capability flags below are looked up lazily on the first mode change of a
     * session. Both startCaptureInternal and stopCapture clear this flag so the lookup is repeated
     * for the next camera.
     */
    private boolean stabilizationChecked = false;
    private boolean opticalStabilizationSupported = false;
    private boolean videoStabilizationSupported = false;

    /**
     * faceDetectionEnabled is the caller's request. faceDetectionStarted is true only when
     * bindPreview actually added the face-detect option to the request. faceAeMode is read only in
     * bindPreview.
     */
    volatile boolean faceDetectionEnabled = false;
    volatile boolean faceDetectionStarted = false;
    final FaceRectTracker faceRectTracker = new FaceRectTracker();
    volatile int faceAeMode = 0;

    /**
     * 通过{@link #captureCallback}接收ISO信息，在专用线程中更新数值
     */
    volatile int sensorIso = 0;

    /**
     * 通过CaptureCallback，获取当前camera的ISO等信息
     */
    final CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
        @Override
        public void onCaptureCompleted(
                @NonNull CameraCaptureSession session, @NonNull CaptureRequest request, @NonNull TotalCaptureResult result) {
            // The result is handed to the task runner so that ISO and face parsing run off the
            // camera's callback thread.
            taskRunner.post(() -> updateCaptureResult(result));
        }
    };

    /**
     * Sensor active array from the camera characteristics. It is the coordinate space for face
     * bounds, and while it is null updateCaptureResult skips face tracking.
     */
    @Nullable
    volatile Rect activeArraySize;

    /**
     * The handler is bound to the main looper regardless of the calling thread, so later posts
     * always reach the main thread.
     */
    public CameraXController(@NonNull TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.mainExecutor = mainHandler::post;
    }

    @Override
    public void setCameraRotationCorrectionValue(int rotationCorrectionDegree) {
        // A value rejected by Rotation.isValidDegrees clears the correction. bindPreview and the
        // aspect-ratio check then fall back to the sensor rotation.
        this.cameraRotationCorrection = Rotation.isValidDegrees(rotationCorrectionDegree) ?
                Rotation.fromDegrees(rotationCorrectionDegree) : null;
        LiteavLog.i(TAG, "camera rotation correction is " + this.cameraRotationCorrection);
    }

    @Override
    public void enableCameraDynamicFps(boolean enabled) {
        // Read only in bindPreview, where it is passed to selectFpsRange, so a change takes effect
        // at the next start.
        this.dynamicFpsEnabled = enabled;
        LiteavLog.i(TAG, "enableCameraDynamicFps:" + enabled);
    }

    /**
     * 0关闭，2仅前置camera开启，3仅后置camera开启，其余数值前后置camera均开启
     */
    @Override
    public void setFaceAEStrategy(int faceAe) {
        // Read only in bindPreview, so a new mode affects the next start and not the running
        // session.
        this.faceAeMode = faceAe;
        LiteavLog.i(TAG, "set enable camera face ae value is: " + faceAeMode);
    }

    @Override
    public void enableFaceDetection(boolean enable) {
        // Disabling stops face updates in updateCaptureResult immediately. Enabling only adds face
        // detection to the capture request at the next bindPreview.
        this.faceDetectionEnabled = enable;
        LiteavLog.i(TAG, "enable face detection is: " + enable);
    }

    @Override
    public FaceRect getCameraFaceRect() {
        return faceRectTracker.getFaceRect();
    }

    @Override
    public int getCurrentCameraISO() {
        // Zero before the first capture result, when a result lacks sensor sensitivity, and after
        // stopCapture.
        return sensorIso;
    }

    /**
     * Blocking start: it returns only after the main thread has bound the camera and received the
     * surface request, or has reported failure.
     */
    @WorkerThread
    @Override
    public boolean startCapture(@NonNull CameraCaptureParams configuration, @NonNull SurfaceTexture previewTexture,
                                @Nullable CameraEventCallback eventCallback) {
        // Waiting on the latch from the main thread would deadlock, because bindPreview and the
        // listener that releases the latch both need the main thread to run.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            LiteavLog.e(TAG, "startCapture must not be called on the UI thread");
            return false;
        }
        if (configuration == null || previewTexture == null) {
            LiteavLog.e(TAG, "captureParams or surfaceTexture is null");
            return false;
        }
        // A second start without a stop is rejected; only stopCapture sets the status back to
        // IDLE.
        if (cameraStatus != CameraStatus.IDLE) {
            LiteavLog.e(TAG, "it's capturing, you should Stop first.");
            return false;
        }
        this.eventCallback = eventCallback;
        boolean result = startCaptureInternal(configuration, previewTexture);
        // On failure stopCapture unbinds whatever bindPreview may have bound and resets all
        // session fields, leaving the status IDLE.
        if (!result) {
            stopCapture();
            return false;
        }
        cameraStatus = CameraStatus.PREVIEWING;
        return true;
    }

    /**
     * 在工作线程中阻塞等待camera在主线程绑定到 {@link SimpleLifecycleOwner}
     */
    private boolean startCaptureInternal(@NonNull CameraCaptureParams configuration, SurfaceTexture previewTexture) {
        // Needed by ProcessCameraProvider.getInstance; without it no binding is attempted.
        Context context = ContextUtils.getApplicationContext();
        if (context == null) {
            LiteavLog.e(TAG, "startCaptureInternal failed, application context is null");
            return false;
        }
        this.previewTexture = previewTexture;
        // A null isFrontCamera means the front camera. For example, null or true selects
        // DEFAULT_FRONT_CAMERA in bindPreview, and false selects the back camera.
        this.frontCamera = configuration.isFrontCamera == null || configuration.isFrontCamera;
        // 重新扫描设备信息，并等待绑定摄像头生命周期完成
        this.stabilizationChecked = false;
        try {
            // Cleared before the new latch exists, so a true value left by an earlier session
            // cannot make this start look successful.
            this.bindResult.set(false);
            // 在工作线程等待主线程完成绑定
            CountDownLatch bindLatch = this.bindLatch = new CountDownLatch(1);
            // 在主线程绑定预览
            ListenableFuture<ProcessCameraProvider> providerFuture = ProcessCameraProvider.getInstance(context);
            // The listener runs after the provider future completes, and it runs on the main
            // thread, where bindPreview requires CameraX binding to happen.
            providerFuture.addListener(() -> bindPreview(providerFuture, configuration), mainExecutor);
            // Waits with no timeout. It returns when notifyBindResult reports success or failure,
            // or when stopCapture counts the latch down early.
            bindLatch.await();
        } catch (InterruptedException e) {
            LiteavLog.e(TAG, "startCapture interrupted while waiting bind preview", e);
            // Records failure and releases the latch in case the main thread still tries to
            // notify.
            notifyBindResult(false);
            return false;
        }
        // False after a bind exception, a refused surface request, or an early release by
        // stopCapture.
        if (!bindResult.get()) {
            return false;
        }
        // 更新camera的信息
        Camera camera = this.camera;
        if (camera != null) {
            CameraInfo cameraInfo = camera.getCameraInfo();
            // The zoom range comes from the live ZoomState. If that state is not yet available,
            // the ratios stay at 1 and zoom reports as unsupported.
            ZoomState zoomState = cameraInfo.getZoomState().getValue();
            if (zoomState == null) {
                LiteavLog.w(TAG, "updateZoomLevelRange fail, zoom state is null");
            } else {
                minZoomRatio = zoomState.getMinZoomRatio();
                maxZoomRatio = zoomState.getMaxZoomRatio();
                LiteavLog.i(TAG, "updateZoomLevelRange, minZoomLevel:" + minZoomRatio + ", maxZoomLevel:" + maxZoomRatio);
            }
        }
        // 映射当前的设置到camera上
        applyZoomRatio();
        applyExposureCompensation();
        applyTorchState();
        checkFocusMeteringAbility();
        LiteavLog.i(TAG, "startCaptureInternal success, zoomRange: (" + minZoomRatio + "," + maxZoomRatio + "), supportFocusMetering: "
                + focusPositionSupported);
        return true;
    }

    /**
     * 在主线程选择camera、创建预览并绑定到{@link SimpleLifecycleOwner}
     */
    private void bindPreview(ListenableFuture<ProcessCameraProvider> providerFuture, CameraCaptureParams configuration) {
        try {
            // The listener fires only after the future has completed, so get normally returns at
            // once; the 5 second limit only bounds an unexpected wait.
            this.cameraProvider = providerFuture.get(5000L, TimeUnit.MILLISECONDS);
            SimpleLifecycleOwner lifecycleOwner = new SimpleLifecycleOwner();
            this.lifecycleOwner = lifecycleOwner;
            ProcessCameraProvider cameraProvider = this.cameraProvider;
            // The check comes after the provider and lifecycle owner fields are set, so
            // unbindPreview can still clean them up when it fails.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                LiteavLog.e(TAG, "bindPreview must be called on UI thread");
                notifyBindResult(false);
                return;
            }
            // Clears any use cases previously bound to the shared provider before the new preview
            // is bound.
            cameraProvider.unbindAll();
            boolean frontCamera = this.frontCamera;
            CameraSelector cameraSelector;
            if (frontCamera) {
                cameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA;
            } else {
                cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
            }
            // May be null when no camera matches. The helpers below then fall back to NORMAL
            // rotation, null preview sizes and an empty fps list.
            CameraInfo cameraInfo = selectCameraInfo(cameraProvider, cameraSelector);
            Rotation sensorRotation = getSensorRotation(cameraInfo);
            // A correction value overrides the sensor rotation for size choice. The sensor
            // rotation itself is still what the face tracker and systemRotation receive.
            Rotation cameraRotation = this.cameraRotationCorrection;
            if (cameraRotation == null) {
                cameraRotation = sensorRotation;
            }
            List<Size> previewSizes = getSupportedPreviewSizes(cameraInfo);
            Size expectSize = CameraCaptureUtils.findBestPreviewSize(previewSizes, cameraRotation,
                    configuration.width, configuration.height, resolutionStrategy);
            // 预览方向与sensor垂直时，交换宽高
            android.util.Size targetResolution;
            // For example, an expectSize of width 720 and height 1280 with ROTATION_90 gives a
            // target of Size(1280, 720); with NORMAL it stays 720x1280.
            if (cameraRotation == Rotation.ROTATION_90 || cameraRotation == Rotation.ROTATION_270) {
                targetResolution = new android.util.Size(expectSize.height, expectSize.width);
            } else {
                targetResolution = new android.util.Size(expectSize.width, expectSize.height);
            }
            int fps = configuration.fps;
            // The target rotation is fixed at ROTATION_0, so the preview does not follow the
            // display rotation. The orientation is reported separately through systemRotation.
            Preview.Builder builder = new Preview.Builder().setTargetRotation(Surface.ROTATION_0)
                    .setTargetResolution(targetResolution);
            Camera2Interop.Extender<Preview> extender = new Camera2Interop.Extender<>(builder);
            // Makes every completed capture of the session reach captureCallback, which is the
            // only source of ISO and face data.
            extender.setSessionCaptureCallback(captureCallback);
            // The AE range is picked from the device's advertised ranges. When selectFpsRange
            // returns null, no AE range is set and the camera uses its default.
            FpsRange aeFpsRange = CameraCaptureUtils.selectFpsRange(toCaptureFpsRanges(getCameraCharacteristic2(cameraInfo,
                    CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)), fps, dynamicFpsEnabled);
            if (aeFpsRange != null) {
                extender.setCaptureRequestOption(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                        new Range<>(aeFpsRange.min, aeFpsRange.max));
            }
            // Face statistics are requested only when the caller enabled them and the camera
            // reports a max face count above zero.
            boolean faceDetection = faceDetectionEnabled && isFaceDetectionSupported(cameraInfo);
            int faceAe = faceAeMode;
            boolean faceAeSupported;
            // For example, mode 2 with the back camera fails the second test, mode 3 with the
            // front camera fails the third, mode 0 fails the first, and mode 1 passes for either
            // camera.
            if (faceAe != 0 && (faceAe != 2 || this.frontCamera) && (faceAe != 3 || !this.frontCamera)) {
                faceAeSupported = supportsFacePriorityMode(getCameraCharacteristic2(cameraInfo,
                        CameraCharacteristics.CONTROL_AVAILABLE_SCENE_MODES));
                if (!faceAeSupported) {
                    LiteavLog.w(TAG, "enable face ae, but device not support.");
                }
            } else {
                faceAeSupported = false;
            }
            if (faceDetection) {
                extender.setCaptureRequestOption(CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                        CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE);
                faceDetectionStarted = true;
            }
            if (faceAeSupported) {
                // Face-priority AE also needs face statistics, so the same face-detect mode is set
                // even when detection itself was not requested.
                extender.setCaptureRequestOption(CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                        CaptureRequest.STATISTICS_FACE_DETECT_MODE_SIMPLE);
                // The scene mode takes effect only when CONTROL_MODE selects scene mode, so both
                // options are set together.
                extender.setCaptureRequestOption(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_USE_SCENE_MODE);
                extender.setCaptureRequestOption(CaptureRequest.CONTROL_SCENE_MODE,
                        CaptureRequest.CONTROL_SCENE_MODE_FACE_PRIORITY);
            }
            LiteavLog.i(TAG, "createPreview, targetResolution:" + targetResolution + ", aeFpsRange:" + aeFpsRange
                    + ", faceDetection:" + faceDetection + ", faceAE:" + faceAeSupported);
            Preview preview = builder.build();
            preview.setSurfaceProvider(this);
            // Binding to an owner that is still CREATED does not open the camera yet; it opens
            // when start moves the owner to STARTED.
            this.camera = cameraProvider.bindToLifecycle(lifecycleOwner, cameraSelector, preview);
            // The observer is tied to lifecycleOwner, so destroying the owner in unbindPreview
            // detaches it.
            this.camera.getCameraInfo().getCameraState().observe(lifecycleOwner, new CameraStateObserver());
            lifecycleOwner.start();
            // These fields are only written after binding succeeds. After an exception they keep
            // the values left by stopCapture or the previous session.
            faceRectTracker.sensorRotation = sensorRotation.mValue;
            faceRectTracker.isFrontCamera = frontCamera;
            this.systemRotation = sensorRotation;
            this.supportedPreviewSizes = previewSizes;
            this.activeArraySize = getCameraCharacteristic2(cameraInfo, CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
            LiteavLog.i(TAG, "bindPreview success, front:" + frontCamera + ", sensorRotation:" + sensorRotation
                    + ", cameraRotation:" + cameraRotation + ", expectSize:" + expectSize
                    + ", targetResolution:" + targetResolution);
        } catch (Exception e) {
            LiteavLog.e(TAG, "bindPreview failed.", e);
            // Only failure is reported from here; success is signalled later by onSurfaceRequested
            // once the surface is provided.
            notifyBindResult(false);
        }
    }

    /**
     * CameraCharacteristics#CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES
     */
    private static FpsRange[] toCaptureFpsRanges(Range<Integer>[] ranges) {
        // Null or empty input gives an empty array. Entries with a null bound or with lower above
        // upper are skipped; for example, [15,30], [30,15] and [30,30] become the ranges 15-30 and
        // 30-30.
        if (ranges == null || ranges.length == 0) {
            return new FpsRange[0];
        }
        List<FpsRange> fpsRanges = new ArrayList<>(ranges.length);
        for (Range<Integer> range : ranges) {
            if (range != null && range.getLower() != null && range.getUpper() != null && range.getLower() <= range.getUpper()) {
                fpsRanges.add(new FpsRange(range.getLower(), range.getUpper()));
            }
        }
        return fpsRanges.toArray(new FpsRange[0]);
    }

    @Override
    public void onSurfaceRequested(@NonNull SurfaceRequest request) {
        SurfaceTexture previewTexture = this.previewTexture;
        // The texture is null after stopCapture has cleared it, so a late request is refused
        // instead of using a released session.
        if (previewTexture == null) {
            request.willNotProvideSurface();
            notifyBindResult(false);
            return;
        }
        // resolution不是view的size，而是camera中指定的size
        android.util.Size resolution = request.getResolution();
        // This size is the camera output resolution. startAutoFocusAtPosition bounds and
        // isCurrentPreviewSizeAspectRatioMatch work in these pixel units.
        this.previewSize = new Size(resolution.getWidth(), resolution.getHeight());
        faceRectTracker.setPreviewSize(resolution.getWidth(), resolution.getHeight());
        LiteavLog.i(TAG, "request surface, size:" + resolution.getWidth() + "x" + resolution.getHeight());
        // Sized to the requested resolution so that the camera's buffers in the texture match what
        // CameraX asked for.
        previewTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
        // Surface在CameraX使用完成后释放
        Surface surface = new Surface(previewTexture);
        // The listener releases the Surface wrapper once CameraX reports the request's outcome; it
        // runs on the main executor.
        request.provideSurface(surface, mainExecutor, new SurfaceReleaseListener(surface));
        notifyBindResult(true);
    }

    private void notifyBindResult(boolean result) {
        // The latch is read into a local once, so a concurrent stopCapture setting the field to
        // null cannot cause a null dereference here.
        CountDownLatch bindLatch = this.bindLatch;
        // The result is set before the countdown, so the thread returning from await in
        // startCaptureInternal reads this value.
        bindResult.set(result);
        if (bindLatch != null) {
            bindLatch.countDown();
        }
    }

    @WorkerThread
    @Override
    public void stopCapture() {
        // 如果正在绑定预览，需要让它快速结束并失败
        CountDownLatch bindLatch = this.bindLatch;
        if (bindLatch != null) {
            bindLatch.countDown();
        }
        this.bindLatch = null;
        // 关闭人脸检测回调监听
        if (faceDetectionStarted) {
            faceDetectionStarted = false;
            Camera camera = this.camera;
            if (camera != null) {
                try {
                    CaptureRequestOptions requestOption = new CaptureRequestOptions.Builder()
                            .setCaptureRequestOption(CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                                    CameraCharacteristics.STATISTICS_FACE_DETECT_MODE_OFF)
                            .build();
                    ListenableFuture<Void> result = Camera2CameraControl
                            .from(camera.getCameraControl())
                            .addCaptureRequestOptions(requestOption);
                    addCameraOperationListener(result, "stopFaceDetection", null);
                } catch (Throwable e) {
                    LiteavLog.w(TAG, "stopFaceDetection failed", e);
                }
            }
        }
        // 等待主线程unbind预览
        bindResult.set(false);
        CountDownLatch unbindLatch = new CountDownLatch(1);
        // Unbinding must run on the main thread. The wait ensures camera, provider and owner are
        // cleared before the fields below are reset.
        mainHandler.post(() -> unbindPreview(unbindLatch));
        try {
            // If interrupted, the reset continues while the posted unbind may still be pending on
            // the main thread.
            unbindLatch.await();
        } catch (InterruptedException e) {
            LiteavLog.e(TAG, "stopCapture interrupted while waiting unbind preview", e);
        }
        // Only session data is reset. zoomLevel, exposureNormalization, tapToFocusEnabled, the
        // face settings, dynamic fps and the resolution strategy are kept for the next start.
        this.previewTexture = null;
        this.previewSize = null;
        this.supportedPreviewSizes = null;
        this.systemRotation = Rotation.NORMAL;
        this.torchEnabled = false;
        this.minZoomRatio = 1.0f;
        this.maxZoomRatio = 1.0f;
        this.focusPositionSupported = false;
        this.autoFocusing.set(false);
        this.stabilizationChecked = false;
        this.opticalStabilizationSupported = false;
        this.videoStabilizationSupported = false;
        this.stabilizationMode = StabilizationMode.OFF;
        this.activeArraySize = null;
        this.sensorIso = 0;
        this.faceRectTracker.reset();
        this.cameraStatus = CameraStatus.IDLE;
        LiteavLog.i(TAG, "stopCapture success");
    }

    /**
     * 在主线程解绑预览并销毁{@link SimpleLifecycleOwner}
     */
    private void unbindPreview(CountDownLatch unbindLatch) {
        // Each step has its own try with finally, so an exception from unbindAll does not stop the
        // owner from being destroyed or the latch from being released.
        try {
            ProcessCameraProvider cameraProvider = this.cameraProvider;
            if (cameraProvider != null) {
                cameraProvider.unbindAll();
            }
        } catch (Exception e) {
            LiteavLog.w(TAG, "unbindAll failed", e);
        } finally {
            this.cameraProvider = null;
        }
        try {
            SimpleLifecycleOwner lifecycleOwner = this.lifecycleOwner;
            if (lifecycleOwner != null) {
                // Moving the owner to DESTROYED also ends the CameraState observation that was
                // registered with it.
                lifecycleOwner.destroy();
            }
        } catch (Exception e) {
            LiteavLog.w(TAG, "destroy lifecycleOwner failed", e);
        } finally {
            this.lifecycleOwner = null;
        }
        this.camera = null;
        // Releases stopCapture, which is blocked waiting for this.
        unbindLatch.countDown();
    }

    @Override
    public void startAutoFocusAtPosition(int x, int y) {
        // Both flags must be true: the user switch from enableTapToFocus, and the probe result
        // from checkFocusMeteringAbility.
        if (!tapToFocusEnabled || !focusPositionSupported) {
            LiteavLog.i(TAG, "startAutoFocusAtPosition ignored, tap to focus is disabled or camera does not support auto focus");
            return;
        }
        Camera camera = this.camera;
        if (camera == null) {
            LiteavLog.e(TAG, "startAutoFocusAtPosition fail, mCameraStatus:" + cameraStatus);
            return;
        }
        Size previewSize = this.previewSize;
        if (previewSize == null || previewSize.width <= 0 || previewSize.height <= 0) {
            LiteavLog.e(TAG, "startAutoFocusAtPosition fail, preview size is null");
            return;
        }
        // Coordinates are in camera output pixels. For example, with a 1280x720 preview, (1279,
        // 719) is accepted while (1280, 0) and (-1, 5) are rejected.
        if (x < 0 || x >= previewSize.width || y < 0 || y >= previewSize.height) {
            LiteavLog.w(TAG, "startAutoFocusAtPosition invalid point (" + x + ", " + y + ")");
            return;
        }
        // Only one focus request can run at a time. The flag is cleared in onAutoFocusResult or in
        // the catch below, and taps arriving in the meantime are dropped.
        if (!autoFocusing.compareAndSet(false, true)) {
            LiteavLog.i(TAG, "startAutoFocusAtPosition ignored, is auto focusing");
            return;
        }
        try {
            // The factory normalizes by the preview size, so for example (640, 360) in 1280x720
            // becomes the center point.
            SurfaceOrientedMeteringPointFactory pointFactory = new SurfaceOrientedMeteringPointFactory(previewSize.width, previewSize.height);
            MeteringPoint afPoint = pointFactory.createPoint(x, y);
            FocusMeteringAction action = new FocusMeteringAction.Builder(afPoint,
                    FocusMeteringAction.FLAG_AF | FocusMeteringAction.FLAG_AE).build();
            ListenableFuture<FocusMeteringResult> result = camera.getCameraControl().startFocusAndMetering(action);
            result.addListener(() -> onAutoFocusResult(result, x, y), mainExecutor);
        } catch (Exception e) {
            LiteavLog.e(TAG, "startAutoFocusAtPosition failed, point:(" + x + ", " + y + ")", e);
            autoFocusing.set(false);
        }
    }

    /**
     * Runs on the main thread after the future completes, so get does not block. The finally block
     * reopens the focus guard whatever the outcome.
     */
    private void onAutoFocusResult(ListenableFuture<FocusMeteringResult> result, int x, int y) {
        try {
            LiteavLog.i(TAG, "startAutoFocusAtPosition result:" + result.get().isFocusSuccessful()
                    + ", point:(" + x + ", " + y + ")");
        } catch (Exception e) {
            LiteavLog.e(TAG, "startAutoFocusAtPosition failed, point:(" + x + ", " + y + ")", e);
        } finally {
            autoFocusing.set(false);
        }
    }

    @Override
    public void enableTapToFocus(boolean enabled) {
        // 开关没有变化，不响应
        if (tapToFocusEnabled == enabled) {
            return;
        }
        LiteavLog.i(TAG, "enableTapToFocus:" + enabled);
        tapToFocusEnabled = enabled;
        Camera camera = this.camera;
        // 关闭且正在预览，取消上一次聚焦
        if (!tapToFocusEnabled && camera != null) {
            addCameraOperationListener(camera.getCameraControl().cancelFocusAndMetering(), "cancelFocusAndMetering", null);
        }
        // 开启不用处理
    }

    /**
     * 0到1，代表minZoomRatio到maxZoomRatio，用画面预览{@link Preview}支持的缩放范围
     */
    @AnyThread
    @Override
    public void setZoom(float zoomFactor) {
        // Clamped first, so for example 1.5 becomes 1 and -0.2 becomes 0.
        zoomFactor = MathUtils.clamp(zoomFactor, 0f, 1f);
        // 数值没有变化，不响应
        if (this.zoomLevel == zoomFactor) {
            return;
        }
        // Stored even without a camera; startCaptureInternal applies it at the next start.
        this.zoomLevel = zoomFactor;
        applyZoomRatio();
    }

    private void applyZoomRatio() {
        Camera camera = this.camera;
        if (camera == null) {
            return;
        }
        // 将0~1的缩放等级映射到camera支持的zoomRatio范围
        float minZoomRatio = this.minZoomRatio;
        float zoomFactor = this.zoomLevel;
        float maxZoomRatio = this.maxZoomRatio;
        // Linear mapping of the level onto the ratio range. For example, min 1, max 8 and level
        // 0.5 give 0.5 * 7 + 1 = 4.5.
        float realZoom = zoomFactor * (maxZoomRatio - minZoomRatio) + minZoomRatio;
        // Keeps float rounding from pushing the ratio outside the range the camera reported.
        realZoom = MathUtils.clamp(realZoom, minZoomRatio, maxZoomRatio);
        ListenableFuture<Void> result = camera.getCameraControl().setZoomRatio(realZoom);
        addCameraOperationListener(result, "setZoom", "zoomRatio: " + realZoom);
    }

    @Override
    public void setExposureCompensationNormalization(float level) {
        // Stored first so that, with no camera bound, it is still applied by the next
        // startCaptureInternal.
        this.exposureNormalization = level;
        applyExposureCompensation();
    }

    @Override
    public void setExposureCompensation(int value) {
        Camera camera = this.camera;
        if (camera == null) {
            LiteavLog.e(TAG, "setExposureCompensation fail, mCameraStatus:" + cameraStatus);
            return;
        }
        CameraInfo cameraInfo = camera.getCameraInfo();
        ExposureState exposureState = cameraInfo.getExposureState();
        if (!exposureState.isExposureCompensationSupported()) {
            LiteavLog.i(TAG, "camera doesn't support exposure compensation");
            return;
        }
        Range<Integer> exposureRange = exposureState.getExposureCompensationRange();
        // Clamped to the device's index range. For example, with a range of -12 to 12, 20 becomes
        // 12.
        value = MathUtils.clamp(value, exposureRange.getLower().intValue(), exposureRange.getUpper().intValue());
        ListenableFuture<Integer> result = camera.getCameraControl().setExposureCompensationIndex(value);
        addCameraOperationListener(result, "setExposureCompensation", "exposure: " + value);
    }

    @Override
    public float getExposureCompensationStep() {
        Camera camera = this.camera;
        if (camera == null) {
            LiteavLog.e(TAG, "getExposureCompensationStep fail, mCameraStatus:" + cameraStatus);
            return 0;
        }
        CameraInfo cameraInfo = camera.getCameraInfo();
        ExposureState exposureState = cameraInfo.getExposureState();
        Rational step = exposureState.getExposureCompensationStep();
        if (step.isNaN()) {
            LiteavLog.e(TAG, "getExposureCompensationStep fail, step is NaN");
            return 0;
        }
        return step.floatValue();
    }

    private void applyExposureCompensation() {
        Camera camera = this.camera;
        if (camera == null) {
            return;
        }
        CameraInfo cameraInfo = camera.getCameraInfo();
        ExposureState exposureState = cameraInfo.getExposureState();
        if (!exposureState.isExposureCompensationSupported()) {
            LiteavLog.i(TAG, "camera doesn't support exposure compensation");
            return;
        }
        Range<Integer> exposureRange = exposureState.getExposureCompensationRange();
        // The stored normalized level is converted by CameraCaptureUtils.mapToRange into an index
        // within the device's own bounds.
        int exposureValue = CameraCaptureUtils.mapToRange(this.exposureNormalization,
                exposureRange.getLower().intValue(), exposureRange.getUpper().intValue());
        ListenableFuture<Integer> result = camera.getCameraControl().setExposureCompensationIndex(exposureValue);
        addCameraOperationListener(result, "setExposureCompensation", "exposure: " + exposureValue);
    }

    @Override
    public Rotation getCameraSystemRotation() {
        return this.systemRotation;
    }

    @Override
    public int getCameraSystemRotationValue() {
        return this.systemRotation.mValue;
    }

    @Override
    public int getMaxZoom() {
        // The ratio is rounded to an int, so for example 8.0 gives 8 and 2.5 gives 3.
        return Math.round(maxZoomRatio);
    }

    @Nullable
    @Override
    public Size getPreviewSize() {
        return this.previewSize;
    }

    @Override
    public void turnOnTorch(boolean enabled) {
        // 没有变化，不响应
        if (torchEnabled == enabled) {
            return;
        }
        LiteavLog.i(TAG, "turnOnTorch:" + enabled);
        torchEnabled = enabled;
        applyTorchState();
    }

    private void applyTorchState() {
        Camera camera = this.camera;
        if (camera == null) {
            LiteavLog.e(TAG, "updateTorch fail, mCameraStatus:" + cameraStatus);
            return;
        }
        CameraInfo cameraInfo = camera.getCameraInfo();
        // Cameras without a flash unit are skipped, so the stored flag may differ from the actual
        // torch state.
        if (!cameraInfo.hasFlashUnit()) {
            LiteavLog.w(TAG, "updateTorch fail, current camera no support flash unit.");
            return;
        }
        boolean enabled = torchEnabled;
        ListenableFuture<Void> future = camera.getCameraControl().enableTorch(enabled);
        addCameraOperationListener(future, "updateTorch", "enabled: " + enabled);
    }

    /**
     * 代表CameraX支持的预览缩放数值
     */
    @AnyThread
    @Override
    public boolean isZoomSupported() {
        // False whenever no camera is bound, because stopCapture resets the max ratio to 1.
        return maxZoomRatio > 1.0f;
    }

    @Override
    public boolean isTorchSupported() {
        Camera camera = this.camera;
        if (camera == null) {
            return false;
        }
        CameraInfo cameraInfo = camera.getCameraInfo();
        return cameraInfo.hasFlashUnit();
    }

    @Override
    public boolean isCameraAutoFocusFaceModeSupported() {
        Camera camera = this.camera;
        if (camera == null) {
            return false;
        }
        CameraInfo cameraInfo = camera.getCameraInfo();
        // Reports face-detection capability, using the same max-face-count test that bindPreview
        // uses before requesting face statistics.
        return isFaceDetectionSupported(cameraInfo);
    }

    private static boolean isFaceDetectionSupported(CameraInfo cameraInfo) {
        Integer maxFaceCount = getCameraCharacteristic2(cameraInfo, CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT);
        return maxFaceCount != null && maxFaceCount > 0;
    }

    @Override
    public boolean isCameraFocusPositionInPreviewSupported() {
        return focusPositionSupported;
    }

    @Override
    public void setCameraStabilizationMode(int value) {
        StabilizationMode stabilizationMode = StabilizationMode.fromValue(value);
        // 相同或者设备没有就绪，直接忽略
        if (stabilizationMode == this.stabilizationMode || camera == null) {
            return;
        }
        LiteavLog.i(TAG, "setCameraStabilizationMode:" + stabilizationMode);
        // 第一次，检查防抖属性
        if (!this.stabilizationChecked) {
            this.stabilizationChecked = true;
            checkCameraStabilizationAbility();
        }
        // 更新防抖模式
        this.stabilizationMode = stabilizationMode;
        applyStabilizationConfig();
    }

    /**
     * 按当前防抖模式设置OIS与EIS
     */
    private void applyStabilizationConfig() {
        Camera camera = this.camera;
        if (camera == null) {
            LiteavLog.i(TAG, "applyStabilizationConfig skipped, camera is not ready");
            return;
        }
        try {
            StabilizationConfig config;
            // For example, on a device with EIS but no OIS, MEDIUM yields OIS off and EIS on, HIGH
            // yields the same, and OFF turns both off.
            switch (this.stabilizationMode) {
                case LOW:
                    config = new StabilizationConfig(false, videoStabilizationSupported);
                    break;
                case MEDIUM:
                    // 优先OIS
                    if (opticalStabilizationSupported) {
                        config = new StabilizationConfig(true, false);
                    } else {
                        config = new StabilizationConfig(false, videoStabilizationSupported);
                    }
                    break;
                case AUTO:
                case HIGH:
                    config = new StabilizationConfig(opticalStabilizationSupported, videoStabilizationSupported);
                    break;
                case OFF:
                default:
                    config = new StabilizationConfig(false, false);
                    break;
            }
            // Both keys are written every time, so switching between modes also turns off
            // whichever stabilization the new mode leaves unused.
            CaptureRequestOptions requestOption = new CaptureRequestOptions.Builder()
                    .setCaptureRequestOption(CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE,
                            config.opticalEnabled ? CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_ON : CaptureRequest.LENS_OPTICAL_STABILIZATION_MODE_OFF)
                    .setCaptureRequestOption(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE,
                            config.videoEnabled ? CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_ON : CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE_OFF)
                    .build();
            ListenableFuture<Void> result = Camera2CameraControl.from(camera.getCameraControl()).addCaptureRequestOptions(requestOption);
            addCameraOperationListener(result, "applyStabilizationConfig", "OIS:" + config.opticalEnabled + ", EIS:" + config.videoEnabled);
        } catch (Throwable e) {
            LiteavLog.e(TAG, "applyStabilizationConfig failed", e);
        }
    }

    @Override
    public boolean isCurrentPreviewSizeAspectRatioMatch(int width, int height, boolean landscape) {
        Size previewSize = this.previewSize;
        List<Size> supportedPreviewSizes = this.supportedPreviewSizes;
        if (previewSize == null || supportedPreviewSizes == null) {
            LiteavLog.w(TAG, "isCurrentPreviewSizeAspectRatioMatch fail, status:" + cameraStatus);
            return false;
        }
        // 与capture保持一致，优先使用correction
        Rotation correction = cameraRotationCorrection;
        Rotation cameraRotation = correction != null ? correction : systemRotation;
        Size capturePreviewSize = CameraCaptureUtils.findBestPreviewSize(supportedPreviewSizes, cameraRotation, width, height, resolutionStrategy);
        return CameraCaptureUtils.isAspectRatioMatch(previewSize, capturePreviewSize, landscape);
    }

    @Override
    public void setResolutionStrategy(int resolutionStrategy) {
        this.resolutionStrategy = resolutionStrategy;
    }

    /**
     * 返回第一个符合selector的CameraInfo
     */
    @Nullable
    private static CameraInfo selectCameraInfo(ProcessCameraProvider cameraProvider, CameraSelector cameraSelector) {
        try {
            // Picks the first camera the selector accepts; any exception or an empty match gives
            // null.
            List<CameraInfo> filteredCameraInfos = cameraSelector.filter(cameraProvider.getAvailableCameraInfos());
            if (!filteredCameraInfos.isEmpty()) {
                return filteredCameraInfos.get(0);
            }
        } catch (Exception e) {
            LiteavLog.e(TAG, "selectCameraInfo failed", e);
        }
        LiteavLog.w(TAG, "selectCameraInfo fail, no camera matches the selector");
        return null;
    }

    @Nullable
    private static <T> T getCameraCharacteristic2(CameraInfo cameraInfo, CameraCharacteristics.Key<T> key) {
        if (cameraInfo == null) {
            LiteavLog.w(TAG, "getCameraCharacteristic fail, cameraInfo is null, key:" + key);
            return null;
        }
        try {
            Camera2CameraInfo camera2CameraInfo = Camera2CameraInfo.from(cameraInfo);
            return camera2CameraInfo.getCameraCharacteristic(key);
        } catch (Throwable e) {
            LiteavLog.e(TAG, "getCameraCharacteristic failed, key:" + key, e);
            return null;
        }
    }

    private static boolean supportsFacePriorityMode(int[] values) {
        // Null or empty arrays give false; otherwise the result is true if any entry equals
        // CONTROL_SCENE_MODE_FACE_PRIORITY. It is used for scene modes and for both stabilization
        // mode lists.
        if (values == null) {
            return false;
        }
        // 判断是否包含值为1的模式：FACE_PRIORITY、OIS ON、EIS ON的取值都是1
        for (int v : values) {
            if (v == CameraCharacteristics.CONTROL_SCENE_MODE_FACE_PRIORITY) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取camera支持的预览尺寸
     */
    @Nullable
    static List<Size> getSupportedPreviewSizes(CameraInfo cameraInfo) {
        // Reads the output sizes for SurfaceTexture from the stream configuration map and converts
        // them to the internal Size type. Any failure gives null, which bindPreview passes on to
        // findBestPreviewSize.
        if (cameraInfo == null) {
            LiteavLog.e(TAG, "getSupportedPreviewSizes fail, cameraInfo is null");
            return null;
        }
        try {
            StreamConfigurationMap streamConfigurationMap = getCameraCharacteristic2(cameraInfo,
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (streamConfigurationMap == null) {
                LiteavLog.e(TAG, "getSupportedPreviewSizes fail, StreamConfigurationMap is null");
                return null;
            }
            android.util.Size[] sizes = streamConfigurationMap.getOutputSizes(SurfaceTexture.class);
            if (sizes == null) {
                LiteavLog.e(TAG, "getSupportedPreviewSizes fail, output sizes is null");
                return null;
            }
            List<Size> results = new ArrayList<>(sizes.length);
            for (android.util.Size size : sizes) {
                results.add(new Size(size.getWidth(), size.getHeight()));
            }
            return results;
        } catch (Exception e) {
            // stream configuration map有可能会内部抛出异常
            LiteavLog.e(TAG, "getSupportedPreviewSizes failed", e);
            return null;
        }
    }

    /**
     * A null CameraInfo or any exception gives NORMAL, so bindPreview always gets a usable
     * rotation.
     */
    static Rotation getSensorRotation(CameraInfo cameraInfo) {
        if (cameraInfo == null) {
            LiteavLog.w(TAG, "getSensorRotation fail, cameraInfo is null");
            return Rotation.NORMAL;
        }
        try {
            return Rotation.fromDegrees(cameraInfo.getSensorRotationDegrees());
        } catch (Exception e) {
            LiteavLog.e(TAG, "getSensorRotation failed", e);
            return Rotation.NORMAL;
        }
    }

    private void checkFocusMeteringAbility() {
        Camera camera = this.camera;
        if (camera == null) {
            LiteavLog.w(TAG, "checkFocusMeteringAbility failed, status: " + cameraStatus);
            focusPositionSupported = false;
            return;
        }
        // Probes with a centered autofocus point on a unit surface; the answer decides whether
        // tap-to-focus is allowed for this session.
        SurfaceOrientedMeteringPointFactory pointFactory = new SurfaceOrientedMeteringPointFactory(1, 1);
        MeteringPoint afPoint = pointFactory.createPoint(0.5f, 0.5f);
        FocusMeteringAction action = new FocusMeteringAction.Builder(afPoint, FocusMeteringAction.FLAG_AF).build();
        CameraInfo cameraInfo = camera.getCameraInfo();
        focusPositionSupported = cameraInfo.isFocusMeteringSupported(action);
        if (!focusPositionSupported) {
            LiteavLog.w(TAG, "Current " + (frontCamera ? "front camera" : "back camera") +
                    " is not support focus position in preview.");
        }
    }

    /**
     * 检查当前camera是否支持OIS与EIS
     */
    private void checkCameraStabilizationAbility() {
        Camera camera = this.camera;
        if (camera == null) {
            LiteavLog.w(TAG, "checkCameraStabilizationAbility failed, status: " + cameraStatus);
            opticalStabilizationSupported = false;
            videoStabilizationSupported = false;
            return;
        }
        CameraInfo cameraInfo = camera.getCameraInfo();
        // Each capability flag is set from the camera's advertised mode list; a missing
        // characteristic gives false.
        int[] opticalStabilizationModes = getCameraCharacteristic2(cameraInfo, CameraCharacteristics.LENS_INFO_AVAILABLE_OPTICAL_STABILIZATION);
        opticalStabilizationSupported = supportsFacePriorityMode(opticalStabilizationModes);
        int[] videoStabilizationModes = getCameraCharacteristic2(cameraInfo, CameraCharacteristics.CONTROL_AVAILABLE_VIDEO_STABILIZATION_MODES);
        videoStabilizationSupported = supportsFacePriorityMode(videoStabilizationModes);
        LiteavLog.i(TAG, "Front camera:" + frontCamera + ",check camera stabilization ability, OIS supported: " + opticalStabilizationSupported +
                ", EIS supported: " + videoStabilizationSupported);
    }

    /**
     * 监听camera操作的结果并打印日志
     */
    private void addCameraOperationListener(ListenableFuture<?> result, String name, @Nullable String extra) {
        // The listener runs on the main thread, so every camera operation's outcome is logged
        // there.
        result.addListener(() -> onCameraOperationComplete(extra, result, name), mainExecutor);
    }

    /**
     * Runs after the future completes, so get does not block. An operation superseded by a newer
     * request, such as a second zoom arriving before the first finishes, is logged through the
     * throttled info path instead of as an error.
     */
    private void onCameraOperationComplete(@Nullable String extra, ListenableFuture<?> result, String name) {
        if (extra == null) {
            extra = "";
        }
        try {
            result.get();
        } catch (CancellationException e) {
            LiteavLog.i(TAG, name + " cancelled, " + extra);
        } catch (ExecutionException e) {
            if (e.getCause() instanceof CameraControl.OperationCanceledException) {
                LiteavLog.i(logger.get(name), TAG, "%s cancelled by a newer request, %s", name, extra);
                return;
            }
            LiteavLog.e(TAG, name + " failed, " + extra, e);
        } catch (Exception e) {
            LiteavLog.e(TAG, name + " failed, " + extra, e);
        }
    }

    /**
     * 更新ISO，并在人脸检测开启时更新人脸区域
     */
    private void updateCaptureResult(CaptureResult result) {
        Integer iso = result.get(CaptureResult.SENSOR_SENSITIVITY);
        // A missing sensitivity value is stored as 0.
        sensorIso = iso != null ? iso : 0;
        // Both flags are needed: enabled without started means face statistics were never
        // requested for this session.
        if (faceDetectionEnabled && faceDetectionStarted) {
            Rect activeArraySize = this.activeArraySize;
            if (activeArraySize != null) {
                Face[] faces = result.get(CaptureResult.STATISTICS_FACES);
                // An empty or missing face list leaves the tracker untouched, so it keeps its
                // previous rectangle.
                if (faces != null && faces.length != 0) {
                    List<Rect> faceBounds = new ArrayList<>(faces.length);
                    for (Face face : faces) {
                        faceBounds.add(face.getBounds());
                    }
                    // The crop region falls back to the full active array when the result does not
                    // include one.
                    Rect cropRegion = result.get(CaptureResult.SCALER_CROP_REGION);
                    faceRectTracker.update(faceBounds, activeArraySize, cropRegion == null ? activeArraySize : cropRegion);
                }
            }
        }
    }

    /**
     * 将CameraState的错误码转换为{@link CameraEventCallback#onCameraError}使用的错误码
     */
    static int toCameraError(int errorCode) {
        // Pairs of state codes collapse to one callback code, and any code not listed gives 0. For
        // example, 3 and 6 both give 4, while 4 gives 0.
        switch (errorCode) {
            case 1:
            case 2:
                return 1;
            case 3:
            case 6:
                return 4;
            case 5:
            case 7:
                return 2;
            case 8:
                return 5;
            default:
                return 0;
        }
    }

    /**
     * 在{@link #bindPreview}中start，解绑预览时destroy
     */
    static class SimpleLifecycleOwner implements LifecycleOwner {

        /**
         * A new registry per owner. Once an owner has been destroyed it is not reused; bindPreview
         * creates a fresh one on each start.
         */
        private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

        SimpleLifecycleOwner() {
            // Starts at CREATED, so binding to it does not open the camera until start is called.
            mRegistry.setCurrentState(Lifecycle.State.CREATED);
        }

        void start() {
            // Moving to STARTED is what lets CameraX open the bound camera and begin the preview.
            mRegistry.setCurrentState(Lifecycle.State.STARTED);
        }

        void destroy() {
            // Moving to DESTROYED is terminal for this owner and ends observers registered with
            // it.
            mRegistry.setCurrentState(Lifecycle.State.DESTROYED);
        }

        @NonNull
        @Override
        public Lifecycle getLifecycle() {
            return mRegistry;
        }
    }

    /**
     * Releases the Surface created in onSurfaceRequested once CameraX reports the request's
     * result, whatever that result is.
     */
    class SurfaceReleaseListener implements Consumer<SurfaceRequest.Result> {

        private final Surface mSurface;

        SurfaceReleaseListener(Surface surface) {
            this.mSurface = surface;
        }

        @Override
        public void accept(SurfaceRequest.Result result) {
            mSurface.release();
        }
    }

    /**
     * Forwards camera state errors to the event callback. States without an error are only logged.
     */
    class CameraStateObserver implements Observer<CameraState> {
        // LiveData在主线程回调

        private CameraStateObserver() {
        }

        @Override
        public void onChanged(CameraState cameraState) {
            // LiveData may deliver a null value, which is ignored.
            if (cameraState == null) {
                return;
            }
            CameraState.StateError error = cameraState.getError();
            if (error == null) {
                LiteavLog.i(TAG, "camera state changed, type:" + cameraState.getType());
                return;
            }
            int errorCode = error.getCode();
            LiteavLog.e(TAG, "camera state changed, type:%s, errorCode:%d, errorType:%s, cause:%s",
                    cameraState.getType(), errorCode, error.getType(), error.getCause());
            int cameraError = toCameraError(errorCode);
            // The status and callback are checked on the task runner, so an error arriving before
            // startCapture finishes or after stopCapture is dropped.
            taskRunner.post(() -> {
                if (cameraStatus != CameraStatus.PREVIEWING) {
                    LiteavLog.w(TAG, "camera occur error, but camera is not previewing.");
                    return;
                }
                CameraEventCallback eventCallback = CameraXController.this.eventCallback;
                if (eventCallback == null) {
                    LiteavLog.w(TAG, "notify camera error ignored, callback is null, error:" + cameraError);
                    return;
                }
                eventCallback.onCameraError(CameraXController.this, cameraError);
            });
        }
    }
}
