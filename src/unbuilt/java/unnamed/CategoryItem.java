package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.State;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

import com.zallafen.iptv.core.model.Category;
import com.zallafen.iptv.feature.settings.impl.SettingsViewModel;

import java.util.List;
import java.util.Set;

/**
 * Row content for one category in a lazy list, showing an optional icon, an optional count, the
 * name and an enable switch.
 */
public final class CategoryItem extends h21 implements QuadFunction {
    public final List categories;
    public final SettingsViewModel viewModel;
    public final Set excludedIds;
    public final MutableState selectedState;

    public CategoryItem(MutableState mutableState, SettingsViewModel settingsViewModel, List list, Set set) {
        super(4);
        this.categories = list;
        this.excludedIds = set;
        this.viewModel = settingsViewModel;
        this.selectedState = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object index, Object composer, Object changed) {
        // The index and change flags arrive boxed and are unboxed here. The unit value is returned
        // because the composable has no result.
        Content((m51) scope, ((Number) index).intValue(), (Composer) composer, ((Number) changed).intValue());
        return nd3.ulov;
    }

    @Composable
    public final void Content(m51 items, int index, Composer composer, int changed) {
        int dirty;
        // The low bits of the change flags describe the scope argument. If the caller left them
        // unset, the composer is asked whether it changed: 4 means changed, 2 means the same.
        if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(items) ? 4 : 2);
        } else {
            dirty = changed;
        }
        // The next bit group describes the index: 32 means changed, 16 means the same.
        if ((changed & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // When the masked flags show no argument has changed and the composer permits skipping,
        // the earlier output is reused.
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        // The index must lie within the categories list; otherwise get throws.
        final Category category = (Category) this.categories.get(index);
        String id = category.getId();
        // A category is enabled unless its id is in the excluded set.
        final boolean enabled = !this.excludedIds.contains(id);
        // The interaction source is remembered, so it is created only once per row and the focus
        // state survives recomposition.
        composer.startReplaceableGroup(-845574020);
        Object rememberedValue = composer.rememberedValue();
        if (rememberedValue == Composer.Companion_2.getEmpty()) {
            rememberedValue = mb.obltqeai(composer);
        }
        jq1 interactionSource = (jq1) rememberedValue;
        composer.endReplaceableGroup();
        State<Boolean> focusedState = cg0.ulov(interactionSource, composer, 6);
        androidx.compose.ui.vdok.ulov emptyModifier = androidx.compose.ui.vdok.ulov.vdb;
        androidx.compose.ui.vdok fullWidth = androidx.compose.foundation.layout.obltqeai.obltqeai(emptyModifier, 1.0f);
        float smallDp = 8;
        androidx.compose.ui.vdok rounded = fc.ulov(fullWidth, ph2.vdb(smallDp));
        // Focused rows get the strongest tint, disabled rows use the alternate color.
        long backgroundColor;
        float backgroundAlpha;
        // Focus takes precedence over the enabled state. The tint alpha is 0.1 when focused, 0.04
        // when enabled and 0.05, on the alternate color, when disabled.
        if (focusedState.getValue().booleanValue()) {
            backgroundColor = qd.klgyny;
            backgroundAlpha = 0.1f;
        } else if (enabled) {
            backgroundColor = qd.klgyny;
            backgroundAlpha = 0.04f;
        } else {
            backgroundColor = qd.vdok;
            backgroundAlpha = 0.05f;
        }
        // Focused rows get an extra modifier that uses the same 8 corner radius; all other rows
        // use the empty modifier.
        androidx.compose.ui.vdok background = androidx.compose.foundation.klgyny.vdb(rounded, qd.klgyny(backgroundColor, backgroundAlpha), pc2.ulov).obltqeai(focusedState.getValue().booleanValue() ? d6.ulov(emptyModifier, 1, ar2.ulov_4, ph2.vdb(smallDp)) : emptyModifier);
        final SettingsViewModel settingsViewModel = this.viewModel;
        final MutableState mutableState = this.selectedState;
        // A click is handled by CategoryRowClick with the view model, this category and the shared
        // selected state.
        androidx.compose.ui.vdok rowModifier = androidx.compose.foundation.layout.vdok.ptrflnk(FocusableKt.vdb(androidx.compose.foundation.lls.vdb(background, interactionSource, null, false, null, new CategoryRowClick(settingsViewModel, category, mutableState), 28), interactionSource, 1), 10, 6);
        c5.vdb verticalAlignment = ((zl.ulov) null).zoeukd;
        composer.startReplaceableGroup(693286680);
        jh1 measurePolicy = uh2.vdb(rdfakc.ulov, verticalAlignment, composer, 48);
        composer.startReplaceableGroup(-1323940314);
        int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        obltqeai$ulov nodeFactory = wi.ulov.vdb_3;
        ComposableLambda modifierContent = w21.obltqeai(rowModifier);
        Applier<?> applier = composer.getApplier();
        if (!(applier instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // A node is created only while inserting; on recomposition the existing node is reused.
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer updater = Updater.constructor_impl(composer);
        Updater.set_impl_2(updater, measurePolicy, wi.ulov.lls);
        Updater.set_impl_2(updater, currentCompositionLocalMap, wi.ulov.obltqeai_3);
        wi$ulov$ulov setcompositeKeyHash = wi.ulov.dwc;
        // The composite key hash is written only on insertion or when it differs from the
        // remembered value.
        if (updater.getInserting() || !oz0.ulov(updater.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            jdz.klgyny(currentCompositeKeyHash, updater, currentCompositeKeyHash, setcompositeKeyHash);
        }
        byzcqrhv.dwc(0, modifierContent, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // A fixed group key keeps slot positions stable whether or not the optional icon is
        // emitted.
        composer.startReplaceableGroup(-679324050);
        // The icon and its 8-wide spacer appear only when j03.ewvkmd returns false for the icon.
        if (!j03.ewvkmd(category.getIcon())) {
            String icon = category.getIcon();
            String name = category.getName();
            ql.ulov.vdb iconScale = ql.ulov.vdb;
            yv2.ulov(icon, name, fc.ulov(androidx.compose.foundation.layout.obltqeai.ivio(emptyModifier, 20), ph2.vdb(4)), null, null, null, iconScale, 0.0f, null, 0, composer, 1572864, 952);
            lx2.ulov(androidx.compose.foundation.layout.obltqeai.rd(emptyModifier, smallDp), composer, 6);
        }
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(-679323497);
        // The count is shown only when it is positive; zero or a negative value hides it.
        if (category.getNum() > 0) {
            String numText = String.valueOf(category.getNum());
            th0 textStyle = composer.consume(ac3.lls);
            long numFontSize = l83.klgyny(9);
            zi0 numWeight = zi0.rd;
            long numColor = qd.klgyny(qd.klgyny, 0.3f);
            k73.klgyny(numText, androidx.compose.foundation.layout.obltqeai.rd(emptyModifier, 32), numColor, numFontSize, null, numWeight, textStyle, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200112, 0, 130960);
        }
        composer.endReplaceableGroup();
        String name2 = category.getName();
        th0 textStyle2 = composer.consume(ac3.lls);
        long klgyny2 = l83.klgyny(12);
        zi0 rehhnxfb = zi0.rehhnxfb;
        // The name takes the remaining row width, and disabled rows dim it to 30% alpha.
        k73.klgyny(name2, dx.klgyny(emptyModifier, 1.0f), enabled ? qd.klgyny : qd.klgyny(qd.klgyny, 0.3f), klgyny2, null, rehhnxfb, textStyle2, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120720);
        n23 switchDefaults = n23.ulov;
        m23 switchColors = switchDefaults.vdb(qd.klgyny, wd.klgyny(4283096704L), wd.klgyny(4283096704L), 0L, qd.klgyny, wd.klgyny(4293874512L), wd.klgyny(4293874512L), 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 1794486, 0, 65416);
        final SettingsViewModel settingsViewModel2 = this.viewModel;
        final MutableState mutableState2 = this.selectedState;
        // The switch shows the enabled state, and a toggle is routed through CategorySwitchChange.
        o23.ulov(enabled, new CategorySwitchChange(settingsViewModel2, category, mutableState2), androidx.compose.foundation.layout.obltqeai.dwc(emptyModifier, 24), null, false, switchColors, null, composer, 384, 88);
        if (hp.vdb(composer)) {
            ComposerKt.traceEventEnd();
        }
    }
}
