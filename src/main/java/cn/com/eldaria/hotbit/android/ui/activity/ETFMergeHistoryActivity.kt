/*
 * Shows one ETF pair's records on two pager pages: merge history (records type 1) and rebalance
 * history (type 2). The pair comes from the ETF_PAIR_EXTRA intent extra. initView builds one
 * ETFMergeRecordsFragment per page, binds them to the pager and tab layout, and hides
 * mergerContainer while the second page is selected. Tapping rightText starts
 * SelectAreaCodeActivity with request code 291. A non-empty "areaCode" result becomes the new
 * pair, which is shown in rightText and pushed to both fragments. Analytics page timing is paired
 * between onResume and onPause.
 */
package cn.com.eldaria.hotbit.android.ui.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import cn.com.eldaria.hotbit.R
import cn.com.eldaria.hotbit.android.ui.fragment.ETFMergeRecordsFragment
import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.databinding.ActivityEtfMergeHistoryBinding
import cn.com.eldaria.hotbit.analytics.AnalyticsTracker

class ETFMergeHistoryActivity : Base2Activity<ActivityEtfMergeHistoryBinding>() {

    /**
     * Set from the intent in initView and replaced by onActivityResult, so reading it before
     * initView throws UninitializedPropertyAccessException.
     */
    lateinit var etfPair: String


    private var tabIndex = 0

    /**
     * Holds the two pages in tab order (index 0 is type 1, index 1 is type 2) so that
     * onActivityResult can reach the same instances the pager shows.
     */
    private var fragments: MutableList<ETFMergeRecordsFragment> = ArrayList(2)

    override fun initView() {
        // The !! throws NullPointerException if the activity is started without the extra.
        etfPair = intent.getStringExtra(ETF_PAIR_EXTRA)!!
        // Titles must stay in the same order as fragments, since getCount uses ss.size and getItem
        // indexes fragments by position.
        val ss = arrayOf(getString(R.string.etf_merge_history), getString(R.string.etf_reblance_history))

        fragments.add(ETFMergeRecordsFragment.newInstance(etfPair, 1))
        fragments.add(ETFMergeRecordsFragment.newInstance(etfPair, 2))

        binding.apply {

            setOnClick(leftButton) {
                onBackPressed()
            }

            rightText.text = etfPair

            // Pick another ETF pair; the result arrives in onActivityResult
            setOnClick(rightText) {
                startActivityForResult(
                    Intent(this@ETFMergeHistoryActivity, SelectAreaCodeActivity::class.java)
                        .putExtra("type", 5), 291
                )
            }

            viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {

                override fun getCount() = ss.size

                // Returns the instances kept in fragments, not new ones, so later setEtfPair calls
                // reach the shown pages.
                override fun getItem(position: Int) = fragments[position]

                override fun getPageTitle(position: Int) = ss[position]
            }

            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

                // Only positions 0 and 1 occur, because getCount is 2.
                override fun onPageSelected(position: Int) {
                    when (position) {
                        0 -> binding.mergerContainer.visibility = View.VISIBLE
                        1 -> binding.mergerContainer.visibility = View.GONE
                        else -> {

                        }
                    }
                }
            })


            // Tab labels come from getPageTitle, so they follow ss.
            tabLayout.setupWithViewPager(viewPager)
        }

    }

    companion object {
        const val ETF_PAIR_EXTRA = "etfPair"
    }

    override fun createBinding(): ActivityEtfMergeHistoryBinding {
        return ActivityEtfMergeHistoryBinding.inflate(layoutInflater)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Canceled results and other request codes are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 291 && data != null) {
            // A missing or empty extra leaves the current pair unchanged.
            data.getStringExtra("areaCode").orEmpty().let {
                if (it.isNotEmpty()) {
                    etfPair = it

                    binding.rightText.text = it

                    // Every page is told about the new pair.
                    fragments.forEach { fragment ->
                        fragment.setEtfPair(it)
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The page name matches the one passed to onPageStart in onResume.
        AnalyticsTracker.onPageEnd("etfPairHistory")
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.onPageStart("etfPairHistory")
    }
}
