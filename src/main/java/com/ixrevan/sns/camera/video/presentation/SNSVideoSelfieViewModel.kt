/*
 * Exposes the recording file as read-only LiveData and fills it from a coroutine that asks
 * FileByNameLoader for a file by name.
 */
package com.ixrevan.sns.camera.video.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel
import com.ixrevan.sns.core.usecase.FileByNameLoader
import kotlinx.coroutines.launch
import java.io.File

/**
 * The video selfie recorder: gives the camera the file to record into.
 */
internal class SNSVideoSelfieViewModel(
    private val fileByNameLoader: FileByNameLoader,
) : SNSBaseViewModel() {

    private val videoFile = MutableLiveData<File>()
    val recordFile: LiveData<File> get() = videoFile

    /** Creates the file named [name] in the cache and posts it for recording. */
    fun prepareFile(name: String) {
        viewModelScope.launch {
            // viewModelScope runs this on the main thread; each call replaces the posted file.
            videoFile.value = fileByNameLoader.execute(FileByNameLoader.Params(name))
        }
    }
}
