/*
 * Updates one series' saved watch progress within a preferences edit: the stored text is parsed
 * into an ordered id-to-progress map, the series is set or removed, and the map is written back
 * under the same key. create copies the captured UserPreferences, progress and series id into a
 * new instance and keeps the MutablePreferences argument in R. invoke then runs invokeSuspend
 * straight away, which has no suspension point and returns Unit.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@DebugMetadata(
   c = "com.zallafen.iptv.core.datastore.UserPreferences$saveSeriesWatchProgress$2",
   f = "UserPreferences.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SaveWatchProgressContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public final int seriesId;
   // Holds the MutablePreferences handed to create; invokeSuspend casts it back, so it relies on
   // create having set it.
   public Object R;
   public final UserPreferences userPreferences;
   public final float progress;

   public SaveWatchProgressContinuation(UserPreferences userPreferences, float progress, int seriesId, Continuation<? super SaveWatchProgressContinuation> completion) {
      super(2, (Continuation) completion);
      this.userPreferences = userPreferences;
      this.progress = progress;
      this.seriesId = seriesId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      SaveWatchProgressContinuation continuation = new SaveWatchProgressContinuation(this.userPreferences, this.progress, this.seriesId, (Continuation) completion);
      continuation.R = value;
      return (Continuation<Unit>) (Continuation) continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((SaveWatchProgressContinuation) (Object) this.create((MutablePreferences) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Stores progress as "seriesId:progress" pairs joined by commas.
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.R;
      UserPreferences userPreferences = this.userPreferences;
      String stored = preferences.get(userPreferences.seriesWatchProgress);
      Map progressById;
      if(stored != null) {
         // Pieces without a colon are dropped before parsing, such as the single empty piece of an
         // empty string or the tail after a trailing comma.
         Iterable parts = StringsKt.split(stored, new String[]{","}, false, 0);
         ArrayList entries = new ArrayList<>();
         for(Object part : parts) {
            if(StringsKt.contains((String)part, ":", false)) {
               entries.add(part);
            }
         }

         // Map capacity comes from the number of kept pieces but is never below 16.
         int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
         int initialCapacity = capacity < 16 ? 16 : capacity;
         Map parsed = new LinkedHashMap<>(initialCapacity);
         for(String entry : (ArrayList<String>)entries) {
            List fields = StringsKt.split(entry, new String[]{":"}, false, 0);
            // A non-numeric id becomes 0 and a missing or non-numeric progress becomes 0.0, so
            // "x:y" stores 0 → 0.0. Fields after the second are ignored, and a repeated id
            // overwrites the value but keeps its first position.
            Integer parsedId = StringsKt.toIntOrNull((String)fields.get(0));
            int id = parsedId != null ? parsedId.intValue() : 0;
            Integer key = new Integer(id);
            String valueText = (String)CollectionsKt.getOrNull(fields, 1);
            Float parsedValue;
            float value;
            if(valueText != null && (parsedValue = StringsKt.toFloatOrNull(valueText)) != null) {
               value = parsedValue;
            } else {
               value = 0.0F;
            }

            parsed.put(key, new Float(value));
         }

         progressById = MapsKt.toMutableMap(parsed);
      } else {
         progressById = new LinkedHashMap<>();
      }

      int seriesId = this.seriesId;
      float progress = this.progress;
      // Only progress above 0.01 is kept: 0.5 stores the series, while 0.01, 0 or NaN remove it.
      if(progress > 0.01F) {
         progressById.put(new Integer(seriesId), new Float(progress));
      } else {
         progressById.remove(new Integer(seriesId));
      }

      // Joined with commas and no limit, so the truncation text never appears; an empty map writes
      // an empty string.
      String joined = CollectionsKt.joinToString((Iterable)progressById.entrySet(), ",", "", "", -1, "...", ProgressEntryFormatter.INSTANCE);
      preferences.set(userPreferences.seriesWatchProgress, joined);
      return Unit.INSTANCE;
   }
}
