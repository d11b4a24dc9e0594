/*
 * Fixed integer ids naming the bindable variables, with _all as 0.
 */
package com.vallatix.main;

public class BR {
  public static final int _all = 0;
  public static final int activity = 1;
  public static final int viewModel = 2;
}
