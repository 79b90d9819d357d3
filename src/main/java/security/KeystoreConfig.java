package security;

/**
 * Type and password of the trust store bundled as R.raw.kakao_c.
 */
public final class KeystoreConfig {

    private KeystoreConfig() {
    }

    public static String keystoreType() {
        return "PKCS12";
    }

    public static String keystorePassword() {
        return "staffapi";
    }
}
