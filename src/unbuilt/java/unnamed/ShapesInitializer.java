/*
 * Default factory for LocalShapes; each invoke builds a new Shapes(0) rather than reusing one
 * instance.
 */
package unnamed;

public final class ShapesInitializer extends Lambda implements Function0 {
    public static final ShapesInitializer INSTANCE = new ShapesInitializer(0);

    @Override
    public final Object invoke() {
        return new Shapes(0);
    }

    public ShapesInitializer(int i) {
        super(i);
    }
}
