/*
 * Loads the hot-drop product list, splits it by the current time into ended sales and products now
 * on display, sorts both and shows them as two tabs whose titles carry the counts. initData shows
 * the loading layout; the success callback refills both lists, builds the pager and hides the
 * loading layout, while the error callback only hides it and shows the message.
 */
package cn.com.eldaria.hotbit.android.hotdrop

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.hotdrop.bean.ProductBean
import cn.com.eldaria.hotbit.android.network.http.response.ResultError
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.base.Base2Fragment
import cn.com.eldaria.hotbit.base.setOnClickAction
import cn.com.eldaria.hotbit.contract.api.ApiRegistry
import cn.com.eldaria.hotbit.databinding.ActivityHotdropBinding
import cn.com.eldaria.hotbit.net.socket.rx.transform.ResultSubscriber
import cn.com.eldaria.hotbit.util2.StatusBarUtil

class HotDropActivity : Base2Activity<ActivityHotdropBinding>(){

    /**
     * Both lists are cleared and refilled on every successful response, so they only ever hold the
     * latest result.
     */
    var progressingItems = arrayListOf<ProductBean>()
    var endingItems = arrayListOf<ProductBean>()

    override fun initView() {
        StatusBarUtil.setStatusBarColorCompat(this, Color.parseColor("#1B1E28"))
        StatusBarUtil.setLightStatusBar(this, false)

        binding?.let {
            it.ibLeft.setOnClickAction {
                onBackPressed()
            }
        }
    }

    override fun initData() {
        showLoading()
        ApiRegistry.socketService.getProductList(object : ResultSubscriber.Callback2<List<ProductBean>>(){
            override fun onNext2(result: List<ProductBean>?) {
                endingItems.clear()
                progressingItems.clear()

                result?.let {
                    // Current time in whole seconds; every bean time below is compared against
                    // this value.
                    val currentStime = System.currentTimeMillis() / 1000
                    // An ended sale (sellEtime before now) goes to endingItems whatever its
                    // display window; otherwise a product is in progress only strictly inside its
                    // display window, and any other product is dropped. With now 1000: sellEtime
                    // 900 is ending; displayStime 500 and displayEtime 1500 is in progress;
                    // displayStime 1000 is dropped.
                    it.forEach { bean ->
                        if(currentStime > bean.sellEtime) {
                            endingItems.add(bean)
                        }else if(currentStime > bean.displayStime && currentStime < bean.displayEtime){
                            progressingItems.add(bean)
                        }
                    }

                    // When both sales have started, the later start comes first; otherwise ascending by start time
                    progressingItems.sortWith { o1, o2 ->
                        if(o1.sellStime < currentStime && o2.sellStime < currentStime){
                            o2.sellStime.compareTo(o1.sellStime)
                        }else {
                            // With now 100: starts 50 and 80 order as 80, 50; starts 120 and 150
                            // order as 120, 150; a started 50 against an upcoming 150 puts 50
                            // first.
                            o1.sellStime.compareTo(o2.sellStime)
                        }
                    }

                    // Sorted by sellEtime descending, so the sale that ended most recently comes
                    // first.
                    if(endingItems.size > 1){
                        endingItems.sortWith(ProductSellEtimeComparator())
                    }
                }

                // Built only after both lists are final, since the tab titles read their sizes
                // here.
                initViewPager()

                hideLoading()
            }

            override fun onError2(e: ResultError?) {
                hideLoading()

                e?.let {
                    ApiRegistry.errorHandler.showErrorMessage(it.code, it.message)
                }
            }
        })
    }

    override fun createBinding(): ActivityHotdropBinding {
        return ActivityHotdropBinding.inflate(layoutInflater)
    }

    private fun hideLoading(){
        binding?.let {
            if(it.LoadingP.layoutLoading.visibility != View.GONE){
                it.LoadingP.layoutLoading.visibility = View.GONE
            }
        }
    }

    private fun showLoading(){
        binding?.let {
            if(it.LoadingP.layoutLoading.visibility != View.VISIBLE){
                it.LoadingP.layoutLoading.visibility = View.VISIBLE
            }
        }
    }

    private fun initViewPager(){
        binding?.let {
            val titles = arrayOf(
                this@HotDropActivity.getString(R.string.hotdrop_progressing) + "(${progressingItems.size})",
                this@HotDropActivity.getString(R.string.hotdrop_ending) + "(${endingItems.size})",
            )

            val fragments = ArrayList<Base2Fragment<*>>(2).apply {
                // The first tab, titled in progress, gets the fragment created with 1 and the
                // second, titled ended, the one created with 2.
                add(ProjectListFragment.FACTORY.newInstance(1))
                add(ProjectListFragment.FACTORY.newInstance(2))
            }

            it.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager){
                override fun getItem(position: Int): Fragment {
                    return fragments[position]
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return titles[position]
                }

                override fun getCount(): Int {
                    return fragments.size
                }
            }

            it.tabLayout.setupWithViewPager(it.viewPager)
        }
    }

    class ProductSellEtimeComparator: Comparator<ProductBean>{
        override fun compare(o1: ProductBean, o2: ProductBean): Int {
            return compareValues(o2.sellEtime, o1.sellEtime)
        }
    }
}
