package unnamed;

/**
 * Zero-arg lambda that touches its [ClassSource] and always returns null.
 */
public final class ClassProbeLambda extends Lambda implements Function0 {
    public final ClassSource source;

    public ClassProbeLambda(ClassSource source) {
        super(0);
        this.source = source;
    }

    @Override
    public Object invoke() {
        // Throws NullPointerException when source is null; the class itself is discarded.
        source.getClass();
        return null;
    }
}
