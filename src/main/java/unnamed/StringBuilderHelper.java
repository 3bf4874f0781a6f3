/*
 * Appends the four strings to the builder in argument order. A null argument is appended as the
 * text "null".
 */
package unnamed;

public final class StringBuilderHelper {
    public static void appendAll(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }
}
