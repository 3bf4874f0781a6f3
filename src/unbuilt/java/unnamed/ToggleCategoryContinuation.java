package unnamed;

import java.util.Set;

@DebugMetadata(
   c = "com.zallafen.iptv.core.datastore.UserPreferences$toggleCategoryVisibility$2",
   f = "UserPreferences.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ToggleCategoryContinuation extends LambdaContinuation implements TwoArgFunction {
   public final String $category;
   public final TypedKeyStore.Key<String> $key;
   public Object R;

   public ToggleCategoryContinuation(TypedKeyStore.Key<String> key, String category, Continuation2<? super ToggleCategoryContinuation> completion) {
      // Arity 2: the preferences and the completion.
      super(2, (Continuation2) completion);
      this.$key = key;
      this.$category = category;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
      ToggleCategoryContinuation continuation = new ToggleCategoryContinuation(this.$key, this.$category, (Continuation2) completion);
      continuation.R = value;
      return (Continuation2<Unit>) (Continuation2) continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // A fresh continuation is made per call, holding the preferences in R.
      return ((ToggleCategoryContinuation) (Object) this.create((MutablePreferences) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Adds the category to the stored set, or removes it if already present.
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.R;
      TypedKeyStore.Key<String> key = this.$key;
      // Decoded into a mutable set so the toggle can change it; duplicates collapse.
      Set categories = ListUtils.toMutableSet((Iterable)CollectionUtils.decodeSet(preferences.get(key)));
      String category = this.$category;
      if(categories.contains(category)) {
         categories.remove(category);
      } else {
         categories.add(category);
      }

      // The whole set is encoded and written back, replacing the stored value.
      preferences.set(key, CollectionUtils.encodeSet(categories));
      return Unit.INSTANCE;
   }
}
