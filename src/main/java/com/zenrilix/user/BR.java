/*
 * Holds binding-variable ids for this module. Only _all, with id 0, is defined.
 */
package com.zenrilix.user;

public class BR {
  public static final int _all = 0;
}
