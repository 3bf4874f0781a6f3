/*
 * Declares one conversion from an input value to an untyped result object.
 */
package unnamed;

public interface Transformer<T> {
    Object transform(InputValue inputValue);
}
