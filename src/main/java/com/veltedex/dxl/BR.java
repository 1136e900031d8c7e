/*
 * Holds int constants for data binding: _all is 0 and p is 1.
 */
package com.veltedex.dxl;

public class BR {
  public static final int _all = 0;

  public static final int p = 1;
}
