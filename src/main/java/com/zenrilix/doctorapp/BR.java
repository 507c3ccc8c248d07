/*
 * Holds a single binding id constant, _all, whose value is 0.
 */
package com.zenrilix.doctorapp;

public class BR {
  public static final int _all = 0;
}
