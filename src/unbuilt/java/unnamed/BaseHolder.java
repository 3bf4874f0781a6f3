/*
 * Final subclass of HolderTypes.Holder that declares no members of its own.
 */
package unnamed;

public final class BaseHolder extends HolderTypes.Holder {
}
