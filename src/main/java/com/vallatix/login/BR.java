/*
 * Integer ids for binding variable names, mirrored by DataBinderMapperImpl's reverse lookup.
 */
package com.vallatix.login;

public class BR {
    public static final int _all = 0;

    public static final int activity = 1;

    public static final int viewModel = 2;
}
