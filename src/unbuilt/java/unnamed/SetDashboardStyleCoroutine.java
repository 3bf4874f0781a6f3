package unnamed;

@DebugMetadata(c = "com.streamhub.iptv.core.datastore.UserPreferences$setDashboardStyle$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class SetDashboardStyleCoroutine extends SuspendLambda implements Function2 {

    public final String style;

    public final UserPreferences preferences;

    // Holds the PreferencesEditor passed to create; invokeSuspend casts it back.
    public Object coroutineScope;

    public SetDashboardStyleCoroutine(UserPreferences userPreferences, String str, Continuation2<? super SetDashboardStyleCoroutine> continuation) {
        super(2, (Continuation2) continuation);
        this.preferences = userPreferences;
        this.style = str;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        // A fresh instance for each invocation keeps the captured editor apart from other calls.
        SetDashboardStyleCoroutine coroutine = new SetDashboardStyleCoroutine(this.preferences, this.style, (Continuation2) continuation);
        coroutine.coroutineScope = obj;
        return (Continuation2<Unit>) (Continuation2) coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetDashboardStyleCoroutine) (Object) create((PreferencesEditor) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the write below. The body never suspends, so
        // style is stored under dashboardStyle in one pass.
        ResultKt.throwOnFailure(obj);
        ((PreferencesEditor) this.coroutineScope).set(this.preferences.dashboardStyle, this.style);
        return Unit.INSTANCE;
    }
}
