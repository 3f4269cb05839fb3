/*
 * Lists the two account kinds, each carrying a fixed integer code.
 */
package com.daltatix.commoncode.java.deviceparam;

public enum AccountType {
  DEALER(0),
  HOMEOWNER(1);

  AccountType(Integer _v) {
    value = _v;
  }

  private Integer value;
}
