/*
 * Calls hide on whatever RootViews.of returns for the given owner.
 */
package unnamed;

public final class RootViewHelper
{
    public static final void hide(RootViewOwner owner)
    {
        RootViews.of(owner)
            .hide();
    }
}
