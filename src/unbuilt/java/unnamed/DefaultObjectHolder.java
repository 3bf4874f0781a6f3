/*
 * Shared single instance of HolderBase specialized to Object, with no added members.
 */
package unnamed;

public final class DefaultObjectHolder extends HolderBase<Object> {
    public static final DefaultObjectHolder INSTANCE = new DefaultObjectHolder();
}
