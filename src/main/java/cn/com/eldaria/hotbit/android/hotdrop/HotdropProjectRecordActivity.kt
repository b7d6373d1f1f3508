/*
 * Shows the record history of one hot-drop project: it reads the project id and symbol from the
 * launching intent, sets up the list with an empty-state view, requests the project's records and
 * shows them newest first. Both callbacks hide the loading layout; only success makes the list
 * visible.
 */
package cn.com.eldaria.hotbit.android.hotdrop

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.hotdrop.adapter.RecordAdapter
import cn.com.eldaria.hotbit.android.hotdrop.bean.RecordBean
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ActivityHotdropProjectRecordBinding
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber

class HotdropProjectRecordActivity : Base2Activity<ActivityHotdropProjectRecordBinding>(){

    private lateinit var adapter : RecordAdapter

    /**
     * Zero doubles as the value read when the intent carries no id.
     */
    private var projectId : Long = 0

    companion object{
        const val EXTRA_ID = "id"
        const val EXTRA_SYMBOL = "symbol"
    }

    override fun initData() {
        projectId = intent.getLongExtra(EXTRA_ID, 0)
        val symbol = intent.getStringExtra(EXTRA_SYMBOL)

        // A missing or zero id throws before the binding is set up or any request is sent.
        if(projectId == 0L){
            throw NullPointerException("项目Id不可能为0")
        }

        binding?.let {
            it.tvTitle.setText(R.string.hotdrop_history)

            it.ibLeft.setOnClickAction {
                onBackPressed()
            }

            it.recyclerView.layoutManager = LinearLayoutManager(this)
            // The adapter is created only inside binding?.let; if the binding were null, the
            // later setData calls would hit an uninitialised lateinit.
            adapter = RecordAdapter(symbol, this)
            adapter.setEmptyView(R.layout.empty_tips)
            adapter.setEmptyText(R.id.tv_emptyTips, resources.getString(R.string.common_009))
            it.recyclerView.adapter = adapter
        }

        ApiRegistry.socketService.getRecordList(projectId, object : ResultSubscriber.Callback2<List<RecordBean>>(){

            override fun onNext2(result: List<RecordBean>?) {
                binding?.let {
                    it.recyclerView.visibility = View.VISIBLE
                }

                result?.let {
                    // A null result is shown as an empty list rather than keeping old rows.
                    adapter.setData(it.sortedWith(RecordCreatedComparator()))
                } ?: adapter.setData(emptyList())

                hideLoading()
            }

            // On error the list keeps its previous visibility and contents; only the message and
            // the hidden loading layout change.
            override fun onError2(e: ResultError?) {
                e?.let {
                    ApiRegistry.errorHandler.showErrorMessage(it.code, it.message)
                }
                hideLoading()
            }
        })
    }

    override fun createBinding(): ActivityHotdropProjectRecordBinding {
        return ActivityHotdropProjectRecordBinding.inflate(layoutInflater)
    }

    private fun hideLoading(){
        binding?.let {
            it.loadingS.layoutLoading.visibility = View.GONE
        }
    }

    /**
     * Orders by created descending, so the newest record comes first; for example created 300,
     * 100, 200 sorts to 300, 200, 100.
     */
    class RecordCreatedComparator : Comparator<RecordBean>{
        override fun compare(o1: RecordBean, o2: RecordBean): Int {
            return compareValues(o2.created, o1.created)
        }
    }
}
