/*
 * Returns the current value of a shared isExpanded state on every call, so readers see later
 * changes rather than a value fixed at creation.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IsExpandedProvider extends Lambda implements Function0 {
    public final MutableState<Boolean> $isExpanded;

    @Override
    public final Object invoke() {
        return this.$isExpanded.getValue();
    }

    public IsExpandedProvider(MutableState<Boolean> state) {
        super(0);
        this.$isExpanded = state;
    }
}
