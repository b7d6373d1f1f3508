/*
 * Stores the device values in SharedPreferences and writes every change with commit, so the write
 * finishes before the call returns. The device id is created on first read as a random UUID and
 * reused after that. The applicant id reads as an empty string until it is set.
 */
package com.ixrevan.sns.core.device.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import java.util.UUID

internal class SharedPrefsDeviceStorage(
    private val preferences: SharedPreferences
) : DeviceStorage {

    override fun getDeviceId(): String {
        var deviceId: String = preferences.getString(DEVICE_ID, null) ?: ""
        // A missing or empty stored id is replaced by a new random UUID. The id is written back on
        // every call, even when it has not changed.
        if (deviceId.isEmpty()) {
            deviceId = UUID.randomUUID().toString()
        }
        preferences.edit(commit = true) {
            putString(DEVICE_ID, deviceId)
        }
        return deviceId
    }

    override fun isSettingsDialogDismissed(): Boolean {
        return preferences.getBoolean(DONT_SHOW_SETTINGS_DIALOG_ON_NEW_DEVICE, false)
    }

    override fun getApplicantId(): String {
        // Falls back to an empty string, so callers never get null when no applicant id was saved.
        return preferences.getString(APPLICANT_ID, "") ?: ""
    }

    override fun dismissSettingsDialog() {
        preferences.edit(commit = true) {
            putBoolean(DONT_SHOW_SETTINGS_DIALOG_ON_NEW_DEVICE, true)
        }
    }

    override fun setApplicantId(id: String) {
        preferences.edit(commit = true) {
            putString(APPLICANT_ID, id)
        }
    }

    private companion object {
        const val DEVICE_ID = "device_id"
        const val DONT_SHOW_SETTINGS_DIALOG_ON_NEW_DEVICE = "dont_show_settings_dialog"
        const val APPLICANT_ID = "applicant_id"
    }
}
