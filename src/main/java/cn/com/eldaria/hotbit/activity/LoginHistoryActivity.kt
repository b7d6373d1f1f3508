/*
 * Shows the account's login history as a list. init sets up the toolbar title and back button, the
 * layout manager, and the adapter with its empty view. initData fetches the history. A response
 * hides the loading layout, shows the list and passes the logs to the adapter. An error hides
 * loading and shows the error message. onResume and onPause report the page to AnalyticsTracker
 * under "loginHistory".
 */
package cn.com.eldaria.hotbit.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.adapter.LoginHistoryAdapter
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.account.LoginHistory
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ActivityLoginHistoryBinding
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber

class LoginHistoryActivity : Base2Activity<ActivityLoginHistoryBinding>() {

    /**
     * Created in init and dereferenced with !! when the history arrives, so init must have run
     * before any response comes back or the callback throws.
     */
    private var adapter: LoginHistoryAdapter? = null

    override fun initData() {
        ApiRegistry.apiService.fetchLoginHistory(object : ResultSubscriber.Callback2<LoginHistory>() {
            override fun onNext2(history: LoginHistory?) {
                // A null response returns early, which leaves the loading layout visible and the
                // list hidden.
                if (history == null) {
                    return
                }

                binding.apply {
                    loadingLayout.layoutLoading.setVisibility(View.GONE)
                    recyclerView.setVisibility(View.VISIBLE)

                    adapter!!.setData(history.logs)
                }
            }

            override fun onError2(e: ResultError?) {
                // A null error likewise leaves the loading layout showing and displays no message.
                if (e == null) {
                    return
                }

                binding.apply {
                    loadingLayout.layoutLoading.setVisibility(View.GONE)
                    ApiRegistry.errorHandler.showErrorMessage(e.code, e.message)
                }
            }
        })
    }

    override fun createBinding(): ActivityLoginHistoryBinding {
        return ActivityLoginHistoryBinding.inflate(layoutInflater)
    }

    override fun init() {

        binding.apply {
            toolbar.titleText.text = getString(R.string.account_035)
            setOnClick(toolbar.leftButton) { onBackPressed() }
            recyclerView.layoutManager = LinearLayoutManager(this@LoginHistoryActivity)
            adapter = LoginHistoryAdapter(this@LoginHistoryActivity)
            adapter?.setEmptyView(R.layout.empty_tips)
            adapter?.setEmptyText(
                R.id.tv_emptyTips,
                resources.getString(R.string.common_009)
            )
            recyclerView.setAdapter(adapter)
        }
    }

    override fun onPause() {
        super.onPause()
        // Uses the same page name as onResume so the start and end reports match.
        AnalyticsTracker.onPageEnd("loginHistory")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("loginHistory")
    }
}
