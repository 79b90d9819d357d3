/*
 * Value key built from an API, its options and a name; equals compares all three through w0.l_2.a,
 * and hashCode returns a value computed once from the same three fields.
 */
package app.api;

import java.util.Arrays;

public final class ApiKey<O extends u0.a_2.c_2> {
    private final u0.a_2<O> api;
    private final O options;
    private final String name;
    private final int hash;

    private ApiKey(u0.a_2<O> api, O options, String name) {
        this.api = api;
        this.options = options;
        this.name = name;
        // Cached at construction, so later changes inside options are not reflected in hashCode.
        this.hash = Arrays.hashCode(new Object[]{api, options, name});
    }

    /**
     * The only way to build a key, since the constructor is private.
     */
    public static <O extends u0.a_2.c_2> ApiKey<O> create(u0.a_2<O> api, O options, String name) {
        return new ApiKey<>(api, options, name);
    }

    public final String getApiName() {
        return this.api.b();
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if (object == this) {
            return true;
        }
        // Raw-type check, so keys with different type arguments can still compare equal.
        if (!(object instanceof ApiKey)) {
            return false;
        }
        ApiKey apiKey = (ApiKey) object;
        return w0.l_2.a(this.api, apiKey.api) && w0.l_2.a(this.options, apiKey.options) && w0.l_2.a(this.name, apiKey.name);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
