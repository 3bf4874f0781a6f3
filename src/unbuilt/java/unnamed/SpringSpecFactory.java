/*
 * Shared two-argument function returning tjiey.klgyny called with 400, an lx0 built from
 * mx0.ulov(1, 1), and 1.
 */
package unnamed;

public final class SpringSpecFactory extends h21 implements rm0 {
   public static final SpringSpecFactory INSTANCE = new SpringSpecFactory(2);
   public SpringSpecFactory(int arity) {
      super(arity);
   }
   // Both arguments are ignored; the same spring spec is returned each time.
   @Override
   public final Object invoke(Object first, Object second) {
      // The casts still run, so arguments that are not lx0 throw ClassCastException.
      final long firstValue = ((lx0)first).ulov;
      final long secondValue = ((lx0)second).ulov;
      nc2 ignored = ll3.ulov;
      final int one = 1;
      final long threshold = mx0.ulov(one, one);
      final float stiffness = 400.0F;
      return tjiey.klgyny(stiffness, new lx0(threshold), one);
   }
}
