/*
 * Single-method test on a value of type T that returns true or false.
 */
package unnamed;

public interface Predicate2<T> {
    boolean apply(T obj);
}
