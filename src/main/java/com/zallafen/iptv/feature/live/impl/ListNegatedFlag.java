/*
 * Returns the opposite of the captured boolean state, read fresh on every call: a state of true
 * yields false, and false yields true.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListNegatedFlag extends Lambda implements Function0 {
    public final MutableState<Boolean> $visibleFlag;

    public ListNegatedFlag(MutableState<Boolean> visibleFlag) {
        super(0);
        this.$visibleFlag = visibleFlag;
    }

    @Override
    public final Object invoke() {
        return Boolean.valueOf(!this.$visibleFlag.getValue().booleanValue());
    }
}
