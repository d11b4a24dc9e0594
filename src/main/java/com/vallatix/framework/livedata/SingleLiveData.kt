/*
 * A LiveData that hands each set value to a single observer call. setValue raises a pending flag,
 * and every registered observer is wrapped so that it consumes the flag with compareAndSet. The
 * map from observer to wrapper lets removeObserver find the registered wrapper. A value whose flag
 * is still pending reaches the next wrapper to run, including one registered later.
 */
package com.vallatix.framework.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.vallatix.framework.log.LogUtil
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {
    companion object {
        private const val TAG = "SingleLiveData"
    }
    private val mPending = AtomicBoolean(false)
    private val mWrappers = HashMap<Observer<in T>, Observer<in T>>()
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // This only logs a warning: the observer is still added, but only the first wrapper to run
        // gets each value.
        if (hasActiveObservers()) {
            LogUtil.w(TAG, "Multiple observers registered but only one will be notified of changes.")
        }
        val wrapper: Observer<in T> = Observer<T> { t ->
            // Observe the internal MutableLiveData
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
        mWrappers[observer] = wrapper
        super.observe(owner, wrapper)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Falls back to the observer itself when it was never wrapped here.
        val wrapper: Observer<in T> = mWrappers.remove(observer) ?: observer
        // Drops one entry whose wrapper is the given observer, for callers that pass the wrapper
        // itself.
        mWrappers.values.remove(observer)
        super.removeObserver(wrapper)
    }

    override fun setValue(t: T?) {
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    fun call() {
        // Assigning null goes through setValue, so the flag is raised and one observer is called
        // with null.
        value = null
    }
}
