/*
 * Asks the file store to create a File for the name given in Params and returns it. The secondary
 * constructor takes the store from the ServiceLocator.
 */
package com.ixrevan.sns.core.usecase

import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.repository.source.file.FileStore
import com.ixrevan.sns.core.usecase2.UseCase
import java.io.File

class FileByNameLoader(
    private val repository: FileStore
) : UseCase<File, FileByNameLoader.Params>() {

    constructor(serviceLocator: ServiceLocator) : this(serviceLocator.fileStore)

    override suspend fun execute(params: Params): File {
        return repository.createFile(params.name)
    }

    data class Params(val name: String)
}
