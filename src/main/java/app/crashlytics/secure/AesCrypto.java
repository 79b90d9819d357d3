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
        String uuid = DeviceIdentity.INSTANCE.getDeviceUuid().toString();
        deviceUuid = uuid;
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
        System.arraycopy(bytes, 0, keyBytes, 0, bytes.length <= 16 ? bytes.length : 16);
        cipher.init(2, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        byte[] results = cipher.doFinal(Base64.decode(encrypted, 0));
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
        cipher.init(1, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(keyBytes));
        charset = Charset.forName("UTF-8");
        bytes = text.getBytes(charset);
        encode = cipher.doFinal(bytes);
        String result = Base64.encodeToString(encode, 0);
        return result;
    }
}
