// Stand-in for the app's native decryption library, which cannot be had: it decrypts nothing (no
// working decoder is written), so FirebaseConfigManager takes its plain-key path
// (leopro_panel, Activity1) for the encrypted Remote Config values.
package com.zallafen.iptv.security;

import android.content.Context;

public final class NativeCrypto {
    private NativeCrypto() {
    }

    /** Always null: nothing is decrypted. */
    public static String decrypt(Context context, String encrypted) {
        return null;
    }
}
