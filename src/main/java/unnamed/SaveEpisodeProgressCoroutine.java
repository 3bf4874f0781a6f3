/*
 * Coroutine body that edits two stored strings inside one MutablePreferences edit, for a single
 * series episode: the per-series episode progress and the last episode per series. create copies
 * the captured values into a fresh instance and stores the preferences in scope. invoke then runs
 * invokeSuspend straight away, and that method does all its work without suspending. The progress
 * string is parsed into nested maps, changed for this episode, rejoined with ";" through
 * ProgressMapFormatter and written back. The last-episode string is parsed, updated and rejoined
 * through KeyValueFormatter.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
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

/* compiled from: UserPreferences.kt */
@DebugMetadata(c = "com.zallafen.iptv.core.datastore.UserPreferences$saveEpisodeProgress$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class SaveEpisodeProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Series key used in both stored maps. $episodeNumber is the inner key in the progress map and
    // the value in the last-episode map.
    public final int $contentId;
    public final int $episodeNumber;
    public final float $progress;
    public Object scope;
    public final UserPreferences this$0;

    // Arity 2 matches invoke's two arguments: the preferences and the continuation.
    public SaveEpisodeProgressCoroutine(UserPreferences userPreferences, int contentId, float progress, int episodeNumber, Continuation<? super SaveEpisodeProgressCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this$0 = userPreferences;
        $contentId = contentId;
        $progress = progress;
        $episodeNumber = episodeNumber;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SaveEpisodeProgressCoroutine saveEpisodeProgressCoroutine = new SaveEpisodeProgressCoroutine(this$0, $contentId, $progress, $episodeNumber, (Continuation) continuation);
        // scope holds the MutablePreferences passed to invoke, and invokeSuspend reads it back.
        saveEpisodeProgressCoroutine.scope = value;
        return (Continuation<Unit>) (Continuation) saveEpisodeProgressCoroutine;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        // Each call builds a new instance through create, so captured values are never shared
        // between runs. Unit is passed as a successful result.
        return ((SaveEpisodeProgressCoroutine) (Object) create((MutablePreferences) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result holds a failure instead of a value.
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.scope;
        UserPreferences userPreferences = this.this$0;
        Map map = UserPreferences.Companion.parseEpisodeProgressMap(mutablePreferences.get(userPreferences.seriesEpisodeProgress));
        // Copy the stored progress into mutable maps before changing it.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(map.size()));
        for (Object entry : map.entrySet()) {
            linkedHashMap.put(((Map.Entry) entry).getKey(), MapsKt.toMutableMap((Map) ((Map.Entry) entry).getValue()));
        }
        Map mutableMap = MapsKt.toMutableMap(linkedHashMap);
        Object existing = mutableMap.get(Integer.valueOf(this.$contentId));
        // A series with no progress yet gets an empty inner map, so the put below has a target.
        // The emptiness check further down drops it again if nothing was stored.
        if (existing == null) {
            existing = new LinkedHashMap();
            mutableMap.put(Integer.valueOf(this.$contentId), existing);
        }
        Map episodeProgress = (Map) existing;
        // Progress of 1% or less removes the episode's entry.
        if (this.$progress > 0.01f) {
            // The comparison is strict, so 0.01 itself removes the episode while 0.02 stores it,
            // e.g. episode 3 maps to 0.02.
            episodeProgress.put(Integer.valueOf(this.$episodeNumber), Float.valueOf(this.$progress));
        } else {
            episodeProgress.remove(Integer.valueOf(this.$episodeNumber));
        }
        // Dropping a series with no episodes avoids writing a bare "5=" entry for it.
        if (episodeProgress.isEmpty()) {
            mutableMap.remove(Integer.valueOf(this.$contentId));
        }
        // Series are joined with ";" in map order, e.g. series 5 and 7 give
        // "5=<episodes>;7=<episodes>". An empty map writes "".
        String joinToString$default = CollectionsKt.joinToString((Iterable) mutableMap.entrySet(), ";", "", "", -1, "...", ProgressMapFormatter.INSTANCE);
        mutablePreferences.set(userPreferences.seriesEpisodeProgress, joinToString$default);
        // Last episode per series is stored as comma-separated "series:episode" pairs.
        Preferences.Key<String> key = userPreferences.seriesLastEpisode;
        // May be null when nothing has been saved yet; the code then starts from an empty map.
        String lastEpisodes = mutablePreferences.get(key);
        Map mutableMap2;
        if (lastEpisodes != null) {
            // Parts without ":" are skipped, such as the single empty part that splitting an empty
            // string yields.
            List split$default = StringsKt.split(lastEpisodes, new String[]{","}, false, 0);
            ArrayList arrayList = new ArrayList();
            for (Object part : split$default) {
                if (StringsKt.contains((String) part, ":", false)) {
                    arrayList.add(part);
                }
            }
            List list = (List) arrayList;
            // Capacity is at least 16 however few pairs there are.
            int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10));
            Map linkedHashMap2 = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object pair : list) {
                List split$default2 = StringsKt.split((String) pair, new String[]{":"}, false, 0);
                // A non-numeric series id becomes key 0, e.g. "abc:4" is stored as 0 mapped to 4.
                Integer intOrNull = StringsKt.toIntOrNull((String) split$default2.get(0));
                Integer seriesKey = new Integer(intOrNull != null ? intOrNull.intValue() : 0);
                // A missing or non-numeric episode becomes 0, e.g. "12" or "12:x" both give 12
                // mapped to 0. Any parts after the second are ignored.
                String episodeText = (String) CollectionsKt.getOrNull(split$default2, 1);
                Integer episodeOrNull;
                int episode;
                if (episodeText != null && (episodeOrNull = StringsKt.toIntOrNull(episodeText)) != null) {
                    episode = episodeOrNull;
                } else {
                    episode = 0;
                }
                // Duplicate series ids keep the last pair read, because put overwrites.
                linkedHashMap2.put(seriesKey, new Integer(episode));
            }
            mutableMap2 = MapsKt.toMutableMap(linkedHashMap2);
        } else {
            mutableMap2 = new LinkedHashMap();
        }
        // An existing series keeps its place in the insertion-ordered map with a new episode, and
        // a new series is appended.
        mutableMap2.put(Integer.valueOf(this.$contentId), Integer.valueOf(this.$episodeNumber));
        // Written back as comma-separated pairs, e.g. series 12 episode 3 and series 5 episode 1
        // give "12:3,5:1".
        mutablePreferences.set(key, CollectionsKt.joinToString((Iterable) mutableMap2.entrySet(), ",", "", "", -1, "...", KeyValueFormatter.INSTANCE));
        return Unit.INSTANCE;
    }
}
