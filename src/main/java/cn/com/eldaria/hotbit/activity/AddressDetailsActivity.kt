/*
 * Shows the withdrawal addresses for one chain, or the in-station addresses when type is 2, in two
 * lists: a plain list and a selectable list used in edit mode. Both adapters are given the same
 * addresses list. init reads the intent and wires the views; initData fetches the list, and
 * onResume fetches it again while AddressManagementActivity.reloadPending is set. Tapping a
 * selectable row flips its myType between 0 and 1. The delete button sends the ids of the rows
 * marked 1 to the server, and on success those rows are dropped locally and reloadPending is set.
 */
package cn.com.eldaria.hotbit.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.adapter.AddressDetailsAdapter
import cn.com.eldaria.hotbit.adapter.AddressDetailsAdapter2
import cn.com.eldaria.hotbit.android.bean.account.WithdrawalAddress
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber
import cn.com.eldaria.hotbit.util.ToastUtils
import cn.com.eldaria.hotbit.custom.LoadingDialog
import cn.com.eldaria.hotbit.databinding.ActivityAddressDetailsBinding
import cn.com.eldaria.hotbit.util2.LogUtils

class AddressDetailsActivity : Base2Activity<ActivityAddressDetailsBinding>() {

    @JvmField
    var extraFlag = 0

    // type 2 lists in-station addresses that are not tied to a chain
    private var type = 2
    private lateinit var chainName: String
    private lateinit var selectAdapter: AddressDetailsAdapter2
    private lateinit var addressAdapter: AddressDetailsAdapter
    /**
     * Holds the last fetched addresses; each entry's myType also serves as the edit-mode selection
     * mark, with 1 meaning selected.
     */
    private val addresses: MutableList<WithdrawalAddress> = mutableListOf()
    /**
     * Comma-separated ids built by the delete button. deleteAddresses reads it both for the
     * request and, on success, to pick which rows to remove, so it must stay unchanged until the
     * response arrives.
     */
    private var selectedIds = ""
    private var loadingDialog: LoadingDialog? = null

    override fun createBinding(): ActivityAddressDetailsBinding {
        return ActivityAddressDetailsBinding.inflate(layoutInflater)
    }

    override fun init() {
        super.init()
        // A missing chain name extra becomes an empty string, and a missing type extra falls back
        // to 2.
        chainName = intent.getStringExtra(EXTRA_CHAIN_NAME) ?: ""
        type = intent.getIntExtra(EXTRA_TYPE, 2)
        binding?.let { binding ->
            binding.llViewOriginal.visibility = View.VISIBLE
            binding.llViewEdit.visibility = View.GONE

            binding.layoutToolbar.titleText.text = getString(R.string.account_018)
            setOnClick(binding.layoutToolbar.leftButton) { this@AddressDetailsActivity.onBackPressed() }

            // The second title copies whichever text is chosen here, so both views show the same
            // name.
            if (type == 2) {
                binding.tvVcName.text = getString(R.string.f_chain_instation)
            } else {
                binding.tvVcName.text = chainName
            }
            binding.tvVcName2.text = binding.tvVcName.text


            binding.recyclerView.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(this)

                addressAdapter = AddressDetailsAdapter(this)
                addressAdapter.setEmptyView(R.layout.empty_tips_2)
                recyclerView.adapter = addressAdapter
            }

            binding.recyclerView2.let { recyclerView2 ->
                recyclerView2.layoutManager = LinearLayoutManager(this)

                selectAdapter = AddressDetailsAdapter2(this)
                selectAdapter.setOnItemClickListener { v, position ->
                    onItemToggle(v, position)
                }
                selectAdapter.setEmptyView(R.layout.empty_tips_2)
                recyclerView2.adapter = selectAdapter
            }

            // In-station addresses get no add button; any other type opens AddAddressActivity for
            // this chain.
            if (type == 2) {
                binding.ivAddressAdd.visibility = View.GONE
            } else {
                setOnClick(binding.ivAddressAdd) {
                    AddAddressActivity.start(this, chainName)
                }
            }

            setOnClick(binding.ivAddressEdit) {
                // Edit mode is only entered when there is at least one address; otherwise a toast
                // is shown and the view stays as it is.
                if (addresses.size == 0) {
                    ToastUtils.showRes(R.string.toast_addAddress)
                } else {
                    binding.llViewOriginal.visibility = View.GONE
                    binding.llViewEdit.visibility = View.VISIBLE
                }
            }

            setOnClick(binding.ivSaveEdit) {
                binding.llViewOriginal.visibility = View.VISIBLE
                binding.llViewEdit.visibility = View.GONE
            }


            // Example: if ids 5 and 9 are marked, the loop builds "5,9," and the trim leaves
            // "5,9". With nothing marked, no request is sent.
            setOnClick(binding.llBtnDelete) {
                selectedIds = ""
                for (i in addresses.indices) {
                    if (addresses[i].myType == 1) {
                        selectedIds += "${addresses[i].id},"
                    }
                }
                if (selectedIds.isEmpty()) {
                    return@setOnClick
                }
                selectedIds = selectedIds.substring(0, selectedIds.length - 1)
                LogUtils.debug("删除提币地址ids:$selectedIds")
                deleteAddresses()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        AnalyticsTracker.onPageEnd("addressCoin")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("addressCoin")
        // The flag is set by deleteAddresses, so returning here after a deletion triggers a fresh
        // fetch.
        if (AddressManagementActivity.reloadPending) {
            loadAddressList()
        }
    }

    override fun initData() {
        loadAddressList()
    }

    private fun deleteAddresses() {
        showLoading()
        ApiRegistry.apiService.sendRawRequest(selectedIds, object : ResultSubscriber.Callback2<String>() {
            override fun onError2(e: ResultError?) {
                dismissLoading()
                if (e != null) {
                    ApiRegistry.errorHandler.showErrorMessage(e.code, e.message)
                }
            }

            override fun onNext2(response: String?) {
                dismissLoading()

                // "5,9" splits into ["5","9"], and each entry whose id string matches is removed.
                // Removing through the iterator avoids changing the list while a for-loop walks
                // it.
                val deletedIds = selectedIds.split(",")
                val iterator = addresses.iterator()
                while (iterator.hasNext()) {
                    val item = iterator.next()
                    if (deletedIds.contains(item.id.toString())) {
                        iterator.remove()
                    }
                }
                // The adapters are only refreshed while the binding still exists.
                if (binding != null) {
                    addressAdapter.notifyDataSetChanged()
                    selectAdapter.notifyDataSetChanged()
                }
                AddressManagementActivity.reloadPending = true
            }
        })
    }

    private fun loadAddressList() {
        showLoading()
        // Type 2 sends an empty coin name because those addresses are not tied to a chain.
        val coinName = if (type == 2) {
            ""
        } else {
            chainName
        }
        ApiRegistry.apiService.fetchWithdrawalAddressesByChain(coinName, type, object : ResultSubscriber.Callback2<List<WithdrawalAddress>>() {
            override fun onError2(e: ResultError?) {
                dismissLoading()
                if (e != null) {
                    ApiRegistry.errorHandler.showErrorMessage(e.code, e.message)
                }
            }

            override fun onNext2(response: List<WithdrawalAddress>?) {
                dismissLoading()
                // The list is cleared first, so a null response leaves both lists empty rather
                // than showing stale rows.
                addresses.clear()
                if (response != null) {
                    for (i in response) {
                        addresses.add(i)
                    }
                }
                addressAdapter.setData(addresses)
                selectAdapter.setData(addresses)
            }
        })
    }

    private fun onItemToggle(v: View, position: Int) {
        // Any myType other than 0 becomes 0, so repeated taps go 0, 1, 0. Only the tapped row of
        // the selectable list is redrawn.
        if (addresses[position].myType == 0) {
            addresses[position].myType = 1
        } else {
            addresses[position].myType = 0
        }
        selectAdapter.notifyDataChanged(position)
    }

    companion object {
        const val EXTRA_CHAIN_NAME = "chainName"
        const val EXTRA_TYPE = "type"
    }

    private fun dismissLoading() {
        // The reference is cleared only after a showing dialog is dismissed, so the next
        // showLoading creates a new one.
        loadingDialog?.let { dialog ->
            if (dialog.isShowing()) {
                dialog.dismiss()
                loadingDialog = null
            }
        }
    }

    private fun showLoading() {
        val dialog = loadingDialog
        // A new dialog is created only when none is held or the held one is not showing, so two
        // overlapping requests share a single dialog.
        if (dialog == null || !dialog.isShowing()) {
            loadingDialog = LoadingDialog.newInstance("", true).apply {
                showDialog(this@AddressDetailsActivity.fragmentManager)
            }
        }
    }
}
