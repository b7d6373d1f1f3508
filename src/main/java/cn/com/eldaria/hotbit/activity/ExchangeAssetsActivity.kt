package cn.com.eldaria.hotbit.activity

import cn.com.eldaria.hotbit.base.Base2Activity
import cn.com.eldaria.hotbit.databinding.ActivityExchangeAssetsBinding

/**
 * Exchange screen opened with extra "type" (1 when opened for nUSD, 0 otherwise).
 */
class ExchangeAssetsActivity : Base2Activity<ActivityExchangeAssetsBinding>() {
    var type = 0
        private set

    override fun createBinding(): ActivityExchangeAssetsBinding =
        ActivityExchangeAssetsBinding.inflate(layoutInflater)

    override fun init() {
        type = intent.getIntExtra("type", 0)
    }
}
