/*
 * Supplies a Retrofit response converter only for methods annotated with TypeHint; for any other
 * method it returns null, so Retrofit falls through to the Gson converter.
 */
package app.util

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

class JwtConverterFactory : Converter.Factory() {
    private var signingKey = ""

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {
        val typeHint = annotations.find { it is TypeHint } as TypeHint? ?: return null
        return JwtResponseConverter(typeHint.kClass.java, signingKey)
    }

}
