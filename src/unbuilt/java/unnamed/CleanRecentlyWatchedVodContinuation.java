/*
 * Coroutine body that writes the given VOD ids into the recentlyWatchedVod preference as one
 * comma-joined string, replacing the stored value. invoke builds a fresh instance through create,
 * which stores the MutablePreferences as receiver, then runs invokeSuspend once; the body never
 * suspends.
 */
package unnamed;

import java.util.List;

@DebugMetadata(c = "com.example.player.core.datastore.UserPreferences$cleanRecentlyWatchedVod$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class CleanRecentlyWatchedVodContinuation extends SuspendLambda implements Function2 {

    public Object receiver;
    public final UserPreferences userPreferences;
    public final List<Integer> vodIds;

    public CleanRecentlyWatchedVodContinuation(UserPreferences userPreferences, List<Integer> list, Continuation<? super CleanRecentlyWatchedVodContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.userPreferences = userPreferences;
        this.vodIds = list;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        CleanRecentlyWatchedVodContinuation cleanRecentlyWatchedVodContinuation = new CleanRecentlyWatchedVodContinuation(this.userPreferences, this.vodIds, (Continuation) completion);
        // invokeSuspend casts receiver to MutablePreferences, so it must be set here before the
        // body runs; each call gets its own instance holding the same ids.
        cleanRecentlyWatchedVodContinuation.receiver = value;
        return (Continuation<Unit>) (Continuation) cleanRecentlyWatchedVodContinuation;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        return ((CleanRecentlyWatchedVodContinuation) (Object) create((MutablePreferences) preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before anything is written to the preferences.
        ResultKt.throwOnFailure(result);
        MutablePreferences mutablePreferences = (MutablePreferences) this.receiver;
        UserPreferences userPreferences = this.userPreferences;
        // The ids are joined with "," and no prefix or suffix, so a list of 3, 7 and 12 is stored
        // as the single string "3,7,12".
        mutablePreferences.set(userPreferences.recentlyWatchedVod, ListUtils.joinToString(this.vodIds, ",", null, null, null, 62));
        return Unit.INSTANCE;
    }
}
