/*
 * Singleton one-argument Kotlin lambda used as a navArgument builder block. It marks the argument
 * as an integer by setting NavType.IntType, then returns Unit.
 */
package unnamed;

import androidx.navigation.NavArgumentBuilder;
import androidx.navigation.NavType;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


public final class NavArgumentTypeSetter extends Lambda implements Function1{
  public static final NavArgumentTypeSetter INSTANCE = new NavArgumentTypeSetter(1);

  @Override
  public final Object invoke(Object o){
    NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder)o;
    // Throws if the receiver builder is null, as the Kotlin non-null receiver requires.
    Intrinsics.checkNotNullParameter(navArgumentBuilder, "$this$navArgument");
    navArgumentBuilder.setType((NavType<Object>)(NavType)NavType.IntType);
    return Unit.INSTANCE;
  }

  /**
   * Arity 1 tells the Kotlin Lambda base that the function takes one argument.
   */
  public NavArgumentTypeSetter(int arity){
    super(arity);
  }
}
