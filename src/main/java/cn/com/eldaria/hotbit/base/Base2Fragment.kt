/*
 * Abstract fragment base that inflates a ViewBinding in onCreateView, runs initView and then
 * initData against it, and holds it only while the view exists. EventBus subscription follows the
 * same view lifetime, so an override of isEventBusEnabled should return the same value at creation
 * and at destruction.
 */
package cn.com.eldaria.hotbit.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import org.greenrobot.eventbus.EventBus

/**
 * Fragment基类：持有ViewBinding，Fragment没有自己的生命周期，即其生命周期托管给了Activity
 *
 */
abstract class Base2Fragment<T : ViewBinding> : Fragment() {
    private var mBinding: T? = null
    /**
     * This is null outside the window from onCreateView to onDestroyView, so late callbacks must
     * check it before use.
     */
    protected var binding: T?
        get() = mBinding
        set(value) {
            mBinding = value
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (isEventBusEnabled() && !EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this)
        }
        mBinding = createBinding(inflater)
        initView()
        initData()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if(isEventBusEnabled()){
            EventBus.getDefault().unregister(this)
        }
        // Dropping the reference frees the old view hierarchy while the fragment instance
        // survives.
        mBinding = null
    }

    /**
     * 创建 ViewBinding
     */
    protected abstract fun createBinding(inflater: LayoutInflater): T

    /**
     * 初始化视图
     */
    protected open fun initView() {}

    /**
     * 初始化数据
     */
    protected open fun initData() {}

    /**
     * 处理事件
     */
    protected open fun isEventBusEnabled(): Boolean{
        return true
    }

    fun setOnClick(view: View, function: () -> Unit) {
        view.setOnClickListener { function() }
    }
}
