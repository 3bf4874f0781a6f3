/*
 * Declares a single source of text, returned as a character sequence.
 */
package unnamed;

public interface TextProvider {
    CharSequence getText();
}
