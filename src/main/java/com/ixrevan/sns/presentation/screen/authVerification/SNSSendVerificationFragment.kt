/*
 * Shows a form that asks for either an email address or a phone number, chosen by the AuthType in
 * the fragment arguments, and asks the view model to send a verification code to it. onViewCreated
 * sets the localized texts and field visibility for that type, wires the send button to validation
 * and viewModel.requestCode, and observes three LiveData streams. A request result swaps in
 * SNSCheckVerificationCodeFragment, loaded config and country data set up the phone input, and
 * errors are shown on the input layouts and re-enable the button. The button stays disabled while
 * a request is pending, and text watchers clear errors as the user types.
 */
package com.ixrevan.sns.presentation.screen.authVerification

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.ixrevan.sns.R
import com.ixrevan.sns.core.common.Country
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.widget.phoneformat.PhoneInputField
import com.ixrevan.sns.presentation.screen.base.SNSBaseFragment
import com.ixrevan.sns.util.validation.EmailValidator

internal class SNSSendVerificationFragment : SNSBaseFragment<SNSEmailVerificationViewModel>() {

    companion object {
        const val TAG = "SNSSendVerificationFragment"
        const val VALIDATION_IDENTIFIER = "ValidationIdentifier"
        /**
         * The type is stored as a Serializable under VALIDATION_IDENTIFIER and read back in
         * onViewCreated, so the fragment must be created through this method.
         */
        fun newInstance(type: AuthType): Fragment {
            return SNSSendVerificationFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(VALIDATION_IDENTIFIER, type)
                }
            }
        }
    }

    /**
     * These getters look the view up on every access, so they return null before the view exists
     * or after it is destroyed; every use below is null-safe for that reason.
     */
    private val sendButton: Button?
        get() = view?.findViewById(R.id.sns_send_verification_code)
    private val phoneLayout: TextInputLayout?
        get() = view?.findViewById(R.id.sns_phone)
    private val phoneIdEditText: TextInputEditText?
        get() = view?.findViewById(R.id.sns_phone_id)
    private val emailEditText: TextInputEditText?
        get() = view?.findViewById(R.id.sns_email_id)
    private val iconView: ImageView?
        get() = view?.findViewById(R.id.sns_icon)
    private val emailLayout: TextInputLayout?
        get() = view?.findViewById(R.id.sns_email)
    private val subtitleView: TextView?
        get() = view?.findViewById(R.id.sns_subtitle)
    private val poweredView: TextView?
        get() = view?.findViewById(R.id.sns_powered)
    private val titleView: TextView?
        get() = view?.findViewById(R.id.sns_title)

    /**
     * Besides returning the EmailValidator result, this sets or clears the localized error on
     * emailLayout, so one call both gates the request and shows the message.
     */
    private fun validateEmail(email: String): Boolean {
        val isValid = EmailValidator.isValid(email)

        if (isValid) {
            emailLayout?.error = null
        } else {
            emailLayout?.error = getLocalizedString(R.string.sns_confirmation_contact_email_isNotValid)
        }
        return isValid
    }

    /**
     * The view model is scoped to this fragment's own store, and its factory receives the same
     * arguments, so it sees the same AuthType.
     */
    override val viewModel: SNSEmailVerificationViewModel by createViewModelLazy(
        SNSEmailVerificationViewModel::class,
        { viewModelStore },
        { SNSEmailVerificationViewModelFactory(this, serviceLocator, arguments) },
    )

    override fun getLayoutId(): Int = R.layout.sns_fragment_send_verification

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        poweredView?.text = getLocalizedString(R.string.sns_general_poweredBy)

        // The non-null cast needs the arguments set by newInstance.
        val validationType = arguments?.get(VALIDATION_IDENTIFIER) as AuthType

        when (validationType) {
            AuthType.EMAIL -> titleView?.text = getLocalizedString(R.string.sns_confirmation_contact_email_title)
            AuthType.PHONE -> titleView?.text = getLocalizedString(R.string.sns_confirmation_contact_phone_title)
            AuthType.UNKNOWN -> {}
        }

        when (validationType) {
            AuthType.EMAIL -> subtitleView?.text = getLocalizedString(R.string.sns_confirmation_contact_email_subtitle)
            AuthType.PHONE -> subtitleView?.text = getLocalizedString(R.string.sns_confirmation_contact_phone_subtitle)
            AuthType.UNKNOWN -> {}
        }

        // For UNKNOWN, both input layouts and the icon are hidden and the titles keep their layout
        // defaults.
        phoneLayout?.visibility = if (validationType == AuthType.PHONE) View.VISIBLE else View.GONE
        iconView?.visibility = if (validationType == AuthType.PHONE) View.VISIBLE else View.GONE

        emailLayout?.visibility = if (validationType == AuthType.EMAIL) View.VISIBLE else View.GONE

        emailEditText?.hint = getLocalizedHint(R.string.sns_confirmation_contact_email_placeholder)
        sendButton?.text = getLocalizedString(R.string.sns_confirmation_contact_action_send)

        // The button is disabled before each request to block repeated taps. It is enabled again
        // by the error observer or by the email text watcher. Phone input gets no client-side
        // check before sending.
        sendButton?.setOnClickListener {
            when (validationType) {
                AuthType.EMAIL -> {
                    val emailStr = emailEditText?.editableText?.toString().orEmpty()
                    if (validateEmail(emailStr)) {
                        sendButton?.isEnabled = false
                        viewModel.requestCode(validationType.getType(), emailEditText?.text.toString())
                    }
                }
                AuthType.PHONE -> {
                    sendButton?.isEnabled = false
                    viewModel.requestCode(validationType.getType(), phoneIdEditText?.text.toString())
                }
                AuthType.UNKNOWN -> {}
            }
        }

        // Each result replaces this fragment in sns_container without adding to the back stack,
        // passing the result on to the code-check screen.
        viewModel.requestResultLiveData.observe(viewLifecycleOwner) {
            parentFragmentManager.beginTransaction().apply {
                replace(R.id.sns_container, SNSCheckVerificationCodeFragment.newInstance(it), "CheckVerificationCodeFragment")
                commit()
            }
        }

        // The phone field is set up for both types, because for email the layout is only hidden.
        // The default country is the first one whose code equals currentCountryKey, or null when
        // there is no match or the countries map is null.
        viewModel.loadedDataLiveData.observe(viewLifecycleOwner) { data ->
            phoneLayout?.let {
                val phoneInputField = PhoneInputField(requireContext(), data.appConfig)

                val countries = Country.fromMap(data.countriesData.countriesMap ?: emptyMap())
                val defaultCountry = countries.firstOrNull { it.code == data.countriesData.currentCountryKey }

                phoneInputField.bind(it, iconView, defaultCountry)
                phoneInputField.attachCountryPicker(parentFragmentManager)
            }
        }

        // This starts the load whose result reaches the loadedDataLiveData observer above.
        viewModel.loadConfig()

        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            // For example, a WrappedException shows the localized network message, and any type
            // not listed shows the fixed text.
            val msg = when (it) {
                is SNSException.ApiException -> it.description
                is SNSException.WrappedException -> getLocalizedString(R.string.sns_oops_network_html)
                is SNSException.UnknownException -> it.localizedMessage
                else -> "Unknown exception"
            }

            // The message goes to both layouts because only the one for the current type is
            // visible.
            emailLayout?.error = msg
            phoneLayout?.error = msg
            sendButton?.isEnabled = true
        }

        // Turning error display off as well as clearing the text removes the space reserved for
        // the error line once the user edits the number.
        phoneLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                phoneLayout?.error = null
                phoneLayout?.isErrorEnabled = false
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        emailLayout?.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                emailLayout?.error = null
                emailLayout?.isErrorEnabled = false
                // The send button is only enabled while the entered email is valid
                sendButton?.isEnabled = EmailValidator.isValid(s.toString())
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })
    }
}
