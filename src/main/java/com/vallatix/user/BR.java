/*
 * Integer ids for binding variables; InnerBrLookup maps them back to names.
 */
package com.vallatix.user;

public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int viewModel = 2;
}
