/*
 * Lists the parent ContractFragment's open positions and turns row clicks into trading requests
 * sent over the socket service. The parent owns both the position list and the loading indicator.
 * This fragment only reads the list, copying it into the adapter when it is set up and on each
 * CPositionUIEvent. Each request is given a callback object that hides the parent's loading
 * indicator when the request ends, and three of the four also show any error. User-state events
 * switch the view between the list and a login prompt.
 */
package cn.com.eldaria.hotbit.contract.fragment

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.adapter.CPosition2Adapter
import cn.com.eldaria.hotbit.android.bean.contract2.CErrorMessage
import cn.com.eldaria.hotbit.android.bean.contract2.cOrder
import cn.com.eldaria.hotbit.android.bean.contract2.cPosition
import cn.com.eldaria.hotbit.android.bean.contractevent.CMessage2Event
import cn.com.eldaria.hotbit.android.bean.contractevent.CPositionUIEvent
import cn.com.eldaria.hotbit.android.bean.event.UserStateEvent
import cn.com.eldaria.hotbit.android.ui.dialog.ContractMarginDialog
import cn.com.eldaria.hotbit.android.ui.dialog.PositionLimitCloseDialog
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.databinding.FragmentCPositionBinding
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.net.socket.rx.transform.ErrorMappingSubscriber
import cn.com.eldaria.hotbit.util2.LogUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CPositionFragment : Base2Fragment<FragmentCPositionBinding>() {

    private var positionAdapter: CPosition2Adapter? = null
    /**
     * Assigned in initView from parentFragment, so the fragment must be hosted as a child of
     * ContractFragment; the click handler and all four callbacks reach the parent through this
     * field.
     */
    private lateinit var contractFragment: ContractFragment
    private var activity: Activity? = null
    internal var count = 0

    private fun setupRecycler() {
        positionAdapter = CPosition2Adapter(activity
        ) { v: View ->
            val viewId = v.id
            // A close button carries its position id as a String tag and goes straight to
            // cancelOrder. Every other clickable view carries an Int row index, so this branch
            // must return before that cast.
            if (R.id.tvClose == viewId) {
                val positionId = v.tag as String
                contractFragment.showLoading()
                ApiRegistry.socketService.cancelOrder(positionId, CloseAllCallback(this))
                return@CPosition2Adapter
            }
            val index = v.tag as Int
            contractFragment.positions.let {
                // The index refers to the parent's current list, which may have shrunk since the
                // row was bound; out-of-range clicks are ignored.
                if (it.size<= index) {
                    return@CPosition2Adapter
                }
                val position: cPosition = it[index]
                if (R.id.tvFlashClose == viewId) {
                    contractFragment.showLoading()
                    // The only non-empty strings are the symbol, "Market" and "Close"; the request
                    // ends in FlashCloseCallback.
                    ApiRegistry.socketService.placeOrder(position.symbol,
                            "",
                            "Market",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "Close", FlashCloseCallback(this)
                    )
                } else if (R.id.tvOperate1 == viewId) {
                    activity?.let{
                        // The dialog is given whether the position's direction is "Buy"; the price
                        // the user picks comes back as the String tag of the clicked view.
                        val dialog = PositionLimitCloseDialog.newInstance(position.direction == "Buy", 1)
                        dialog.setOnItemClickListener { v1: View ->
                            val price = v1.tag as String
                            contractFragment.showLoading()
                            // Same call shape as the market close, but with "Limit" and the picked
                            // price.
                            ApiRegistry.socketService.placeOrder(position.symbol,
                                    "",
                                    "Limit",
                                    "",
                                    price,
                                    "",
                                    "",
                                    "",
                                    "Close", LimitCloseCallback(this)
                            )
                        }
                        dialog.showDialog(it.fragmentManager)
                    }
                } else if (R.id.tvAddMargin == viewId) {
                    activity?.let{
                        // The amount chosen in the dialog arrives as a String tag and is passed to
                        // adjustMargin unchanged.
                        val dialog = ContractMarginDialog.newInstance(position.symbol, 8)
                        dialog.setOnItemClickListener { v1: View ->
                            val number = v1.tag as String
                            contractFragment.showLoading()
                            ApiRegistry.socketService.adjustMargin(position.symbol, number, MarginCallback(this))
                        }
                        dialog.showDialog(it.fragmentManager)
                    }
                }
            }
        }
        // The adapter was assigned at the top of this method, so the non-null assertion holds
        // here.
        positionAdapter!!.setEmptyView(R.layout.empty_tips)
        binding?.let { b ->
            b.recyclerView.layoutManager = object : LinearLayoutManager(activity) {
                override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
                    try {
                        super.onLayoutChildren(recycler, state)
                    } catch (e: Exception) {
                        LogUtils.error("tradeapp", "TransactionFragment中sellAdapter渲染报错了:" + e.message)
                    }
                }
            }
            // Turned off so this RecyclerView does not take part in nested scrolling.
            b.recyclerView.isNestedScrollingEnabled = false
            b.recyclerView.adapter=positionAdapter
            // The adapter gets a copy from toMutableList, so later changes to the parent's list
            // only appear after the next CPositionUIEvent.
            positionAdapter!!.setData(contractFragment.positions.toMutableList())
        }
    }

    override fun createBinding(inflater: LayoutInflater): FragmentCPositionBinding {
        return FragmentCPositionBinding.inflate(inflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        activity = context as Activity
    }

    override fun initView() {
        // Must run before setupRecycler, which reads contractFragment to fill the first rows.
        contractFragment = parentFragment as ContractFragment
        setupRecycler()
    }

    override fun initData() {}

    /**
     * Only hides the parent's loading indicator: unlike the other callbacks, a failure here shows
     * no error message.
     */
    class CloseAllCallback(private val fragment: CPositionFragment): ErrorMappingSubscriber.Listener<List<Any>>() {

        override fun onError3(cErrorMessage: CErrorMessage?) {
            fragment.contractFragment.hideLoading()
        }

        override fun onNext3(orders: List<Any>?) {
            fragment.contractFragment.hideLoading()
        }
    }

    /**
     * Hides the loading indicator whatever the result and shows the error's code and message on
     * failure; the Boolean result is not read.
     */
    class MarginCallback(private val fragment: CPositionFragment): ErrorMappingSubscriber.Listener<Boolean>() {

        override fun onError3(cErrorMessage: CErrorMessage?) {
            fragment.contractFragment.hideLoading()
            cErrorMessage?.let {
                ApiRegistry.errorHandler.showErrorMessage(it.code, it.message)
            }
        }

        override fun onNext3(isSuccess: Boolean?) {
            fragment.contractFragment.hideLoading()
        }
    }

    class FlashCloseCallback(private val fragment: CPositionFragment): ErrorMappingSubscriber.Listener<cOrder>() {

        override fun onError3(cErrorMessage: CErrorMessage?) {
            cErrorMessage?.let {
                ApiRegistry.errorHandler.showErrorMessage(it.code, it.message)
            }
            fragment.contractFragment.hideLoading()
        }

        override fun onNext3(order: cOrder?) {
            fragment.contractFragment.hideLoading()
        }
    }

    class LimitCloseCallback(private val fragment: CPositionFragment): ErrorMappingSubscriber.Listener<cOrder>() {

        override fun onError3(cErrorMessage: CErrorMessage?) {
            fragment.contractFragment.hideLoading()
            cErrorMessage?.let {
                ApiRegistry.errorHandler.showErrorMessage(it.code, it.message)
            }
        }

        override fun onNext3(order: cOrder?) {
            fragment.contractFragment.hideLoading()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCMessage(event: CMessage2Event) {
        event.type
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCPositionUIEvent(event: CPositionUIEvent) {
        // The adapter is given a copy of the parent's current list each time the parent posts this
        // event.
        positionAdapter?.setData(contractFragment.positions.toMutableList())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserStateEvent(event: UserStateEvent) {
        // Type 6 shows the login prompt and hides the list; type 5 does the reverse; any other
        // type leaves the views as they are. The visibility checks skip work when the target view
        // is already visible.
        val type = event.getType()
        binding?.let{
            when (type) {
                6 -> {
                    if (it.tvLogin.visibility != View.VISIBLE) {
                        it.tvLogin.visibility = View.VISIBLE
                        it.recyclerView.visibility = View.GONE
                    }
                }
                5 -> {
                    if (it.recyclerView.visibility != View.VISIBLE) {
                        it.recyclerView.visibility = View.VISIBLE
                        it.tvLogin.visibility = View.GONE
                    }
                }
            }
        }

    }

    companion object {
        const val TAG = "CPositionFragment"

        fun newInstance() = CPositionFragment()
    }
}
