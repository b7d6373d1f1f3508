/*
 * Click helpers for any View; each one replaces the view's existing click listener.
 */
package cn.com.eldaria.hotbit.base

import android.view.View

fun View.setOnClick(function: () -> Unit) {
    this.setOnClickListener{function()}
}

fun View.setOnClickAction(function: () -> Unit) {
    this.setOnClickListener{function()}
}
