/*
 * Checks that an UpFlowObserver receives only values set after it registered, not the value
 * UpPeekLiveData already held, and nothing after removal. observeForever needs no lifecycle owner,
 * so registration alone decides delivery.
 */
package com.vallatix.framework.lifecycle

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpPeekLiveDataTest {

    @Test
    fun observerGetsOnlyValuesSetAfterItRegistered() {
        val liveData = UpPeekLiveData<String>()
        liveData.setValue("before")
        val seen = mutableListOf<String>()
        val observer = object : UpPeekLiveData.UpFlowObserver<String>() {
            override fun onNext(t: String) {
                seen.add(t)
            }
        }
        liveData.observeForever(observer)
        liveData.setValue("after")
        liveData.removeObserver(observer)
        liveData.setValue("removed")
        assertEquals(listOf("after"), seen)
    }
}
