/*
 * Predicate over string keys that returns true when the wrapped Bundle lacks the key and false
 * when it holds it.
 */
package unnamed;

import android.os.Bundle;

public final class NotContainsKeyPredicate extends Lambda implements Function1{
  public final Bundle bundle;

  public NotContainsKeyPredicate(Bundle bundle){
    super(1);
    this.bundle = bundle;
  }

  @Override
  public final Object invoke(Object obj){
    String str = (String)obj;
    Intrinsics.lls(str,"key");
    // Boxed as Boolean because Function1 returns Object.
    return Boolean.valueOf(!bundle.containsKey(str));
  }
}
