/*
 * Holds a single shared zero-argument callback, so every avatar item passes the same object to
 * clickable instead of creating a new one per item.
 */
package com.zallafen.iptv.feature.vod.impl;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

// No-op click handler for an avatar item.
public final class AvatarItemContentAction extends Lambda implements Function0 {
    public static final AvatarItemContentAction INSTANCE = new AvatarItemContentAction(0);

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public AvatarItemContentAction(int arity) {
        super(arity);
    }
}
