package logging.core

import timber.log.Timber

/**
 * The SDK's logging facade over Timber; trees are planted through Logger.Tree subclasses.
 */
object Logger {

    abstract class Tree : Timber.Tree()

    fun d(message: String) = Timber.tag(TAG).d(message)
    fun d(t: Throwable) = Timber.tag(TAG).d(t)
    fun i(message: String) = Timber.tag(TAG).i(message)
    fun w(message: String) = Timber.tag(TAG).w(message)
    fun e(message: String) = Timber.tag(TAG).e(message)
    fun e(t: Throwable?) = Timber.tag(TAG).e(t)
    fun e(t: Throwable?, message: String) = Timber.tag(TAG).e(t, message)

    fun log(message: String) = d(message)
    fun logd(message: String) = d(message)
    fun debug(message: String) = d(message)
    fun logDebug(message: String) = d(message)
    fun logMessage(message: String) = d(message)
    fun info(message: String) = i(message)
    fun warn(message: String) = w(message)
    fun error(message: String) = e(message)
    fun error(t: Throwable?) = e(t)
    fun logError(message: String) = e(message)
    fun logException(t: Throwable?) = e(t)

    private const val TAG = "SNS"
}
