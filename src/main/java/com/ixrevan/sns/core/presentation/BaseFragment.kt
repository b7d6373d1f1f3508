package com.ixrevan.sns.core.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixrevan.sns.core.ServiceLocator
import com.ixrevan.sns.core.common.SNSSession
import com.ixrevan.sns.core.common.SnsFlowCallback
import com.ixrevan.sns.core.data.model.ApiResult
import com.ixrevan.sns.core.data.model.SNSException
import com.ixrevan.sns.core.presentation.base.SNSBaseViewModel
import com.ixrevan.sns.presentation.screen.SNSAppActivity

/**
 * Base of the SDK screens: inflates the screen's layout, hands it the hosting SNSAppActivity's
 * service locator and session, resolves texts through the server strings and routes Back.
 */
abstract class BaseFragment<VM : SNSBaseViewModel> : Fragment() {

    abstract val viewModel: VM

    /** The layout the screen inflates; screens override this or [getLayoutId]. */
    protected open val layoutRes: Int get() = 0

    protected open fun getLayoutId(): Int = layoutRes

    internal val serviceLocator: ServiceLocator get() = (requireActivity() as SNSAppActivity).serviceLocator

    internal fun serviceLocator(): ServiceLocator = serviceLocator
    internal fun provideServiceLocator(): ServiceLocator = serviceLocator
    internal fun getDependencies(): ServiceLocator = serviceLocator

    val lifecycleActivity: FragmentActivity? get() = activity

    val session: SNSSession get() = serviceLocator.session
    val sessionId: String get() = session.accessToken

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(getLayoutId(), container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = onBackPressed()
        })
    }

    /** A step's failure goes to the host, which shows its error screen (a network failure the one with retry). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.errors.observe(viewLifecycleOwner) { event ->
            event?.data?.let {
                (lifecycleActivity as? SnsFlowCallback)?.onError(
                    if (it is SNSException.WrappedException) ApiResult.ExceptionFailure(it) else ApiResult.ErrorResult(it)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        onFragmentShown()
    }

    /** Called each time the screen comes to the front. */
    open fun onFragmentShown() {}

    /** Back closes the screen; screens override it to step back inside themselves. */
    open fun onBackPressed() = closeScreen()

    open fun closeScreen() {
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack() else closeVerification()
    }

    open fun closeVerification() = notifyClose()

    open fun notifyClose() {
        (lifecycleActivity as? SnsFlowCallback)?.onClose()
    }

    /** The text of a string resource, the server's text of the same name first. */
    fun getLocalizedString(@StringRes id: Int): CharSequence = serviceLocator.resourceProvider.getString(id)

    fun getLocalizedText(@StringRes id: Int): CharSequence = getLocalizedString(id)
    fun getLocalizedHint(@StringRes id: Int): CharSequence = getLocalizedString(id)
    fun getStringResource(@StringRes id: Int): CharSequence = getLocalizedString(id)
    fun getTextResource(@StringRes id: Int): CharSequence = getLocalizedString(id)
    fun getTextRes(@StringRes id: Int): CharSequence = getLocalizedString(id)
    fun resolveString(@StringRes id: Int): CharSequence = getLocalizedString(id)
    fun localize(@StringRes id: Int): CharSequence = getLocalizedString(id)
}
