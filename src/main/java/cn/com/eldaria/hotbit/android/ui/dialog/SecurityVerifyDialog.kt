/*
 * A bottom-sheet dialog that collects verification codes for up to three methods (authenticator,
 * SMS, email) and passes the input fields to handlers supplied by the caller. Register handlers
 * through the three setters, then open the sheet with showStep for one method or showFields for
 * any mix of them. Both calls clear the visible inputs before showing the sheet. Click actions
 * call the stored lambdas through safe calls, so a click does nothing until its handler is set.
 * Touching outside the sheet does not cancel it.
 */
package cn.com.eldaria.hotbit.android.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.databinding.DialogPasswordBinding
import cn.com.eldaria.hotbit.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog

class SecurityVerifyDialog @JvmOverloads constructor(context: Context, theme: Int = 0) : BottomSheetDialog(context, theme) {
    private val binding = DialogPasswordBinding.inflate(LayoutInflater.from(context))
    init {
        setContentView(binding.root)
        (binding.root.parent as ViewGroup).setBackgroundResource(R.color.transparent)
        setCanceledOnTouchOutside(false)
        binding.closeImage.setOnClickAction {
            dismissIfShowing()
        }
        binding.getEmailCodeText.setOnClickAction {
            // The handler gets the clicked TextView itself, so it can change that view directly.
            onSendCodeClick?.invoke(binding.getEmailCodeText)
        }
        binding.getSmsCodeText.setOnClickAction {
            // Clicks on the SMS-code text go to the handler set by setOnForgotClick.
            onForgotClick?.invoke(binding.getSmsCodeText)
        }
        binding.confirmText.setOnClickAction {
            // All three edits are always passed, in the order authenticator, SMS, email, whether
            // or not they are visible, so the handler must decide which ones to read.
            onConfirm?.invoke(binding.googleVerifyCodeEdit, binding.smsCodeEdit, binding.emailCodeEdit)
        }
    }

    /**
     * These are read only when a click happens, which is after construction and after any setter
     * has run.
     */
    private var onSendCodeClick: ((TextView) -> Unit)? = null
    private var onForgotClick: ((TextView) -> Unit)? = null
    private var onConfirm: ((EditText, EditText, EditText) -> Unit)? = null

    fun setOnSendCodeClick(callback:(TextView) -> Unit) {
        onSendCodeClick = callback
    }

    fun setOnConfirm(callback: (EditText, EditText, EditText) -> Unit) {
        onConfirm = callback
    }

    fun setOnForgotClick(callback:(TextView) -> Unit) {
        onForgotClick = callback
    }

    fun dismissIfShowing() {
        if (isShowing) {
            dismiss()
        }
    }

    /**
     * Type 0 shows the authenticator field, 1 shows SMS and 2 shows email, clearing only that
     * field. Type -1 shows a toast and leaves the dialog hidden. Any other value does nothing.
     */
    fun showStep(type: Int) {
        when (type) {
            0 -> {
                binding.googleLayout.visibility = View.VISIBLE
                binding.googleVerifyCodeEdit.setText("")
                binding.emailLayout.visibility = View.GONE
                binding.phoneLayout.visibility = View.GONE
                show()
            }
            1 -> {
                binding.phoneLayout.visibility = View.VISIBLE
                binding.smsCodeEdit.setText("")
                binding.emailLayout.visibility = View.GONE
                binding.googleLayout.visibility = View.GONE
                show()
            }
            2 -> {
                binding.emailLayout.visibility = View.VISIBLE
                binding.emailCodeEdit.setText("")
                binding.googleLayout.visibility = View.GONE
                binding.phoneLayout.visibility = View.GONE
                show()
            }
            -1 -> ToastUtils.showText(context.getString(R.string.password_tip9))
        }
    }

    /**
     * All three inputs are cleared, hidden ones too. Passing false for every flag still shows the
     * sheet, with no code fields.
     */
    fun showFields(showGoogle: Boolean, showPhone: Boolean, showEmail: Boolean) {
        binding.googleLayout.visibility = if (showGoogle) View.VISIBLE else View.GONE
        binding.googleVerifyCodeEdit.setText("")
        binding.emailLayout.visibility = if (showEmail) View.VISIBLE else View.GONE
        binding.phoneLayout.visibility = if (showPhone) View.VISIBLE else View.GONE
        binding.smsCodeEdit.setText("")
        binding.emailCodeEdit.setText("")
        show()
    }
}
