/*
 * Tests the preference store behind SPStorageUtil, which is initialized with the Robolectric
 * application before each test. One test writes each value type and reads it back through the
 * instance property, expecting the same store as getInstance(). It also checks that missing or
 * removed keys return the caller's default. The other test checks that removal by prefix matches
 * only keys that start with that prefix.
 */
package com.vallatix.framework.utils

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SPStorageUtilTest {
    private val sp = SPStorageUtil.getInstance()

    @Before
    fun setUp() {
        // Runs before every test, so each test's reads and writes go to a store bound to the
        // current application.
        sp.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun valuesComeBackAsStoredAndDefaultsWhenMissing() {
        sp.putStringValueBySP("s", "text")
        sp.putIntValueBySP("i", 7)
        // 1 shl 40 needs more than 32 bits, so the round trip shows the value is kept as a long
        // and not narrowed to an int.
        sp.putLongValueBySP("l", 1L shl 40)
        sp.putBooleanValueBySP("b", true)
        sp.putFloatValueBySP("f", 1.3f)

        // Read through the other access form, the same store.
        val other = SPStorageUtil.instance
        assertEquals("text", other.getStringValueBySP("s", ""))
        assertEquals(7, other.getIntValueBySP("i", -1))
        assertEquals(1L shl 40, other.getLongValueBySP("l", 0L))
        assertEquals(true, other.getBooleanValueBySP("b", false))
        // A delta of 0 demands exact equality, which holds because the same float value is stored
        // and read back.
        assertEquals(1.3f, other.getFloatValueBySP("f", 1f), 0f)

        assertEquals("none", sp.getStringValueBySP("missing", "none"))
        assertEquals(-1, sp.getIntValueBySP("missing", -1))
        sp.removeValueBySP("s")
        assertEquals("gone", sp.getStringValueBySP("s", "gone"))
    }

    @Test
    fun removeKeysWithPrefixLeavesOtherKeys() {
        sp.putStringValueBySP("h5_cache_a", "1")
        sp.putStringValueBySP("h5_cache_b", "2")
        sp.putIntValueBySP("theme_mode", 2)
        // Contains the prefix but does not start with it, so it must survive the removal.
        sp.putStringValueBySP("my_h5_cache_c", "3")

        sp.removeKeysWithPrefix("h5_cache_")

        assertEquals("", sp.getStringValueBySP("h5_cache_a", ""))
        assertEquals("", sp.getStringValueBySP("h5_cache_b", ""))
        assertEquals(2, sp.getIntValueBySP("theme_mode", -1))
        assertEquals("3", sp.getStringValueBySP("my_h5_cache_c", ""))
    }
}
