/*
 * A coroutine body that writes a set of strings into DataStore preferences under the
 * hiddenVodCategories key, as one comma-joined string. create copies the preferences holder and
 * the set into a fresh instance and keeps the receiver in scope. invoke casts the receiver to
 * MutablePreferences, calls create, and runs invokeSuspend at once with Unit. The body never
 * suspends, so the write finishes within that one call.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import java.util.Set;

@DebugMetadata(c = "com.example.iptv.core.datastore.UserPreferences$setHiddenVodCategories$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class HiddenVodCategoriesSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final UserPreferences preferences;
    // Joined with commas and no prefix, suffix or length limit, so {"a","b"} becomes "a,b", in the
    // set's own iteration order.
    public final Set<String> categories;

    public HiddenVodCategoriesSaver(UserPreferences userPreferences, Set<String> set, Continuation<? super HiddenVodCategoriesSaver> continuation) {
        super(2, (Continuation) continuation);
        this.preferences = userPreferences;
        this.categories = set;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        HiddenVodCategoriesSaver hiddenVodCategoriesSaver = new HiddenVodCategoriesSaver(this.preferences, this.categories, (Continuation) continuation);
        hiddenVodCategoriesSaver.scope = receiver;
        return (Continuation<Unit>) (Continuation) hiddenVodCategoriesSaver;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((HiddenVodCategoriesSaver) (Object) create((MutablePreferences) receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result passed in is rethrown here, before anything is written.
        ResultKt.throwOnFailure(result);
        // scope holds the receiver given to create; anything other than MutablePreferences makes
        // this cast throw ClassCastException.
        MutablePreferences mutablePreferences = (MutablePreferences) this.scope;
        // Overwrites whatever was stored under hiddenVodCategories. An empty set is written as
        // given, not skipped.
        mutablePreferences.set(this.preferences.hiddenVodCategories, CollectionsKt.joinToString(this.categories, ",", "", "", -1, "...", null));
        return Unit.INSTANCE;
    }
}
