/*
 * Handle and its nested Variant both extend TaggedIterable and add no members.
 */
package unnamed;

public interface Handle extends TaggedIterable {
    interface Variant extends TaggedIterable {}
}
