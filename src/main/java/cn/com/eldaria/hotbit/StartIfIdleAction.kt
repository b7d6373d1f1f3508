/*
 * Launches the KYC flow from MainActivity only when KycHelper.kycGrade is -1 or 0, and does
 * nothing for any other grade.
 */
package cn.com.eldaria.hotbit

import cn.com.eldaria.hotbit.feature.kyc.KycHelper

internal class StartIfIdleAction(private val activity: MainActivity) : () -> Unit {
    override fun invoke() {
        val kycGrade = KycHelper.kycGrade
        if (kycGrade == -1 || kycGrade == 0) {
            KycHelper.launchForMain(activity)
        }
    }
}
