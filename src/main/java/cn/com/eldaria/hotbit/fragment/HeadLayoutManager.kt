package cn.com.eldaria.hotbit.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Horizontal row of the header's top pairs, three to a screen width.
 */
class HeadLayoutManager(context: Context?) : LinearLayoutManager(context, HORIZONTAL, false)
