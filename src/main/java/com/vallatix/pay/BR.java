/*
 * Maps three names to fixed int ids, numbered from zero.
 */
package com.vallatix.pay;

public class BR {
    public static final int _all = 0;
    public static final int activity = 1;
    public static final int viewModel = 2;
}
