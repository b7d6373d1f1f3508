/*
 * Orders markets by zf, ascending, parsing each zf as a Double before comparing.
 */
package cn.com.eldaria.hotbit.fragment

import cn.com.eldaria.hotbit.db.MarketsEntity

class ZfAscComparatorTwo : Comparator<MarketsEntity> {
    override fun compare(o1: MarketsEntity, o2: MarketsEntity): Int {
        return compareValues(o1.zf.toDouble(), o2.zf.toDouble())
    }
}
