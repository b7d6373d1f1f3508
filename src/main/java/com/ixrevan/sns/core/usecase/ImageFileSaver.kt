/*
 * Writes the given bytes through the file store and returns the resulting File. A null name is
 * replaced by a random UUID with a .jpg extension.
 */
package com.ixrevan.sns.core.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.repository.source.file.FileStore
import com.ixrevan.sns.core.usecase2.UseCase
import java.io.File
import java.util.UUID

class ImageFileSaver(
    private val repository: FileStore
) : UseCase<File, ImageFileSaver.Params>() {

    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.fileStore)

    override suspend fun execute(params: Params): File {
        return repository.writeFile("${params.name ?: "${UUID.randomUUID()}.jpg"}", params.data)
    }

    /**
     * Params is a plain class, so two instances are equal only if they are the same object.
     */
    class Params(val name: String?, val data: ByteArray)
}
