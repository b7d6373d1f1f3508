/*
 * Suspends while MainActivity.resetPollFlags runs on the IO dispatcher, then resumes in the
 * caller's context.
 */
package cn.com.eldaria.hotbit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun launchCoroutine() {
    withContext(Dispatchers.IO) {
        MainActivity.resetPollFlags()
    }
}
