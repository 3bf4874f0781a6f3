/*
 * Draw callback that draws the node's own content first and then paints a rectangle over it, using
 * the captured color filter.
 */
package unnamed;

public final class DrawLambda extends Lambda implements Function1 {
   public final DrawModifier.Node this$0;
   public final ColorFilter $colorFilter;

   public DrawLambda(DrawModifier.Node owner, ColorFilter colorFilter) {
      super(1);
      this.this$0 = owner;
      this.$colorFilter = colorFilter;
   }

   @Override
   public final Object invoke(Object input) {
      ContentDrawScope scope = (ContentDrawScope)input;
      scope.drawContent();
      DrawScopeKt.drawRect$default(scope, null, this.$colorFilter, 0.0F, null, 60);
      return Unit.INSTANCE;
   }
}
