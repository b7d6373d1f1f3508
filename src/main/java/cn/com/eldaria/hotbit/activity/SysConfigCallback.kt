/*
 * Finishes the amount trimming that AmountTextWatcher starts, once the system config arrives.
 * Symbols listed in transferSymbolPrecision are reformatted with 0 fraction digits; other symbols
 * are reformatted only when the typed fraction is longer than activity.amountPrecision. On error
 * the precision rule still applies, and a null bean changes nothing.
 */
package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.android.bean.SysConfigBean
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.util.DataFormatUtil
import cn.com.eldaria.hotbit.databinding.ActivityFTransferAsset2Binding

class SysConfigCallback internal constructor(
    private val activity: TransferAsset2Activity,
    private val binding: ActivityFTransferAsset2Binding,
    private val text: CharSequence,
    private val parts: Array<String>
) : ApiRegistry.ResponseListener<SysConfigBean> {

    override fun onError(e: ResultError) {
        if (parts[1].length > activity.amountPrecision) {
            binding.etNumber.setText(DataFormatUtil.formatFloor(text.toString(), activity.amountPrecision))
            val editText = binding.etNumber
            // Places the cursor after the rewritten text so typing continues at the end.
            editText.setSelection(editText.text.length)
        }
    }

    override fun onSuccess(bean: SysConfigBean?) {
        if (bean != null) {
            // Symbols listed here are transferred as whole numbers only
            if (bean.transferSymbolPrecision.contains(activity.currentSymbol)) {
                // This applies whenever the symbol is listed, even if the fraction is short, so
                // "12.5" is also reformatted with 0 digits.
                binding.etNumber.setText(DataFormatUtil.formatFloor(text.toString(), 0))
                val editText = binding.etNumber
                editText.setSelection(editText.text.length)
            } else if (parts[1].length > activity.amountPrecision) {
                binding.etNumber.setText(DataFormatUtil.formatFloor(text.toString(), activity.amountPrecision))
                val editText = binding.etNumber
                editText.setSelection(editText.text.length)
            }
        }
    }
}
