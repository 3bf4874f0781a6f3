/*
 * One-argument callback that releases the given entry against the stored target, passing 0 for
 * both trailing arguments, then returns Unit.
 */
package unnamed;

public final class ReleaseCallback extends LambdaBase implements OneArgFunction {
    public final ReleaseTarget target;

    public ReleaseCallback(ReleaseTarget releaseTarget) {
        super(1);
        this.target = releaseTarget;
    }

    @Override
    public final Object invoke(Object entry) {
        ReleaseTarget.Entry.release((ReleaseTarget.Entry) entry, this.target, 0, 0);
        return UnitValue.INSTANCE;
    }
}
