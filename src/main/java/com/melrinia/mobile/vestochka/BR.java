/*
 * Integer ids of data-binding variables, with _all at 0; title, lastMessage and message share 2,
 * so a change notified with 2 matches any of the three.
 */
package com.melrinia.mobile.vestochka;

/**
 * Ids of the bound variables, as the binding classes pass them to notifyPropertyChanged.
 */
public class BR {
  public static final int _all = 0;

  public static final int preview = 1;

  public static final int title = 2;

  public static final int lastMessage = 2;

  public static final int message = 2;

  public static final int item = 3;

  public static final int notification = 4;

  public static final int menu = 5;

  public static final int itemId = 6;
}
