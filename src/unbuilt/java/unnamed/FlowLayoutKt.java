/*
 * Compose flow layouts plus the sizing helpers they use. FlowRow and FlowColumn apply defaults
 * from a bitmask and get an nf0 measure policy from rowMeasurementHelper or
 * columnMeasurementHelper, which cache it in the composition. They then emit a reusable layout
 * node holding that policy, the composition locals and the key hash, and only then run the
 * modifier and content. measureFlowLines walks children in order, breaks lines greedily and
 * returns the total cross-axis size. intrinsicMainSize measures or queries a single child along
 * the main axis.
 */
package unnamed;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableInferredTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.node.obltqeai$ulov;

import java.util.List;

public final class FlowLayoutKt {
    /**
     * Built once at class load and passed to every row policy; verticalArrangement below plays the
     * same part for columns.
     */
    public static final nn.obltqeai horizontalArrangement;
    public static final nn.klgyny verticalArrangement;

    static {
        int ignored = nn.ulov_4;
        c5.vdb rowAlignment = ((zl.ulov) null).hrjrbb;
        horizontalArrangement = new nn.obltqeai(rowAlignment);
        c5.ulov columnAlignment = ((zl.ulov) null).ewvkmd;
        verticalArrangement = new nn.klgyny(columnAlignment);
    }

    /**
     * Returns the column's nf0 policy, building a new one only when arrangement,
     * horizontalAlignment or maxItems changed or nothing is remembered yet. With equal inputs,
     * callers get the same cached object across recompositions. changedFlags is used only for
     * tracing.
     */
    @Composable
    public static final jh1 columnMeasurementHelper(rdfakc.zoeukd arrangement, rdfakc.vdok horizontalAlignment, int maxItems, Composer composer, int changedFlags) {
        // The outer group opened here closes last, after traceEventEnd; the inner one brackets the
        // remembered slot. A missing or reordered end would unbalance the composer's groups.
        composer.startReplaceableGroup(-2013098357);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2013098357, changedFlags, -1, "androidx.compose.foundation.layout.columnMeasurementHelper (FlowLayout.kt:177)");
        }
        composer.startReplaceableGroup(1618982084);
        // Non-short-circuit | so every composer.changed call runs on each pass; each call compares
        // and stores its argument, and skipping one would misalign the stored values next time.
        boolean changed = composer.changed((Object) arrangement) | composer.changed((Object) horizontalAlignment);
        Integer maxItemsKey = Integer.valueOf(maxItems);
        boolean invalid = changed | composer.changed((Object) maxItemsKey);
        Object rememberedValue = composer.rememberedValue();
        nf0 measurePolicy;
        // getEmpty() marks a slot with nothing remembered, as on first composition; in that case
        // or on a change a fresh policy is built and stored.
        if (invalid || rememberedValue == Composer.Companion_2.getEmpty()) {
            n31 orientation = n31.Vertical;
            nf0 policy = new nf0(orientation, horizontalAlignment, arrangement, arrangement.ulov(), verticalArrangement, horizontalAlignment.ulov(), maxItems);
            composer.updateRememberedValue(policy);
            measurePolicy = policy;
        } else {
            measurePolicy = (nf0) rememberedValue;
        }
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return measurePolicy;
    }

    /**
     * Row counterpart of columnMeasurementHelper with the same caching rules. Its policy gets
     * Horizontal and horizontalArrangement, and the two .ulov() results swap argument positions
     * compared with the column version.
     */
    @Composable
    public static final jh1 rowMeasurementHelper(rdfakc.vdok verticalAlignment, rdfakc.zoeukd arrangement, int maxItems, Composer composer, int changedFlags) {
        composer.startReplaceableGroup(1479255111);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1479255111, changedFlags, -1, "androidx.compose.foundation.layout.rowMeasurementHelper (FlowLayout.kt:156)");
        }
        composer.startReplaceableGroup(1618982084);
        boolean changed = composer.changed((Object) verticalAlignment) | composer.changed((Object) arrangement);
        Integer maxItemsKey = Integer.valueOf(maxItems);
        boolean invalid = changed | composer.changed((Object) maxItemsKey);
        Object rememberedValue = composer.rememberedValue();
        nf0 measurePolicy;
        if (invalid || rememberedValue == Composer.Companion_2.getEmpty()) {
            nf0 policy = new nf0(n31.Horizontal, verticalAlignment, arrangement, verticalAlignment.ulov(), horizontalArrangement, arrangement.ulov(), maxItems);
            composer.updateRememberedValue(policy);
            measurePolicy = policy;
        } else {
            measurePolicy = (nf0) rememberedValue;
        }
        composer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return measurePolicy;
    }

    /**
     * With a zero weight the child is measured for real, the placeable goes to onPlaced, and the
     * size is dwc_2 for Horizontal or ptrflnk_2 otherwise. Any other weight skips measuring and
     * onPlaced and asks the child through etx or xshhicq with Integer.MAX_VALUE.
     */
    public static final int intrinsicMainSize(ih1 measurable, long constraints, n31 orientation, dm0<? super u22, nd3> onPlaced) {
        float weight = z72.obltqeai(z72.vdok(measurable));
        n31 horizontal = n31.Horizontal;
        int size;
        if (weight == 0.0f) {
            u22 placeable = measurable.gw(hz1.vdok(hz1.vdb(constraints, 0, 0, 14), orientation));
            onPlaced.invoke(placeable);
            size = orientation == horizontal ? placeable.dwc_2 : placeable.ptrflnk_2;
        } else {
            size = orientation == horizontal ? measurable.etx(Integer.MAX_VALUE) : measurable.xshhicq(Integer.MAX_VALUE);
        }
        return size;
    }

    /**
     * Emits one layout node for a column flow, creating it while inserting and reusing the
     * existing one on recomposition. Policy, locals and key hash are set before the modifier and
     * content run inside it.
     */
    @Composable
    @ComposableInferredTarget(scheme = "[androidx.compose.ui.UiComposable[androidx.compose.ui.UiComposable]]")
    public static final void FlowColumn(androidx.compose.ui.vdok modifier, rdfakc.zoeukd arrangement, rdfakc.vdok horizontalAlignment, int maxItems, tm0<Object, ? super Composer, ? super Integer, nd3> content, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(-310290901);
        // defaults has one bit per parameter: 1 modifier, 2 arrangement, 4 horizontalAlignment, 8
        // maxItems. For example, 9 replaces modifier and maxItems and keeps the passed arrangement
        // and alignment; a defaulted maxItems becomes Integer.MAX_VALUE.
        if ((defaults & 1) != 0) {
            modifier = androidx.compose.ui.vdok.ulov.vdb;
        }
        if ((defaults & 2) != 0) {
            arrangement = rdfakc.klgyny;
        }
        if ((defaults & 4) != 0) {
            horizontalAlignment = rdfakc.ulov;
        }
        int maxItemsInLine = (defaults & 8) != 0 ? Integer.MAX_VALUE : maxItems;
        // changed >> 3 drops modifier's three-bit slot. Masks 14, 112 and 896 then keep bits 1–3,
        // 4–6 and 7–9, the helper's slots for arrangement, alignment and maxItems.
        int alignmentChanged = (changed >> 3) & 896;
        jh1 measurePolicy = columnMeasurementHelper(arrangement, horizontalAlignment, maxItemsInLine, composer, alignmentChanged | ((changed >> 3) & 14) | ((changed >> 3) & 112));
        composer.startReplaceableGroup(-1323940314);
        int current = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        obltqeai$ulov nodeFactory = wi.ulov.vdb_3;
        ComposableLambda materializer = w21.obltqeai(modifier);
        int materializerChanged = ((((changed << 3) & 112) << 9) & 7168) | 6;
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = Updater.constructor_impl(composer);
        Updater.set_impl_2(nodeComposer, measurePolicy, wi.ulov.lls);
        Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, wi.ulov.obltqeai_3);
        wi$ulov$ulov setCompositeKeyHash = wi.ulov.dwc;
        // The key hash is rewritten only for a new node or when the remembered hash differs from
        // current.
        if (nodeComposer.getInserting() || !oz0.ulov(nodeComposer.rememberedValue(), current)) {
            jdz.klgyny(current, nodeComposer, current, setCompositeKeyHash);
        }
        byzcqrhv.dwc((materializerChanged >> 3) & 112, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        // (changed >> 9) & 112 moves content's flag bits 13–15 down to bits 4–6 for the lambda.
        content.invoke(ef0.ulov, composer, Integer.valueOf(((changed >> 9) & 112) | 6));
        composer.endReplaceableGroup();
        // endNode closes what startReusableNode opened and must precede the two group ends, which
        // close -1323940314 and then the outer group.
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    /**
     * Same node setup as FlowColumn. Here defaults bit 2 maps to verticalAlignment and bit 4 to
     * arrangement, following this parameter order, and content receives tf0.ulov.
     */
    @Composable
    @ComposableInferredTarget(scheme = "[androidx.compose.ui.UiComposable[androidx.compose.ui.UiComposable]]")
    public static final void FlowRow(androidx.compose.ui.vdok modifier, rdfakc.vdok verticalAlignment, rdfakc.zoeukd arrangement, int maxItems, tm0<Object, ? super Composer, ? super Integer, nd3> content, Composer composer, int changed, int defaults) {
        composer.startReplaceableGroup(1098475987);
        if ((defaults & 1) != 0) {
            modifier = androidx.compose.ui.vdok.ulov.vdb;
        }
        if ((defaults & 2) != 0) {
            verticalAlignment = rdfakc.ulov;
        }
        rdfakc.zoeukd rowArrangement = (defaults & 4) != 0 ? rdfakc.klgyny : arrangement;
        int maxItemsInLine = (defaults & 8) != 0 ? Integer.MAX_VALUE : maxItems;
        int alignmentChanged = (changed >> 3) & 896;
        jh1 measurePolicy = rowMeasurementHelper(verticalAlignment, rowArrangement, maxItemsInLine, composer, alignmentChanged | ((changed >> 3) & 14) | ((changed >> 3) & 112));
        composer.startReplaceableGroup(-1323940314);
        int current = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        obltqeai$ulov nodeFactory = wi.ulov.vdb_3;
        ComposableLambda materializer = w21.obltqeai(modifier);
        int materializerChanged = ((((changed << 3) & 112) << 9) & 7168) | 6;
        if (!(composer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = Updater.constructor_impl(composer);
        Updater.set_impl_2(nodeComposer, measurePolicy, wi.ulov.lls);
        Updater.set_impl_2(nodeComposer, currentCompositionLocalMap, wi.ulov.obltqeai_3);
        wi$ulov$ulov setCompositeKeyHash = wi.ulov.dwc;
        if (nodeComposer.getInserting() || !oz0.ulov(nodeComposer.rememberedValue(), current)) {
            jdz.klgyny(current, nodeComposer, current, setCompositeKeyHash);
        }
        byzcqrhv.dwc((materializerChanged >> 3) & 112, materializer, SkippableUpdater.box_impl(SkippableUpdater.constructor_impl(composer)), composer, 2058660585);
        content.invoke(tf0.ulov, composer, Integer.valueOf(((changed >> 9) & 112) | 6));
        composer.endReplaceableGroup();
        composer.endNode();
        composer.endReplaceableGroup();
        composer.endReplaceableGroup();
    }

    /**
     * Each child is sized one step ahead, cross size first with mainAxisAvailable, then main size
     * with that cross size. Example: available 100, both spacings 10, three children 40 by 20.
     * After two children 10 is left, and the third (40 plus 10) does not fit, so it opens a second
     * line. The result is 30 + 30 - 10 = 50.
     */
    public static final int measureFlowLines(List<? extends ty0> children, tm0<? super ty0, ? super Integer, ? super Integer, Integer> mainAxisSize, tm0<? super ty0, ? super Integer, ? super Integer, Integer> crossAxisSize, int mainAxisAvailable, int mainAxisSpacing, int crossAxisSpacing, int maxItemsInLine) {
        if (children.isEmpty()) {
            return 0;
        }
        Object next = pd.cmdt(0, children);
        ty0 first = (ty0) next;
        // The first child's main size gets no spacing, since nothing precedes it on its line.
        int crossSize = first != null ? crossAxisSize.invoke(first, 0, Integer.valueOf(mainAxisAvailable)).intValue() : 0;
        int mainSize = first != null ? mainAxisSize.invoke(first, 0, Integer.valueOf(crossSize)).intValue() : 0;
        int size = children.size();
        int remaining = mainAxisAvailable;
        int index = 0;
        int totalCrossSize = 0;
        int lineCrossSize = 0;
        int lineStart = 0;
        while (index < size) {
            ty0 current = children.get(index);
            oz0.klgyny(next);
            // remaining goes negative when one child is longer than the line; the break check then
            // ends the line right after it.
            remaining -= mainSize;
            lineCrossSize = Math.max(lineCrossSize, crossSize);
            index++;
            next = pd.cmdt(index, children);
            ty0 nextChild = (ty0) next;
            crossSize = nextChild != null ? crossAxisSize.invoke(nextChild, Integer.valueOf(index), Integer.valueOf(mainAxisAvailable)).intValue() : 0;
            // The next child's spacing is added up front; a null next child counts as zero on both
            // axes.
            mainSize = nextChild != null ? mainAxisSize.invoke(nextChild, Integer.valueOf(index), Integer.valueOf(crossSize)).intValue() + mainAxisSpacing : 0;
            // Start a new line when the current one is full or the next child does not fit
            if (remaining < 0 || index == children.size() || index - lineStart == maxItemsInLine || remaining - mainSize < 0) {
                // A finished line adds its largest cross size plus one spacing. The next child
                // starts fresh, so its added main spacing is taken back off.
                totalCrossSize += lineCrossSize + crossAxisSpacing;
                mainSize -= mainAxisSpacing;
                remaining = mainAxisAvailable;
                lineStart = index;
                lineCrossSize = 0;
            }
        }
        // The last line added a spacing with nothing after it, so one crossAxisSpacing is
        // subtracted.
        return totalCrossSize - crossAxisSpacing;
    }
}
