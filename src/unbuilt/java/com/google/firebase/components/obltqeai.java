/*
 * A Provider whose get returns the result of the static OptionalProvider.ulov() on every call.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Provider;

public final class obltqeai implements Provider {
    @Override // com.google.firebase.inject.Provider
    public final Object get() {
        return OptionalProvider.ulov();
    }
}
