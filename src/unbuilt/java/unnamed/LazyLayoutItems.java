/*
 * Composes one lazy-layout item inside a saveable state provider keyed by the item key, so its
 * saved state stays tied to that key. The public entry forwards to a restartable composable that
 * computes change flags for its four inputs. If nothing changed, it skips. Otherwise it wraps the
 * provider's Item call in a composable lambda. On finishing, it registers a restart lambda that
 * calls the entry again with the same arguments.
 */
package unnamed;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.SaveableStateHolder;

public final class LazyLayoutItems {
   public static final void SkippableItem(LazyItemProvider itemProvider, Object saveableStateHolder, int index, Object key, Composer composer, int changed) {
      skippableItemInternal(itemProvider, saveableStateHolder, index, key, composer, changed);
   }

   @Composable
   private static final void skippableItemInternal(final LazyItemProvider itemProvider, final Object saveableStateHolder, final int index, final Object key, Composer composer, int changed) {
      // The composer returned here is the one used from now on; endRestartGroup below closes this
      // group.
      composer = composer.startRestartGroup(1439843069);
      int $dirty = changed;
      // Each input has its own slot of flag bits: masks 14, 112, 896 and 7168, in parameter order.
      // An empty slot asks the composer and records the higher code when the value changed.
      if ((changed & 14) == 0) {
         $dirty = changed | (composer.changed(itemProvider) ? 4 : 2);
      }

      if ((changed & 112) == 0) {
         $dirty |= composer.changed(saveableStateHolder) ? 32 : 16;
      }

      if ((changed & 896) == 0) {
         $dirty |= composer.changed(index) ? 256 : 128;
      }

      if ((changed & 7168) == 0) {
         $dirty |= composer.changed(key) ? 2048 : 1024;
      }

      // The value 1170 is the all-unchanged pattern, 2 + 16 + 128 + 1024, one unchanged code per
      // input. Any changed input, or a composer that cannot skip, runs the body.
      if (($dirty & 5851) != 1170 || !composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1439843069, $dirty, -1, "androidx.compose.foundation.lazy.layout.SkippableItem (LazyLayoutItemContentFactory.kt:132)");
         }

         ((SaveableStateHolder)saveableStateHolder).SaveableStateProvider(key, (TwoArgFunction) ComposableLambdaKt.composableLambda(composer, 980966366, true, new SaveableContentLambda(itemProvider, index, key)), composer, 568);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         composer.skipToGroupEnd();
      }

      // endRestartGroup gives null when no restart scope is needed. Otherwise the scope gets a
      // lambda that re-runs this item.
      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ScopeUpdateLambda(itemProvider, saveableStateHolder, index, key, changed));
      }

   }


/**
 * Content passed to the state provider; it composes the provider's Item for the captured index and
 * key.
 */
static final class SaveableContentLambda extends Lambda implements TwoArgFunction {
    final LazyItemProvider $itemProvider;
    final int $index;
    final Object $key;

    public SaveableContentLambda(LazyItemProvider itemProvider,
                                  int index,
                                  Object key) {
        super(2);
        this.$itemProvider = itemProvider;
        this.$index = index;
        this.$key = key;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        this.invoke((Composer) p0, ((Number) p1).intValue());
        return Unit.INSTANCE;
    }

    @Composable
    public final void invoke(Composer composer, int flags) {
        // Flags masked by 11 that equal 2 mean nothing changed, so the content is skipped when the
        // composer allows it.
        if ((flags & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(980966366, flags, -1,
                        "androidx.compose.foundation.lazy.layout.SkippableItem.<anonymous> (LazyLayoutItemContentFactory.kt:134)");
            }
            this.$itemProvider.Item(this.$index, this.$key, composer, 64);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }
}

   /**
    * Restart lambda that keeps the original arguments and change flags so recomposition can call
    * SkippableItem again.
    */
   static final class ScopeUpdateLambda extends Lambda implements TwoArgFunction {
      final LazyItemProvider $itemProvider;
      final Object $saveableStateHolder;
      final int $index;
      final Object $key;
      final int $$changed;

      public ScopeUpdateLambda(LazyItemProvider itemProvider, Object saveableStateHolder, int index, Object key, int changed) {
         super(2);
         this.$itemProvider = itemProvider;
         this.$saveableStateHolder = saveableStateHolder;
         this.$index = index;
         this.$key = key;
         this.$$changed = changed;
      }

      @Override
      public Object invoke(Object composer, Object flags) {
         this.invoke((Composer)composer, ((Number)flags).intValue());
         return Unit.INSTANCE;
      }

      public final void invoke(Composer composer, int flags) {
         // ORing 1 sets the lowest bit of the saved flags before updateChangedFlags converts them
         // for the re-run.
         LazyLayoutItems.SkippableItem(this.$itemProvider, this.$saveableStateHolder, this.$index, this.$key, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
      }
   }
}
