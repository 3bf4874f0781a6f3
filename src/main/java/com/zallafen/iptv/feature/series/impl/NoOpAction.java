package com.zallafen.iptv.feature.series.impl;

import unnamed.bm0;
import unnamed.h21;
import unnamed.nd3;

/**
 * Shared arity-0 callback whose invoke does nothing and returns nd3.ulov. Use INSTANCE rather than
 * building new ones.
 */
public final class NoOpAction extends h21 implements bm0 {
    public static final NoOpAction INSTANCE = new NoOpAction(0);

    public NoOpAction(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return nd3.ulov;
    }
}
