/*
 * Decrypts a Base64 string with AES in CBC mode with PKCS5 padding. It decodes the plaintext with
 * the same charset used to encode the key string. Any failure, such as bad Base64, a wrong key or
 * bad padding, propagates as the original exception without being wrapped.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesDecryptor implements Decryptor {

    // Input layout: 16-byte IV followed by the ciphertext; the AES key is the SHA-256 of the key string.
    @Override
    public final String decrypt(String encryptedBase64, String key) {
        try {
            Intrinsics.checkNotNullParameter(encryptedBase64, "encryptedBase64");
            Intrinsics.checkNotNullParameter(key, "key");
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            Charset charset = TextCharsets.DEFAULT;
            byte[] keyBytes = key.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(keyBytes, "getBytes(...)");
            byte[] keyHash = sha256.digest(keyBytes);
            // Flag 0 is Base64.DEFAULT.
            byte[] data = Base64.decode(encryptedBase64, 0);
            Intrinsics.checkNotNull(data);
            byte[] iv = VelocityTrackerUtil.copyRange(data, 0, 16);
            byte[] cipherText = VelocityTrackerUtil.copyRange(data, 16, data.length);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Mode 2 is Cipher.DECRYPT_MODE; the 32-byte SHA-256 digest makes this AES-256.
            cipher.init(2, new SecretKeySpec(keyHash, "AES"), new IvParameterSpec(iv));
            byte[] plain = cipher.doFinal(cipherText);
            Intrinsics.checkNotNullExpressionValue(plain, "doFinal(...)");
            return new String(plain, charset);
        } catch (Throwable e) {
            // Rethrows checked exceptions such as BadPaddingException unchanged, even though
            // decrypt declares none.
            throw sneakyThrow(e);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
