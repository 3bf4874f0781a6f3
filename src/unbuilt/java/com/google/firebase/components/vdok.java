/*
 * A deferred handler that passes each Provider it receives straight to the static
 * OptionalProvider.vdb, and does nothing else.
 */
package com.google.firebase.components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public final class vdok implements Deferred.DeferredHandler {
    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public final void handle(Provider provider) {
        OptionalProvider.vdb(provider);
    }
}
