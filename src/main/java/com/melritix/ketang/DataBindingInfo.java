/*
 * Declares an empty public class with only a no-argument constructor and no state.
 */
package com.melritix.ketang;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
