/*
 * Declares the values kept per device: a device identifier, an applicant identifier and a flag
 * recording that the settings dialog was dismissed.
 */
package com.ixrevan.sns.core.device.storage

interface DeviceStorage {
    fun getDeviceId(): String
    fun isSettingsDialogDismissed(): Boolean
    fun getApplicantId(): String
    fun dismissSettingsDialog()
    fun setApplicantId(id: String)
}
