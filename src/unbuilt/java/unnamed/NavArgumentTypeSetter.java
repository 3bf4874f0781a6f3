package unnamed;

import androidx.navigation.NavArgumentBuilder;

/**
 * One shared instance is enough because the lambda holds no state; each call only overwrites the
 * receiver builder's type field.
 */
public final class NavArgumentTypeSetter extends Lambda implements Function1{
  public static final NavArgumentTypeSetter INSTANCE = new NavArgumentTypeSetter(1);

  @Override
  public final Object invoke(Object o){
    NavArgumentBuilder navArgumentBuilder = (NavArgumentBuilder)o;
    Intrinsics.lls(navArgumentBuilder, "$this$navArgument");
    navArgumentBuilder.ulov.ulov = (NavType<Object>)(NavType)NavType.ulov;
    return Unit.INSTANCE;
  }

  public NavArgumentTypeSetter(int arity){
    super(arity);
  }
}
