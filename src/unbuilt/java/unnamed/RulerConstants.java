/*
 * A rule string built with repeat, and a two-line version of it joined by a newline.
 */
package unnamed;

public final class RulerConstants {
   public static final String ruleLine = StringUtils.repeat(10, "H");
   public static final String doubleRuleLine = RulerConstants.ruleLine + "\n" + RulerConstants.ruleLine;
}
