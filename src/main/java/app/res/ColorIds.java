/*
 * Four int constants named colorOne through colorFour, each inlined at compile time where read.
 */
package app.res;

public final class ColorIds {
  public static final int colorOne = 2131755013;

  public static final int colorTwo = 2131755237;

  public static final int colorThree = 2131755309;

  public static final int colorFour = 2131755321;
}
