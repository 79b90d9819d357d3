/*
 * Supplies a GsonBuilder that reads primitive int and long fields leniently. The value may arrive
 * as a JSON number or as a string, an empty string reads as null, and text that does not parse is
 * reported as JsonSyntaxException. Writing passes the number through as is. JwtResponseConverter
 * uses this builder.
 */
package app.util;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

public final class GsonFactory {

    private static final TypeAdapter intAdapter = new TypeAdapter<Number>() {
        @Override
        public Integer read(JsonReader in) throws IOException {
            Intrinsics.checkNotNullParameter(in, "in");
            Integer value = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                try {
                    // nextString accepts both string and number tokens, so 42 and "42" both give
                    // the text 42 and the value 42.
                    String text = in.nextString();
                    // 빈 문자열은 null로 읽음
                    if (!Intrinsics.areEqual("", text)) {
                        // Values outside the int range or with a fraction, such as 3000000000 or
                        // 1.5, make parseInt throw, which is rethrown below as
                        // JsonSyntaxException.
                        value = Integer.parseInt(text);
                    }
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
            return value;
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            Intrinsics.checkNotNullParameter(out, "out");
            // A null value is rejected here rather than written as JSON null.
            Intrinsics.checkNotNullParameter(value, "value");
            out.value(value);

        }
    };

    private static final TypeAdapter longAdapter = new TypeAdapter<Number>() {
        @Override
        public Long read(JsonReader in) throws IOException {
            Intrinsics.checkNotNullParameter(in, "in");
            Long value = null;
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
            } else {
                try {
                    String text = in.nextString();
                    // 빈 문자열은 null로 읽음
                    if (!Intrinsics.areEqual("", text)) {
                        // As in the int adapter, 1.5 or a number beyond the long range throws
                        // NumberFormatException, which is rethrown as JsonSyntaxException.
                        value = Long.parseLong(text);
                    }
                } catch (NumberFormatException e) {
                    throw new JsonSyntaxException(e);
                }
            }
            return value;
        }

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            Intrinsics.checkNotNullParameter(out, "out");
            Intrinsics.checkNotNullParameter(value, "value");
            out.value(value);

        }
    };

    public static GsonBuilder createGsonBuilder() {
        // Only Integer.TYPE and Long.TYPE are registered, so the adapters apply to primitive int
        // and long fields, not to boxed Integer or Long ones.
        GsonBuilder builder = (new GsonBuilder())
                .registerTypeAdapter(Integer.TYPE, intAdapter)
                .registerTypeAdapter(Integer.TYPE, intAdapter)

                .registerTypeAdapter(Long.TYPE, longAdapter)
                .registerTypeAdapter(Long.TYPE, longAdapter);
        Intrinsics.checkNotNullExpressionValue(builder, "GsonBuilder()\n          \u2026TypeAdapter\n            )");
        return builder;
    }
}
