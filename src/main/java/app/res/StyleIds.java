/*
 * A single int constant, inlined at compile time wherever it is read.
 */
package app.res;

public final class StyleIds {
  public static final int styleId = 2131689473;
}
