package com.allaro;

/**
 * DataBinding-compatible resource class generated from layout resource files.
 *
 * Contains integer constants for binding expressions.
 */
public class BR {
  public static final int _all = 0;
}
