/*
 * One LiveData flag carries refresh requests to the page that observes it.
 */
package cn.com.eldaria.hotbit.android.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Shared by a market list page and its updates: each show() asks the page, through visible, to
 * sort and redraw its list. show() may be called from any thread.
 */
class MarketChildrenViewModel : ViewModel() {
    val visible: MutableLiveData<Boolean?> = MutableLiveData()

    fun show() {
        // postValue delivers on the main thread, and several posts made before delivery reach
        // observers as one value.
        visible.postValue(true)
    }
}
