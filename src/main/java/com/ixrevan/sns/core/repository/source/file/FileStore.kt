package com.ixrevan.sns.core.repository.source.file

import java.io.File

/**
 * Creates and writes files by name
 */
interface FileStore {
    /**
     * Returns the file, or null where an implementation cannot provide it.
     */
    suspend fun createFile(name: String): File
    suspend fun writeFile(name: String, data: ByteArray): File
}
