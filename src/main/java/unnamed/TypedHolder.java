/*
 * Empty final generic class with type parameter F and no members.
 */
package unnamed;

public final class TypedHolder<F> {
}
