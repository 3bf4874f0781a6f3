/*
 * Supplies one shared zero-argument function whose every call returns true, passed where a panel
 * expects a flag supplier.
 */
package com.zallafen.iptv.feature.live.impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConstantTrue extends Lambda implements Function0 {
    public static final ConstantTrue INSTANCE = new ConstantTrue(0);

    public ConstantTrue(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return true;
    }
}
