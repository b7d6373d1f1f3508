package cn.com.eldaria.hotbit.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list of the home page's market rows (the header is its first item).
 */
class SymbolsLayoutManager(context: Context?) : LinearLayoutManager(context)
