/*
 * Zero-argument function that reads owner.ivio's current value and compiles it as a
 * case-insensitive regex on every call, returning null when there is no pattern string.
 */
package unnamed;

import java.util.regex.Pattern;

public final class LazyPatternCompiler extends h21 implements bm0 {
   public final zr1 owner;

   public LazyPatternCompiler(zr1 owner) {
      super(0);
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      String pattern = (String)this.owner.ivio.getValue();
      return pattern != null ? Pattern.compile(pattern, Pattern.CASE_INSENSITIVE) : null;
   }
}
