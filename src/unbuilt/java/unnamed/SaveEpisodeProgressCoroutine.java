package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/* compiled from: UserPreferences.kt */
@DebugMetadata(c = "com.zallafen.iptv.core.datastore.UserPreferences$saveEpisodeProgress$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class SaveEpisodeProgressCoroutine extends SuspendLambda implements Function2 {
    // Stores one episode's progress for a series and records that episode as the series' last
    // episode, both in mutable preferences.
    public final int $contentId;
    public final int $episodeNumber;
    public final float $progress;
    public Object scope;
    public final UserPreferences this$0;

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
        // scope holds the qq1 preferences passed to invoke, and invokeSuspend reads it back.
        saveEpisodeProgressCoroutine.scope = value;
        return (Continuation<Unit>) (Continuation) saveEpisodeProgressCoroutine;
    }

    @Override
    public final Object invoke(Object preferences, Object continuation) {
        return ((SaveEpisodeProgressCoroutine) (Object) create((qq1) preferences, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Map parseQualityMap;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result. The body never suspends, so it runs once to completion.
        ResultKt.throwOnFailure(result);
        qq1 mutablePreferences = (qq1) this.scope;
        UserPreferences userPreferences = this.this$0;
        parseQualityMap = UserPreferences.parseQualityMap(userPreferences, mutablePreferences.vdb(userPreferences.seriesEpisodeProgress));
        Map map = parseQualityMap;
        // Copy the stored progress into mutable maps before changing it.
        LinkedHashMap linkedHashMap = new LinkedHashMap(qg1.dwc(map.size()));
        for (Object entry : map.entrySet()) {
            linkedHashMap.put(((Map.Entry) entry).getKey(), rg1.drw((Map) ((Map.Entry) entry).getValue()));
        }
        Map mutableMap = rg1.drw(linkedHashMap);
        // A series with no entry gets a new empty inner map before the update.
        Object existing = mutableMap.get(Integer.valueOf(this.$contentId));
        if (existing == null) {
            existing = new LinkedHashMap();
            mutableMap.put(Integer.valueOf(this.$contentId), existing);
        }
        Map episodeProgress = (Map) existing;
        // Progress of 1% or less removes the episode's entry.
        if (this.$progress > 0.01f) {
            episodeProgress.put(Integer.valueOf(this.$episodeNumber), Float.valueOf(this.$progress));
        } else {
            episodeProgress.remove(Integer.valueOf(this.$episodeNumber));
        }
        // A series whose last episode was just removed is dropped, so no bare "id=" entry is
        // written.
        if (episodeProgress.isEmpty()) {
            mutableMap.remove(Integer.valueOf(this.$contentId));
        }
        // Series entries are joined by ";", each formatted by ProgressMapFormatter, for example
        // "12=...;40=...".
        String joinToString$default = pd.zhvnmllp((Iterable) mutableMap.entrySet(), ";", null, null, ProgressMapFormatter.INSTANCE, 30);
        mutablePreferences.obltqeai(userPreferences.seriesEpisodeProgress, joinToString$default);
        // Last episode per series is stored as comma-separated "series:episode" pairs.
        c82.ulov key = userPreferences.seriesLastEpisode;
        String lastEpisodes = (String) mutablePreferences.vdb(key);
        Map mutableMap2;
        if (lastEpisodes != null) {
            // Parts without ":" are skipped. For "7:3,bad,x:2" this gives {7=3, 0=2}, because an
            // unparsable series id becomes 0.
            List split$default = n03.ljyglj(lastEpisodes, new String[]{","}, 0, 6);
            ArrayList arrayList = new ArrayList();
            for (Object part : split$default) {
                if (n03.cv((String) part, ":", false)) {
                    arrayList.add(part);
                }
            }
            List list = (List) arrayList;
            int capacity = qg1.dwc(id.teh(list));
            Map linkedHashMap2 = new LinkedHashMap(capacity < 16 ? 16 : capacity);
            for (Object pair : list) {
                List split$default2 = n03.ljyglj((String) pair, new String[]{":"}, 0, 6);
                Integer intOrNull = i03.dwc((String) split$default2.get(0));
                Integer seriesKey = new Integer(intOrNull != null ? intOrNull.intValue() : 0);
                String episodeText = (String) pd.cmdt(1, split$default2);
                Integer episodeOrNull;
                int episode;
                // A missing or non-numeric episode part becomes episode 0.
                if (episodeText != null && (episodeOrNull = i03.dwc(episodeText)) != null) {
                    episode = episodeOrNull;
                } else {
                    episode = 0;
                }
                // If a series id appears twice, the later pair overwrites the earlier one.
                linkedHashMap2.put(seriesKey, new Integer(episode));
            }
            mutableMap2 = rg1.drw(linkedHashMap2);
        } else {
            mutableMap2 = new LinkedHashMap();
        }
        // The current series is always set to this episode, even when its progress was cleared
        // above.
        mutableMap2.put(Integer.valueOf(this.$contentId), Integer.valueOf(this.$episodeNumber));
        mutablePreferences.obltqeai(key, pd.zhvnmllp((Iterable) mutableMap2.entrySet(), ",", null, null, KeyValueFormatter.INSTANCE, 30));
        return Unit.INSTANCE;
    }
}
