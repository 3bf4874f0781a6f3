/*
 * A final subclass of se1, keyed by Object with Drawable values, that passes 10 to its superclass.
 */
package com.google.android.gms.internal.base;

import android.graphics.drawable.Drawable;

import unnamed.se1;

public final class zak extends se1<Object, Drawable> {
    public zak() {
        super(10);
    }
}
