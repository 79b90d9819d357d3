/*
 * Retrofit converter that parses a response body as a JWT signed with the key's UTF-8 bytes. It
 * maps the token body to clazz by turning the body into JSON with Gson and reading that JSON back
 * as clazz. A caught SignatureException is logged together with the raw text and makes convert
 * return null.
 */
package app.util;

import com.google.gson.Gson;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.JwtHandlerAdapter;
import io.jsonwebtoken.impl.DefaultJwtParser;

import java.io.IOException;
import java.security.SignatureException;

import kotlin.jvm.internal.Intrinsics;

import app.log.DebugLog;

import okhttp3.ResponseBody;

import retrofit2.Converter;

import kotlin.text.Charsets;

import ui.FeatureFlags;

public final class JwtResponseConverter<T> implements Converter<ResponseBody, T> {
    private final Class<T> clazz;
    private final String key;

    @Override
    public final T convert(ResponseBody value) throws IOException {
        // string() reads the whole body at once, and the text is kept so the catch below can log
        // it.
        String rawData = value != null ? value.string() : null;

        try {
            // 체크 예외인 SignatureException을 catch 할 수 있게 함
            if (false) {
                throw (SignatureException) null;
            }

            // Both overrides return the JWS body, a String for a plaintext JWS and Claims for a
            // claims JWS. Other token kinds are left to the adapter's own handling.
            Object body = (new DefaultJwtParser()).setSigningKey(this.key.getBytes(Charsets.UTF_8)).parse(rawData, new JwtHandlerAdapter<Object>() {
                @Override
                public Object onPlaintextJws(Jws<String> jws) {
                    return jws.getBody();
                }

                @Override
                public Object onClaimsJws(Jws<Claims> jws) {
                    return jws.getBody();
                }
            });
            Gson gson = GsonFactory.createGsonBuilder().create();
            // The round trip through JSON turns the untyped body, such as a Claims map, into
            // clazz, using the lenient int and long adapters.
            String json = gson.toJson(body);
            if (FeatureFlags.isDebugEnabled()) {
                DebugLog.logger.debug("Converted JWT Json: " + json);
            }
            return gson.fromJson(json, this.clazz);
        } catch (SignatureException e) {
            DebugLog.logger.debug("Raw String: " + rawData);
            DebugLog.logger.error(e, "JWT Exception");
            return null;
        }
    }

    public JwtResponseConverter(Class<T> clazz, String key) {
        super();
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Intrinsics.checkNotNullParameter(key, "key");
        this.clazz = clazz;
        this.key = key;
    }
}
