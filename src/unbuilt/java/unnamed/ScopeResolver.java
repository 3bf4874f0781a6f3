/*
 * Declares resolving a scope from a bounds request through a continuation, and mapping one
 * rectangle to another.
 */
package unnamed;

public interface ScopeResolver {
    Object resolveScope(BoundsSupplier request, Continuation2 continuation);

    Rect2 resolveBounds(Rect2 rect);
}
