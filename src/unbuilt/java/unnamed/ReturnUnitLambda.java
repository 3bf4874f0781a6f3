/*
 * Shared one-argument function that casts its argument to FloatArrayWrapper, reads its values and
 * returns Unit.INSTANCE.
 */
package unnamed;

public final class ReturnUnitLambda extends Lambda implements Function1 {
  public static final ReturnUnitLambda INSTANCE = new ReturnUnitLambda(1);

  public ReturnUnitLambda(int arity) {
    super(arity);
  }

  @Override
  public Object invoke(Object value) {
    float[] values = ((FloatArrayWrapper) value).values;
    return Unit.INSTANCE;
  }
}
