package com.ixrevan.sns.core.presentation.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 *
 *
 * This avoids a common problem with events: on configuration change (like rotation) an update can be emitted if the
 * observer is active. This LiveData only calls the observable if there's an explicit call to setValue().
 *
 */
class ActionLiveData<T> : MutableLiveData<T>() {

    /**
     * Shared by every observer, so only the first active observer to see a value receives it; the
     * others see the flag already cleared.
     */
    private val dispatchPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, Observer<T> { t ->
            if (dispatchPending.compareAndSet(true, false))
                observer.onChanged(t)
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Set before super.setValue so the wrapped observers, run synchronously inside it, find
        // the flag raised.
        dispatchPending.set(true)
        super.setValue(t)
    }
}
