package unnamed;

import java.util.Set;

/**
 * Coroutine body taking two arguments; its receiver is the mutable preferences being edited.
 */
@tq(c = "com.example.iptv.core.datastore.UserPreferences$setHiddenVodCategories$2", f = "UserPreferences.kt", l = {}, m = "invokeSuspend")
public final class HiddenVodCategoriesSaver extends f23 implements rm0 {
    public Object scope;
    public final UserPreferences preferences;
    public final Set<String> categories;

    public HiddenVodCategoriesSaver(UserPreferences userPreferences, Set<String> set, bm<? super HiddenVodCategoriesSaver> continuation) {
        super(2, (bm) continuation);
        this.preferences = userPreferences;
        this.categories = set;
    }

    @Override
    public final bm<nd3> create(Object receiver, bm<?> continuation) {
        // Each invocation gets its own instance carrying its receiver, so concurrent runs never
        // share scope.
        HiddenVodCategoriesSaver hiddenVodCategoriesSaver = new HiddenVodCategoriesSaver(this.preferences, this.categories, (bm) continuation);
        hiddenVodCategoriesSaver.scope = receiver;
        return (bm<nd3>) (bm) hiddenVodCategoriesSaver;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((HiddenVodCategoriesSaver) (Object) create((qq1) receiver, (bm) completion)).invokeSuspend(nd3.ulov);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        fn coroutineSuspended = fn.COROUTINE_SUSPENDED;
        of2.vdb(result);
        qq1 mutablePreferences = (qq1) this.scope;
        // Overwrites whatever was stored under hiddenVodCategoriesKey. An empty set is written as
        // given, not skipped.
        mutablePreferences.obltqeai(this.preferences.hiddenVodCategoriesKey, z72.vdb(this.categories));
        return nd3.ulov;
    }
}
