/*
 * A LiveData whose UpFlowObserver subscribers skip any value set before they subscribed. Each
 * setValue increments a version counter. When an observer registers, it records the current
 * version and then passes on a change only when the version has grown past that record. Plain
 * Observers still get normal LiveData delivery.
 */
package com.vallatix.framework.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicInteger

class UpPeekLiveData<T> : LiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    /**
     * 每次setValue时递增版本号,观察者只接收注册之后设置的新值
     */
    private val mCurrentVersion = AtomicInteger(-1)

    public override fun postValue(value: T) {
        super.postValue(value)
    }

    public override fun setValue(value: T) {
        // The version is bumped before delivery, so observers notified by super.setValue already
        // see the new version.
        mCurrentVersion.getAndIncrement()
        super.setValue(value)
    }

    val lastVersion: Int
        get() = mCurrentVersion.get()

    fun observe(owner: LifecycleOwner, observer: UpFlowObserver<in T>) {
        // The target is set before super.observe, so a replay of the current value during
        // registration matches the recorded version and is skipped.
        observer.setTarget(this)
        super.observe(owner, observer)
    }

    fun observeForever(observer: UpFlowObserver<in T>) {
        observer.setTarget(this)
        super.observeForever(observer)
    }

    override fun removeObserver(observer: Observer<in T>) {
        if (observer is UpFlowObserver<*>) {
            (observer as UpFlowObserver<*>).setTarget(null)
        }
        super.removeObserver(observer)
    }

    abstract class UpFlowObserver<T> : Observer<T> {
        private var target: UpPeekLiveData<*>? = null
        private var version: Int = -1
        override fun onChanged(t: T) {
            // After removeObserver clears the target, this is -1, so nothing more is passed on.
            val currentVersion: Int = if (target != null) target!!.lastVersion else -1
            // For example, an observer that registers at version 2 skips the replay at 2 and then
            // delivers the next value, at 3.
            if (currentVersion > version) {
                version = currentVersion
                onNext(t)
            }
        }

        abstract fun onNext(t: T)

        fun setTarget(target: UpPeekLiveData<*>?) {
            this.target = target
            if (target != null) {
                version = target.lastVersion
            }
        }
    }
}
