/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, keyed from the device
 * UUID that is read once when the class loads. encrypt turns UTF-8 text into Base64 ciphertext and
 * decrypt reverses it, so a value decrypts only where the same UUID string is produced.
 */
package app.crashlytics.secure;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
    private static final String deviceUuid;

    static {
        deviceUuid = DeviceIdentity.INSTANCE.getDeviceUuid().toString();
    }

    // Key and IV are both the first 16 bytes of the device UUID.
    public static String decrypt(String encrypted) throws Exception {
        byte[] bytes;
        Charset charset;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        String key = deviceUuid;
        charset = Charset.forName("UTF-8");
        bytes = key.getBytes(charset);
        // Copies at most 16 bytes, giving a 128-bit key; a key string shorter than 16 bytes leaves
        // the rest of the array as zeros, and a longer one is cut at 16.
        System.arraycopy(bytes, 0, keyBytes, 0, bytes.length <= 16 ? bytes.length : 16);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        // A wrong key or altered ciphertext usually fails the padding check here and throws.
        byte[] results = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(results, StandardCharsets.UTF_8);
    }

    public static String encrypt(String text) throws Exception {
        Charset charset;
        byte[] bytes;
        byte[] encode;
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] keyBytes = new byte[16];
        String key = deviceUuid;
        charset = Charset.forName("UTF-8");
        bytes = key.getBytes(charset);
        System.arraycopy(bytes, 0, keyBytes, 0, bytes.length <= 16 ? bytes.length : 16);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        charset = Charset.forName("UTF-8");
        bytes = text.getBytes(charset);
        encode = cipher.doFinal(bytes);
        return Base64.encodeToString(encode, Base64.DEFAULT);
    }
}
