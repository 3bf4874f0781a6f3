/*
 * Shared one-argument function that casts its argument to TransformMatrix, reads its values array
 * and returns Unit; a null or non-matrix argument throws.
 */
package unnamed;

public final class SampleSink extends Lambda implements Function1 {
    public static final SampleSink INSTANCE = new SampleSink(1);

    @Override
    public final Object invoke(Object p1) {
        float[] values = ((TransformMatrix) p1).values;
        return Unit.INSTANCE;
    }

    public SampleSink(int arity) {
        super(arity);
    }
}
