/*
 * Copies a Rect2's four edges into a new DpRectValue in left, top, right, bottom order; the order
 * in which the fields are read does not matter.
 */
package unnamed;

public final class RectToDpRect extends ArityLambda implements OneArgFunction {
    public static final RectToDpRect Instance = new RectToDpRect(1);

    public RectToDpRect(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        Rect2 rect2 = (Rect2) obj;
        float left = rect2.left;
        float right = rect2.right;
        float bottom = rect2.bottom;
        float top = rect2.top;
        return new DpRectValue(left, top, right, bottom);
    }
}
