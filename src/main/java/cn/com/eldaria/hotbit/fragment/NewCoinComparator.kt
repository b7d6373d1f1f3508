package cn.com.eldaria.hotbit.fragment

import cn.com.eldaria.hotbit.db.MarketsEntity

/**
 * Orders the new-coin list by zf parsed as a Double, largest first.
 */
class NewCoinComparator : Comparator<MarketsEntity> {
    override fun compare(o1: MarketsEntity, o2: MarketsEntity): Int {
        return compareValues(o2.zf.toDouble(), o1.zf.toDouble())
    }
}
