package cn.com.eldaria.hotbit.activity

// Orders numeric strings from low to high; nulls come first.
internal val ascendingEntryComparator: (String?, String?) -> Int = { s1: String?, s2: String? ->
    when {
        s1 == null && s2 == null -> 0
        s1 == null -> -1
        s2 == null -> 1
        else -> s1.toDouble().compareTo(s2.toDouble())
    }
}
