/*
 * Flips one category's membership in a comma-joined set stored under a caller-supplied preferences
 * key, as the body of a preferences edit. create builds a new instance carrying the key and
 * category and stores the MutablePreferences argument in R. invoke runs invokeSuspend at once,
 * which reads the value, toggles the name and writes the set back under the same key.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.util.Set;

@DebugMetadata(
   c = "com.zallafen.iptv.core.datastore.UserPreferences$toggleCategoryVisibility$2",
   f = "UserPreferences.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ToggleCategoryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String $category;
   public final Preferences.Key<String> $key;
   // Set by create to the preferences being edited; invokeSuspend reads it.
   public Object R;

   public ToggleCategoryContinuation(Preferences.Key<String> key, String category, Continuation<? super ToggleCategoryContinuation> completion) {
      super(2, (Continuation) completion);
      this.$key = key;
      this.$category = category;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      ToggleCategoryContinuation continuation = new ToggleCategoryContinuation(this.$key, this.$category, (Continuation) completion);
      continuation.R = value;
      return (Continuation<Unit>) (Continuation) continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ToggleCategoryContinuation) (Object) this.create((MutablePreferences) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Adds the category to the stored set, or removes it if already present.
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.R;
      Preferences.Key<String> key = this.$key;
      // The mutable set keeps first-seen order and drops duplicates, so a repeated name is written
      // back once.
      Set categories = CollectionsKt.toMutableSet((Iterable)UserPreferences.Companion.parseCommaList(preferences.get(key)));
      String category = this.$category;
      // If the parsed set is {news, sport}, toggling sport writes "news" and toggling film writes
      // "news,sport,film".
      if(categories.contains(category)) {
         categories.remove(category);
      } else {
         categories.add(category);
      }

      // Removing the last name writes an empty string instead of clearing the key.
      preferences.set(key, CollectionsKt.joinToString(categories, ",", "", "", -1, "...", null));
      return Unit.INSTANCE;
   }
}
