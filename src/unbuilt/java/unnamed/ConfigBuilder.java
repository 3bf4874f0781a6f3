/*
 * Self-typed builder base whose subclasses produce a BuiltConfig; clearValue and setTimeout throw
 * UnsupportedOperationException unless overridden.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public abstract class ConfigBuilder<T extends ConfigBuilder<T>> {
   public abstract BuiltConfig build();

   public void clearValue() {
      throw new UnsupportedOperationException();
   }

   public void setTimeout(TimeUnit unit) {
      throw new UnsupportedOperationException();
   }
}
