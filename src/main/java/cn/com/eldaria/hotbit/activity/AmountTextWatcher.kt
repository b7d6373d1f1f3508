/*
 * Trims the amount field as the user types, but only while it has focus: a lone dot is cleared,
 * and text with exactly one dot loads the system config, whose SysConfigCallback may rewrite the
 * fraction. Only onTextChanged does any work, and any exception there clears the field.
 */
package cn.com.eldaria.hotbit.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ActivityFTransferAsset2Binding

class AmountTextWatcher internal constructor(
    private val binding: ActivityFTransferAsset2Binding,
    private val activity: TransferAsset2Activity
) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (!binding.etNumber.hasFocus()) {
            return
        }
        try {
            if ("." == s.toString()) {
                binding.etNumber.setText("")
            } else if (!TextUtils.isEmpty(s)) {
                val parts = s.toString().split(".").toTypedArray()
                // Example: "5." splits into two parts and is checked, while "1.2.3" gives three
                // parts and is left as typed.
                if (parts.size == 2) {
                    // Limit the fraction digits according to the system config
                    ApiRegistry.socketService.loadSysConfigLegacy(false, SysConfigCallback(activity, binding, s, parts))
                }
            }
        } catch (e: Exception) {
            binding.etNumber.setText("")
        }
    }
}
