/*
 * Shows one of the host HotDropActivity's product lists in a RecyclerView and keeps its sold
 * counts current from HotDropEvent messages. newInstance stores the list type in the arguments,
 * onAttach keeps the host activity, and initView reads the type and hands the matching activity
 * list to a ProductAdapter. On the main thread, onMsgEvent updates one row's sold value, and
 * onDestroyView stops the adapter's timers.
 */
package cn.com.eldaria.hotbit.android.hotdrop

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.bean.event.HotDropEvent
import cn.com.eldaria.hotbit.android.hotdrop.adapter.ProductAdapter
import cn.com.eldaria.hotbit.android.hotdrop.bean.ProductBean
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.databinding.FragmentProjectListBinding
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ProjectListFragment : Base2Fragment<FragmentProjectListBinding>() {
    private var hotDropActivity: HotDropActivity? = null
    private var productAdapter: ProductAdapter? = null
    private var projectType = 1

    override fun createBinding(inflater: LayoutInflater): FragmentProjectListBinding = FragmentProjectListBinding.inflate(layoutInflater)

    override fun initView() {
        // Reads the same "type" key that newInstance writes, falling back to 1 when it is absent.
        projectType = arguments?.getInt("type", 1) ?: 1
        binding?.let {
            it.recyclerView.layoutManager = LinearLayoutManager(hotDropActivity)
            productAdapter = ProductAdapter(projectType,hotDropActivity)
            it.recyclerView.adapter = productAdapter
            productAdapter!!.setEmptyView(R.layout.empty_tips)
            productAdapter!!.setEmptyText(R.id.tv_emptyTips, resources.getString(R.string.common_009))
            // Type 1 shows progressingItems, and any other value shows endingItems.
            productAdapter!!.setData( if (projectType == 1) hotDropActivity!!.progressingItems else hotDropActivity!!.endingItems)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws a ClassCastException if the fragment is attached to any other host.
        hotDropActivity = context as HotDropActivity
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the adapter's timers when the view is torn down.
        productAdapter?.cancelAllTimers()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMsgEvent(event: HotDropEvent) {
        // Only the progressing list reacts to events, so an ending-items fragment ignores them.
        if (projectType == 1){
            hotDropActivity!!.progressingItems.forEachIndexed { index, productBean ->
                if ((productBean as ProductBean).id == event.id){
                    productBean.sold = event.sold
                    productAdapter?.notifyDataChanged(index)
                    // Stops at the first product whose id matches, so at most one row is refreshed
                    // per event.
                    return@onMsgEvent
                }
            }
        }
    }

    companion object FACTORY {
        const val ARG_PROJECT_TYPE = "ProjectType"

        fun newInstance(sectionNumber: Int): ProjectListFragment {
            val fragment = ProjectListFragment()
            val args = Bundle()
            args.putInt("type", sectionNumber)
            fragment.arguments = args
            return fragment
        }
    }
}
