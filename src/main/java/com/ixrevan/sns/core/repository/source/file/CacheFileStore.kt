/*
 * Keeps named files in the app cache directory, doing disk work on Dispatchers.IO.
 */
package com.ixrevan.sns.core.repository.source.file

import android.content.Context
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CacheFileStore(private val context: Context) : FileStore {

    /**
     * createNewFile errors are only logged, so the File is returned whether or not it exists.
     */
    override suspend fun createFile(name: String): File = withContext(Dispatchers.IO) {
        File(context.cacheDir, name).apply {
            try {
                createNewFile()
            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    override suspend fun writeFile(name: String, data: ByteArray): File = withContext(Dispatchers.IO) {
        File(context.cacheDir, name).apply {
            // Opening truncates any existing file; write errors propagate after finally closes the
            // stream.
            val stream = FileOutputStream(this)
            try {
                stream.write(data)
            } finally {
                stream.flush()
                stream.close()
            }
        }
    }
}
