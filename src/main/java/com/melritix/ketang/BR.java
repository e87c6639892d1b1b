/*
 * Gives each bindable variable name a fixed int id from 0 to 7, and the mapper's name table pairs
 * each id with the same name.
 */
package com.melritix.ketang;

public class BR {
  public static final int _all = 0;

  public static final int detail = 6;

  public static final int item = 2;

  public static final int liveItems = 7;

  public static final int presenter = 3;

  public static final int userInfo = 1;

  public static final int videos = 5;

  public static final int vm = 4;
}
