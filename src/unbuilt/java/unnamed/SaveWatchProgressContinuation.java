package unnamed;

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
public final class SaveWatchProgressContinuation extends LambdaContinuation implements TwoArgFunction {
   public final int seriesId;
   public Object R;
   public final UserPreferences userPreferences;
   public final float progress;

   public SaveWatchProgressContinuation(UserPreferences userPreferences, float progress, int seriesId, Continuation2<? super SaveWatchProgressContinuation> completion) {
      super(2, (Continuation2) completion);
      this.userPreferences = userPreferences;
      this.progress = progress;
      this.seriesId = seriesId;
   }

   @Override
   public final Continuation2<Unit> create(Object value, Continuation2<?> completion) {
      SaveWatchProgressContinuation continuation = new SaveWatchProgressContinuation(this.userPreferences, this.progress, this.seriesId, (Continuation2) completion);
      // R holds the preferences that the edit receives.
      continuation.R = value;
      return (Continuation2<Unit>) (Continuation2) continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // Each call builds a fresh continuation, so this instance's fields are left unchanged.
      return ((SaveWatchProgressContinuation) (Object) this.create((MutablePreferences) value, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
   }

   // Stores progress as "seriesId:progress" pairs joined by commas.
   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      MutablePreferences preferences = (MutablePreferences)this.R;
      UserPreferences userPreferences = this.userPreferences;
      String stored = preferences.get(userPreferences.watchProgressKey);
      Map progressById;
      if(stored != null) {
         // Splits the stored text on commas into "id:progress" pieces.
         Iterable parts = StringsKt.split(stored, new String[]{","}, 0, 6);
         ArrayList entries = new ArrayList<>();
         for(Object part : parts) {
            // Pieces with no ':', such as the empty piece from an empty stored string, are
            // dropped.
            if(StringsKt.contains((String)part, ":", false)) {
               entries.add(part);
            }
         }

         int capacity = MapCapacity.mapCapacity(CollectionSizes.collectionSizeOrDefault(entries));
         // The initial capacity is never below 16.
         int initialCapacity = capacity < 16 ? 16 : capacity;
         Map parsed = new LinkedHashMap<>(initialCapacity);
         for(String entry : (ArrayList<String>)entries) {
            List fields = StringsKt.split(entry, new String[]{":"}, 0, 6);
            // A non-numeric id becomes 0.
            Integer parsedId = IntParser.toIntOrNull((String)fields.get(0));
            int id = parsedId != null ? parsedId.intValue() : 0;
            Integer key = new Integer(id);
            // A missing or non-numeric progress value becomes 0.
            String valueText = (String)ListUtils.getOrNull(1, fields);
            Float parsedValue;
            float value;
            if(valueText != null && (parsedValue = IntParser.toFloatOrNull(valueText)) != null) {
               value = parsedValue;
            } else {
               value = 0.0F;
            }

            // For a duplicate id, the later entry's value wins.
            parsed.put(key, new Float(value));
         }

         progressById = MapUtils.toMutableMap(parsed);
      } else {
         progressById = new LinkedHashMap<>();
      }

      int seriesId = this.seriesId;
      float progress = this.progress;
      // Progress at or below 0.01 clears the entry: 0.005 removes the series rather than storing
      // it.
      if(progress > 0.01F) {
         progressById.put(new Integer(seriesId), new Float(progress));
      } else {
         progressById.remove(new Integer(seriesId));
      }

      // Entries 12→0.5 and 7→0.25 join as "12:0.5,7:0.25".
      String joined = ListUtils.joinToString((Iterable)progressById.entrySet(), ",", null, null, ProgressEntryFormatter.INSTANCE, 30);
      preferences.set(userPreferences.watchProgressKey, joined);
      return Unit.INSTANCE;
   }
}
