/*
 * Two int constants, each inlined at compile time wherever it is read.
 */
package app.res;

public final class AttrIds {
  public static final int firstAttr = 2130968576;

  public static final int secondAttr = 2130968579;
}
