/*
 * Lists the user's withdrawal addresses as one row per chain, each with its address count. When
 * the shared reload flag is set, onResume fetches every address and puts each one into a map keyed
 * by chain name, with type 2 addresses under "--". It then builds one CoinEntity per group, sorts
 * the entries by name and passes them to the adapter on the UI thread. The ids of addresses that
 * have no chain are joined with commas and sent in one extra request. A loading dialog is shown
 * before the fetch and dismissed when a result or an error arrives.
 */
package cn.com.eldaria.hotbit.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.adapter.AddressListAdapter
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.android.bean.account.WithdrawalAddress
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.android.ui.activity.SearchChainNameActivity
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.custom.LoadingDialog
import cn.com.eldaria.hotbit.databinding.ActivityAddressManagementBinding
import cn.com.eldaria.hotbit.model.CoinEntity
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber

class AddressManagementActivity : Base2Activity<ActivityAddressManagementBinding>() {
    /**
     * Shared by all instances. init sets it to true and every fetch result clears it, so onResume
     * fetches once after init and again only if the flag is set back to true.
     */
    companion object ReloadFlag {
        var reloadPending = true
    }

    private var loadingDialog: LoadingDialog? = null
    private lateinit var adapter: AddressListAdapter
    var pendingPosition = 0
    private val coinEntries = ArrayList<CoinEntity>()
    private val addresses = ArrayList<WithdrawalAddress>()
    /**
     * Every list is created holding its first address, so no list is ever empty and value[0] below
     * is always present.
     */
    private val addressesByChain = HashMap<String, MutableList<WithdrawalAddress>>()
    /**
     * Built with a leading comma: ids 7 and 9 give ",7,9", which is trimmed to "7,9" before
     * sending.
     */
    private var addressIds = ""

    override fun createBinding(): ActivityAddressManagementBinding {
        return ActivityAddressManagementBinding.inflate(layoutInflater)
    }

    override fun init() {
        reloadPending = true
        binding?.let {
            it.layoutToolbar.titleText.text = getString(R.string.account_018)
            it.layoutToolbar.rightButton.setImageResource(R.drawable.coin_add_withdrawal_address)
            setOnClick(it.layoutToolbar.rightButton) {
                startActivity(Intent(this, SearchChainNameActivity::class.java))
            }

            setOnClick(it.layoutToolbar.leftButton) { onBackPressed() }
            it.recyclerView.setLayoutManager(LinearLayoutManager(this))
            adapter = AddressListAdapter(this)
            adapter.setEmptyView(R.layout.empty_tips)
            // The position indexes coinEntries, the same list that refreshAdapter passes to the
            // adapter.
            adapter.setOnItemClickListener { view, position -> openAddressDetail(view, position) }
            it.recyclerView.setAdapter(adapter)
        }
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("addressManager")
    }

    override fun onResume() {
        super.onResume()
        // Because a finished fetch clears the flag, coming back from the detail or search screens
        // does not refetch.
        if (reloadPending) {
            loadAddresses()
        }
        AnalyticsTracker.onPageStart("addressManager")
    }

    private fun openAddressDetail(view: View, position: Int) {
        // Ignores positions outside the current entries. For example, position 3 with three
        // entries is ignored.
        if (coinEntries.isNotEmpty() && coinEntries.size > position) {
            val intent = Intent(this, AddressDetailsActivity::class.java)
            intent.putExtra("chainName", coinEntries[position].name)
            intent.putExtra("type", coinEntries[position].type)
            startActivity(intent)
        }
    }

    private fun loadAddresses() {
        showLoadingDialog()
        ApiRegistry.apiService.fetchWithdrawalAddresses(object : ResultSubscriber.Callback2<List<WithdrawalAddress>>() {
            override fun onError2(e: ResultError?) {
                // The flag is also cleared on error, so a failed load is not retried on the next
                // resume.
                reloadPending = false
                runOnUiThread { showError(this@AddressManagementActivity, e) }
            }

            override fun onNext2(list: List<WithdrawalAddress>?) {
                reloadPending = false
                // A null list keeps the previous entries, but the adapter is still refreshed and
                // the dialog dismissed.
                list?.let {
                    addresses.clear()
                    addressesByChain.clear()
                    addressIds = ""
                    for (address in it) {
                        // Type 2 addresses are grouped under "--"
                        if (address.type == 2) {
                            if (addressesByChain.containsKey("--")) {
                                addressesByChain["--"]?.add(address)
                            } else {
                                val list = ArrayList<WithdrawalAddress>()
                                list.add(address)
                                addressesByChain["--"] = list
                            }
                        } else {
                            if (address.chain.isNotEmpty()) {
                                if (addressesByChain.containsKey(address.chain)) {
                                    addressesByChain[address.chain]?.add(address)
                                } else {
                                    val list = ArrayList<WithdrawalAddress>()
                                    list.add(address)
                                    addressesByChain[address.chain] = list
                                }
                            } else {
                                // Addresses without a chain are collected and sent off in one request
                                addressIds = addressIds + "," + address.id
                            }
                        }
                    }

                    // The ids are reset at the start of each result, so only this load's chainless
                    // addresses are sent.
                    if (addressIds.isNotEmpty()) {
                        addressIds = addressIds.substring(1)
                        ApiRegistry.apiService.sendRawRequest(addressIds, SearchResetCallback(this@AddressManagementActivity))
                    }
                    coinEntries.clear()
                    val iterator: MutableIterator<Map.Entry<String, MutableList<WithdrawalAddress>>> = addressesByChain.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val key = entry.key
                        val value = entry.value
                        // Each entry holds the group key, the first address's type and the group
                        // size. For example, three "ETH" addresses give one entry with count 3.
                        coinEntries.add(CoinEntity(key, value[0].type, value.size))
                    }
                    if (coinEntries.size > 1) {
                        coinEntries.sortWith(CoinNameComparator())
                    }
                }
                runOnUiThread { refreshAdapter(this@AddressManagementActivity) }
            }

            private fun refreshAdapter(activity: AddressManagementActivity) {
                // If the view binding is gone, the method returns before dismissing the dialog or
                // updating the adapter.
                if (activity.binding == null) {
                    return
                }
                activity.dismissLoadingDialog()
                activity.adapter.setData(activity.coinEntries)
            }

            private fun showError(activity: AddressManagementActivity, e: ResultError?) {
                activity.dismissLoadingDialog()
                e?.let {
                    ApiRegistry.errorHandler.showErrorMessage(it.code, it.message)
                }
            }
        })
    }

    /**
     * Holds the activity explicitly because it is a nested class, not an inner one. A successful
     * response clears the activity's joined ids, and errors are ignored.
     */
    class SearchResetCallback(private val activity: AddressManagementActivity) : ResultSubscriber.Callback2<String>() {
        override fun onError2(e: ResultError?) = Unit

        override fun onNext2(s: String?) {
            activity.addressIds = ""
        }
    }

    class CoinNameComparator : Comparator<CoinEntity> {
        override fun compare(o1: CoinEntity, o2: CoinEntity): Int {
            // compareValues orders null names first. Since '-' sorts below digits and letters, the
            // "--" group comes before alphanumeric chain names.
            return compareValues(o1.name, o2.name)
        }
    }

    private fun dismissLoadingDialog() {
        val dialog = loadingDialog
        // The reference is cleared only after a showing dialog is dismissed.
        if (dialog != null && dialog.isShowing()) {
            loadingDialog?.dismiss()
            loadingDialog = null
        }
    }

    private fun showLoadingDialog() {
        val dialog = loadingDialog
        // A new dialog is created only when none is showing, so repeated loads do not stack
        // dialogs.
        if (dialog == null || !dialog.isShowing()) {
            loadingDialog = LoadingDialog.newInstance("", true)
            loadingDialog?.showDialog(this@AddressManagementActivity.fragmentManager)
        }
    }
}
