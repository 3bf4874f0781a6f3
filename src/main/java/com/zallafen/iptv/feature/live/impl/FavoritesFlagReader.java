/*
 * Wraps the favorites flag state in a zero-argument function that reads the current value at each
 * call, so a caller holding it sees later changes without being rebuilt.
 */
package com.zallafen.iptv.feature.live.impl;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavoritesFlagReader extends Lambda implements Function0 {
    public final MutableState<Boolean> $favoritesFlag;

    public FavoritesFlagReader(MutableState<Boolean> favoritesFlag) {
        super(0);
        this.$favoritesFlag = favoritesFlag;
    }

    @Override
    public final Object invoke() {
        return this.$favoritesFlag.getValue().booleanValue();
    }
}
