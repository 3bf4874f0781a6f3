/*
 * Base for suspendable lambdas that records a fixed arity and renders itself as a lambda when it
 * has no completion.
 */
package unnamed;

public abstract class LambdaContinuation extends ContinuationImpl implements FunctionWithArity<Object> {
    private final int arity;

    public LambdaContinuation(int arity) {
        // Delegates to the two-argument constructor with no completion, so toString takes the
        // lambda rendering path.
        this(arity, null);
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    @Override
    public String toString() {
        if (getCompletion() != null) {
            return super.toString();
        }
        // Dereferencing the factory makes a null factory fail here with NullPointerException
        // before any rendering.
        ReflectionSupport.factory.getClass();
        String rendered = LambdaRenderer.renderLambdaToString(this);
        return rendered;
    }

    public LambdaContinuation(int arity, Continuation2<Object> completion) {
        super(completion);
        this.arity = arity;
    }
}
