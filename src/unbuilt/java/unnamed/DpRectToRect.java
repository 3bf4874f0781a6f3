/*
 * Converts a DpRectValue into a Rect2 by copying left, top, right and bottom in the same order.
 */
package unnamed;

public final class DpRectToRect extends ArityLambda implements OneArgFunction {
    public static final DpRectToRect Instance = new DpRectToRect(1);

    public DpRectToRect(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        DpRectValue dpRect = (DpRectValue) obj;
        return new Rect2(dpRect.left, dpRect.top, dpRect.right, dpRect.bottom);
    }
}
