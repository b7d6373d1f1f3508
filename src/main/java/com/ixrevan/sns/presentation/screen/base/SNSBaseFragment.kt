/*
 * Base fragment that forwards the view model's one-shot events to the host screen: a termination
 * result completes the SDK, a chosen document goes to the activity, a URI opens in a Custom Tab,
 * and a support event pushes the support screen. Every observer is bound to viewLifecycleOwner, so
 * it detaches when the view is destroyed. Subclasses must call super.onViewCreated for these links
 * to exist.
 */
package com.ixrevan.sns.presentation.screen.base

import android.os.Bundle
import android.view.View

import androidx.browser.customtabs.CustomTabsIntent

import com.ixrevan.sns.R
import com.ixrevan.sns.core.presentation.BaseFragment
import com.ixrevan.sns.core.presentation.support.SNSSupportFragment
import com.ixrevan.sns.presentation.screen.SNSAppActivity

import saschpe.android.customtabs.CustomTabsHelper
import saschpe.android.customtabs.WebViewFallback

internal abstract class SNSBaseFragment<VM : SNSBaseViewModel>: BaseFragment<VM>() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.resultLiveData.observe(viewLifecycleOwner) { event ->
            event?.data?.apply {
                (lifecycleActivity as? SNSAppActivity)?.completeSdk(this)
            }
        }

        viewModel.documentLiveData.observe(viewLifecycleOwner) { event ->
            event?.data?.apply {
                (lifecycleActivity as? SNSAppActivity)?.onDocumentSelected(this)
            }
        }

        viewModel.uriLiveData.observe(viewLifecycleOwner) { event ->
            event?.data?.let { uri ->
                val customTabs = CustomTabsIntent.Builder()
                    .setShowTitle(true)
                    .build()

                // The keep-alive extra is added to the intent before opening. WebViewFallback
                // handles the case where no Custom Tabs browser is available.
                CustomTabsHelper.apply {
                    addKeepAliveExtra(requireContext(), customTabs.intent)
                    openCustomTab(requireContext(), customTabs, uri, WebViewFallback())
                }
            }
        }

        viewModel.support.observe(viewLifecycleOwner) {
            // An event whose data is null is ignored.
            if (it?.data != null) {
                val fragment = SNSSupportFragment.newInstance()
                lifecycleActivity?.supportFragmentManager?.beginTransaction()?.apply {
                    // The support screen replaces whatever is in sns_container. Adding it to the
                    // back stack lets Back return to this screen.
                    replace(R.id.sns_container, fragment, "SNSSupportFragment")
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }

}
