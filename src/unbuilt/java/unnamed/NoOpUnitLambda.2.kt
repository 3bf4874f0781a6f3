package unnamed

/**
 * One shared do-nothing callback, reusable wherever a () -> Unit is expected.
 */
object NoOpUnitLambda: () -> Unit {
    override operator fun invoke(){}
}
