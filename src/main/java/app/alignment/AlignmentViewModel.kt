/*
 * Turns camera frames into encrypted fragments for a remote liveness session and reports the
 * outcome to the hosting screen. startLiveness must run first: it connects the LivenessManager
 * with sessionListener, and that listener's SessionStarted event installs the session key, the
 * fragment count and the calibration state. Frames arrive through frameFlow and are handled one at
 * a time on a single-thread dispatcher. Each frame is cropped, sometimes scaled or blurred, packed
 * with JSON capture metadata, encrypted twice and sent as a fragment message. Session events
 * update states, and every end path goes through handleResult, which posts a FaceDetection or
 * FaceAuth result.
 */
package app.alignment

import timber.log.Timber as Logger
import liveness.model.Calibration
import liveness.model.CaptureMetadata
import liveness.model.FaceAnalysis
import liveness.model.LivenessSession
import liveness.face.lib.core.model.createFragmentMessage
import liveness.face.lib.core.session.LivenessManager
import liveness.face.lib.core.session.SessionCipher
import liveness.face.lib.core.session.StreamCipher
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.RectF
import android.os.Build
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.ixrevan.sns.core.SNSActionResult
import com.ixrevan.sns.core.SNSMobileSDK
import com.ixrevan.sns.core.common.BitmapBlur
import com.ixrevan.sns.core.common.ImageCropper
import com.ixrevan.sns.core.common.downscale
import com.ixrevan.sns.core.common.sdkLocale
import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.core.data.model.FaceDetectionInfo
import com.ixrevan.sns.core.data.model.FlowActionType
import com.ixrevan.sns.core.data.model.LogLevel
import com.ixrevan.sns.core.data.model.ReviewAnswerType
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.data.model.SNSLivenessResult
import com.ixrevan.sns.core.data.model.SNSSDKState
import com.ixrevan.sns.core.data.model.isCalibrationEnabled
import com.ixrevan.sns.core.repository.impl.SdkRepository
import com.ixrevan.sns.core.device.storage.DeviceStorage
import com.ixrevan.sns.core.presentation.base.Resource
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel
import com.ixrevan.sns.core.usecase.FaceDetectionEngine
import com.ixrevan.sns.core.usecase.LogExceptionUseCase
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Timer
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Dependencies come in through the constructor; applicantId is passed only to getConfig, whose
 * answer decides whether calibration-time scaling applies.
 */
internal class AlignmentViewModel(
    private val faceDetectionEngine: FaceDetectionEngine,
    private val gson: Gson,
    private val sessionCipher: SessionCipher,
    private val livenessManager: LivenessManager,
    private val deviceStorage: DeviceStorage,
    private val sdkRepository: SdkRepository,
    private val applicantId: String?,
    private val logExceptionUseCase: LogExceptionUseCase,
) : SNSBaseViewModel() {

    companion object {
        /**
         * Formats the timestamp in each frame's metadata; the shown code uses it only on the
         * single-thread frame dispatcher.
         */
        private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    }

    /**
     * Set once by the config coroutine in init and false until that call returns or if it fails;
     * when false, frames are never rescaled.
     */
    private var calibrationEnabled = false

    private var job: Job? = null

    /**
     * Holds the frame, the preview size and the face-detection details; a default
     * MutableSharedFlow keeps no replay or buffer, so frames emitted while nothing is collecting
     * are dropped.
     */
    private val frameFlow =
        MutableSharedFlow<Triple<FaceDetectionEngine.Frame, FaceDetectionEngine.PreviewSize, String>>()
    /**
     * One thread, so frames are encrypted and sent strictly in order and the shared fields below
     * are read by one thread during frame handling.
     */
    private val dispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    private val sdkVersion =
        "msdk2 / 1.19.0 (Android ${Build.VERSION.RELEASE}) - App ${SNSMobileSDK.packageName} ${SNSMobileSDK.appName} / ${SNSMobileSDK.versionCode}"

    var locale: String = ""
    private var isRunning: Boolean = false
    /**
     * Base64 session key from SessionStarted; the frame loop reads its first 8 decoded bytes as
     * the long seed for StreamCipher.deriveKey.
     */
    private var seedBase64: String = ""

    /**
     * A frame is blurred into lastImage only while this equals pendingFragments; it starts at
     * Int.MAX_VALUE and becomes 0 only on a SessionUpdated event with the Yellow answer.
     */
    private var blurSegment: Int = Int.MAX_VALUE
    private var isBlurred = false

    /**
     * Number of fragments the session still accepts; zero makes the frame loop skip work and stops
     * emitting, and most terminal events reset it to zero.
     */
    private var pendingFragments: Int = 0
    private var lastFrameTime: Long = 0

    /**
     * Set to 100 ms after startLiveness.
     */
    private var nextCheckTime: Long = 0

    /**
     * Blurred, reduced copy of a recent frame, handed out with State.Completed.
     */
    private var lastImage: Bitmap? = null

    private var stateTimer: Timer? = null
    private var sessionTimer: Timer? = null
    private var actionType: String? = null
    private var livenessToken: String? = null
    private var calibration: Calibration? = null

    val states = MutableLiveData<State>()

    val actions = MutableLiveData<Action>()

    private val apiResultLiveData = MutableLiveData<Resource<ApiResult>>()

    /**
     * Receives every LivenessManager event; both timers are cancelled first, whatever the event
     * is.
     */
    private val sessionListener = object : LivenessManager.Listener {
        override fun onEvent(event: LivenessManager.Event) {
            sessionTimer?.cancel()
            sessionTimer = null
            stateTimer?.cancel()
            stateTimer = null

            when (event) {
                is LivenessManager.Event.SessionStarted -> {
                    // A missing session gives 0 fragments, which turns off frame sending.
                    pendingFragments = event.session?.requiredFragments ?: 0
                    lastFrameTime = 0

                    // seedBase64 changes only if setSessionKey accepts the key, so the frame loop
                    // never derives keys from a key the cipher rejected.
                    event.session?.sessionKey?.let {
                        try {
                            sessionCipher.setSessionKey(it)
                            seedBase64 = it
                        } catch (e: Exception) {
                            Logger.e(e)
                        }
                    }

                    // This local shadows the class field; it comes from the session's
                    // skipCalibration flag, while the field comes from config.
                    val calibrationEnabled = event.session?.skipCalibration != true

                    // When calibration is off, loading ends here and a disabled Calibration is
                    // stored; otherwise an empty one is stored.
                    calibration = if (!calibrationEnabled) {
                        isLoading.postValue(false)
                        Calibration.disabled()
                    } else {
                        Calibration(null, ArrayList())
                    }

                    states.postValue(State.Started(calibrationEnabled))
                }
                is LivenessManager.Event.Waiting -> {
                }
                is LivenessManager.Event.Failed -> {
                    pendingFragments = 0
                    // The failure's throwable is cast to Exception before being wrapped for the
                    // error result.
                    handleResult(FaceDetectionInfo.Error(SNSException.WrappedException(event.throwable as Exception)))
                }
                is LivenessManager.Event.SessionUpdated -> {
                    // A Yellow answer restarts the screen without calibration and sets blurSegment
                    // to 0 for the blur step.
                    if (event.session?.answer == ReviewAnswerType.Yellow.value) {
                        blurSegment = 0
                        states.postValue(State.Started(false))
                    }
                }
                LivenessManager.Event.Closed -> {
                    pendingFragments = 0
                }
                is LivenessManager.Event.SessionResult -> {
                    pendingFragments = 0
                    // Without a liveness token, the action result handler is not called and the
                    // session result is always posted.
                    livenessToken?.let { token ->
                        try {
                            when (SNSMobileSDK.actionResultHandler?.handle(
                                token,
                                actionType.orEmpty(),
                                event.session?.answer,
                                event.session?.allowContinuing ?: false
                            )) {
                                // A Cancel answer ends the flow as cancelled and returns before
                                // State.SessionResult is posted; any other answer, or a thrown
                                // error, falls through to posting it.
                                SNSActionResult.Cancel -> {
                                    handleResult(FaceDetectionInfo.Cancelled, event.session?.answer)
                                    return
                                }
                            }
                        } catch (error: Exception) {
                            Logger.e("Error while calling action result handler")
                            logError(error)
                        }
                    }
                    states.postValue(State.SessionResult(event.session))
                }
                is LivenessManager.Event.Completed -> {
                    pendingFragments = 0
                    val image = lastImage
                    // lastImage may still be null if no frame was blurred.
                    states.postValue(State.Completed(image))
                }
                LivenessManager.Event.Disconnected -> {
                    pendingFragments = 0
                    // A dropped connection is reported as an IOException error result.
                    handleResult(FaceDetectionInfo.Error(IOException()))
                }
            }
        }
    }

    /**
     * Two coroutines start here: the frame pipeline on the single-thread dispatcher and a one-off
     * config load for calibrationEnabled.
     */
    init {
        viewModelScope.launch(dispatcher) {
            flow {
                frameFlow.collect {
                    val faceDetails = it.third
                    val previewSize = it.second
                    val frame = it.first

                    // Frames that arrive before SessionStarted or after a terminal event are
                    // ignored.
                    if (pendingFragments == 0) {
                        return@collect
                    }

                    val bytes = try {
                        // Any decode failure, such as an empty or short seed, falls back to a
                        // random seed, so frames are still encrypted and sent.
                        val seedLong = ByteBuffer.wrap(Base64.decode(seedBase64, Base64.NO_WRAP)).getLong(0)
                        StreamCipher.deriveKey(seedLong)
                    } catch (e: Exception) {
                        Logger.e(e)
                        StreamCipher.deriveKey(SecureRandom().nextLong())
                    }

                    // key is the first derived byte and nonce reads the first 8 derived bytes as a
                    // big-endian long; both feed the two StreamCipher.encrypt calls below.
                    val key = bytes[0]
                    val nonce = ByteBuffer.wrap(bytes).getLong(0)

                    // The frame is cropped and encoded as JPEG at quality 92.
                    val image = ImageCropper.crop(frame, 92)

                    val croppedImage = try {
                        // Scaling only applies with calibration enabled and a crop wider than 720;
                        // if it fails, the unscaled crop is sent.
                        if (!calibrationEnabled || image.width <= 720f) image else {
                            val frameBitmap = BitmapFactory.decodeStream(ByteArrayInputStream(image.jpeg))
                            // Width is fixed at 720 and height keeps the ratio: a 1440x1920 crop
                            // gives scale 2.0 and a 720x960 bitmap, encoded again at quality 92.
                            val scale = frameBitmap.width / 720f

                            val s = Bitmap.createScaledBitmap(
                                frameBitmap,
                                (frameBitmap.width / scale).toInt(),
                                (frameBitmap.height / scale).toInt(),
                                true
                            )

                            val stream = ByteArrayOutputStream()
                            s.compress(Bitmap.CompressFormat.JPEG, 92, stream)

                            val jpegFrame = FaceDetectionEngine.JpegFrame(s.width, s.height, stream.toByteArray())

                            frameBitmap.recycle()
                            s.recycle()

                            jpegFrame
                        }
                    } catch (error: Exception) {
                        Logger.e("segment scaling error: $error")
                        logError(error)

                        image
                    }

                    // This frame's JPEG is decoded, passed to downscale with 2, shrunk to an
                    // eighth of that size and given to BitmapBlur.blur with 20; a 720x960 frame
                    // would give 1/8 of the downscaled size. Errors are only logged.
                    if (blurSegment == pendingFragments) {
                        try {
                            val originalBitmap =
                                BitmapFactory.decodeStream(ByteArrayInputStream(croppedImage.jpeg))
                            val scaledOriginal = downscale(originalBitmap, 2)

                            val bmp = Bitmap.createScaledBitmap(
                                scaledOriginal,
                                (scaledOriginal.width / 8f).toInt(),
                                (scaledOriginal.height / 8f).toInt(),
                                true
                            ).let {
                                BitmapBlur.blur(
                                    it,
                                    20,
                                    true
                                )
                            }
                            scaledOriginal.recycle()
                            lastImage = bmp
                        } catch (th: Throwable) {
                            logError(th)
                        }
                    }

                    // Each frame carries metadata: SDK version, both locales, preview and frame
                    // sizes, a timestamp, the face-detection details and, only while it has a
                    // status, the calibration.
                    val payloads = gson.toJson(
                        CaptureMetadata(
                            sdkVersion,
                            locale,
                            sdkLocale(),
                            previewSize.width,
                            previewSize.height,
                            "user",
                            timestamp = dateFormat.format(Calendar.getInstance().time),
                            frameWidth = frame.width,
                            frameHeight = frame.height,
                            faceDetection = FaceAnalysis(faceDetails),
                            calibration = calibration?.takeIf { it.hasStatus() }
                        )
                    ).toByteArray()

                    // A calibration with a status is sent once and then cleared, so later frames
                    // carry none.
                    if (calibration?.hasStatus() == true) {
                        calibration = null
                    }

                    // Metadata and image are encrypted separately with the same key and nonce.
                    val encPayloads = StreamCipher.encrypt(payloads, 0, payloads.size, key, nonce)
                    val encImage =
                        StreamCipher.encrypt(croppedImage.jpeg, 0, croppedImage.jpeg.size, key, nonce)

                    // Length-prefixed encrypted metadata followed by the length-prefixed encrypted image
                    val faceData =
                        ByteBuffer.allocate(encPayloads.size + encImage.size + 4 + 4).apply {
                            // ByteBuffer writes ints big-endian, so 100 bytes of metadata and 5000
                            // bytes of image give a 5108-byte buffer: 4, 100, 4, 5000.
                            putInt(encPayloads.size)
                            put(encPayloads)
                            putInt(encImage.size)
                            put(encImage)
                        }.array()

                    // The packed buffer is encrypted a second time with the session cipher, using
                    // all derived bytes, before Base64 encoding.
                    val encFaceData = sessionCipher.encrypt(faceData, bytes)

                    val message = createFragmentMessage(
                        encoded = Base64.encodeToString(encFaceData, Base64.NO_WRAP)
                    )

                    // Checked again because a terminal event can reset pendingFragments while this
                    // frame is being processed.
                    if (pendingFragments != 0) {
                        emit(message)
                    }
                }
            }.collect {
                // Sending runs on the same single-thread dispatcher, so fragments leave in the
                // order their frames arrived.
                livenessManager.send(it)
            }
        }

        // Runs on the main dispatcher; any exception, config or parsing, disables calibration
        // scaling.
        viewModelScope.launch {
            calibrationEnabled = try {
                sdkRepository.getConfig(applicantId).isCalibrationEnabled(gson)
            } catch (e: Exception) {
                false
            }
        }
    }

    /**
     * Each API result is also posted into apiResultLiveData, wrapped in a Resource.
     */
    override fun onApiResult(apiResult: ApiResult) {
        super.onApiResult(apiResult)

        apiResultLiveData.postValue(Resource(apiResult))
    }

    /**
     * A base-class success call becomes a FaceDetectionInfo.Success result.
     */
    override fun emitSuccess() {
        handleResult(FaceDetectionInfo.Success)
    }

    fun postError(e: Exception) {
        mutableErrors.value = Resource(e)
    }

    /**
     * Sets loading, builds the result and posts it to mutableSuccess; the optional reason is
     * passed through with token-based results.
     */
    fun handleResult(info: FaceDetectionInfo, reason: String? = null) {
        viewModelScope.launch {
            isLoading.postValue(true)

            // Without a token the result is a plain FaceDetection; with one, the SDK state is
            // first set to ActionCompleted and a FaceAuth result follows.
            val faceAction =
                if (livenessToken.isNullOrEmpty()) SNSLivenessResult.FaceDetection(info) else {
                    val token = livenessToken
                    // An unknown or null actionType falls back to FaceEnrollment for the SDK
                    // state, while the FaceAuth result keeps the raw actionType.
                    val type = FlowActionType.fromValue(actionType) ?: FlowActionType.FaceEnrollment

                    sdkRepository.setState(
                        SNSSDKState.ActionCompleted(
                            token,
                            type,
                            reason,
                            mapOf("reason" to info)
                        )
                    )

                    SNSLivenessResult.FaceAuth(token, actionType, info, reason)
                }

            mutableSuccess.postValue(Resource(faceAction))
        }
    }

    /**
     * Stores the token, action type and locale used by frames and results, resets retries,
     * attaches sessionListener, connects and starts detection; frames are sent only after
     * SessionStarted arrives.
     */
    fun startLiveness(token: String?, type: String?, locale: String) {
        // On an emulator an error result is posted; the rest of the method still runs.
        if (isEmulator()) {
            handleResult(FaceDetectionInfo.NotSupported(IllegalArgumentException("Can't run on emulator")))
        }

        isLoading.postValue(true)
        this@AlignmentViewModel.locale = locale
        livenessToken = token
        actionType = type

        // Retry count is reset so each start begins from zero.
        livenessManager.retryCount = 0
        livenessManager.listener = sessionListener
        livenessManager.connect()

        faceDetectionEngine.start()

        nextCheckTime = System.currentTimeMillis() + 100
    }

    /**
     * Returns true if any Build field matches one of these substrings; a product name containing
     * "sdk" is enough on its own.
     */
    private fun isEmulator(): Boolean {
        return Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.PRODUCT.contains("sdk_google")
                || Build.PRODUCT.contains("google_sdk")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("sdk_x86")
                || Build.PRODUCT.contains("vbox86p")
                || Build.PRODUCT.contains("emulator")
                || Build.PRODUCT.contains("simulator")
    }

    /**
     * Logging runs on Dispatchers.IO inside viewModelScope, so it is dropped if the view model is
     * cleared before it runs.
     */
    fun logError(th: Throwable) {
        viewModelScope.launch(Dispatchers.IO) {
            logExceptionUseCase.run(
                LogExceptionUseCase.LogExceptionParams(
                    logLevel = LogLevel.Error,
                    throwable = th,
                    message = th.message
                )
            )
        }
    }

    /**
     * Posted to states for the screen: Started is posted on session start and after a Yellow
     * update, SessionResult on a session result, and Completed with the blurred image at the end.
     */
    sealed class State {
        data class Started(val calibrationEnabled: Boolean) : State()
        data class Progress(val progress: Float) : State()
        data class Completed(val blurredLastImage: Bitmap?) : State()
        data class Calibration(val value: Float) : State()
        data class EndCalibration(val value: Float) : State()
        data class SessionResult(val session: LivenessSession?) : State()
        object Hidden : State()
    }

    /**
     * Events the screen can observe through actions; Detected and Lost carry the rectangle they
     * describe.
     */
    sealed class Action {
        object Complete : Action()
        object Reset : Action()
        class Detected(val rect: RectF) : Action()
        class Lost(val rect: RectF) : Action()
    }
}
