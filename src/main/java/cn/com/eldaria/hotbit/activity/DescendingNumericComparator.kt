package cn.com.eldaria.hotbit.activity

// Orders numeric strings from high to low; nulls come last.
internal val descendingEntryComparator: (String?, String?) -> Int = { s1: String?, s2: String? ->
    when {
        s1 == null && s2 == null -> 0
        s1 == null -> 1
        s2 == null -> -1
        else -> s2.toDouble().compareTo(s1.toDouble())
    }
}
