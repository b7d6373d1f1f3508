/*
 * Retrofit converter factory that turns request bodies into JSON and response bodies into objects,
 * using one shared Gson instance. For each type Retrofit asks about, it fetches a Gson TypeAdapter
 * and wraps it in the matching converter class.
 */
package cn.com.eldaria.hotbit.net.http.api.converter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactory extends Converter.Factory {

    private final Gson gson;

    /**
     * Fails fast with a NullPointerException, so no converter can be built around a null Gson.
     */
    private JsonConverterFactory(Gson gson) {
        Objects.requireNonNull(gson, "gson == null");
        this.gson = gson;
    }

    /**
     * Lenient Gson accepts some JSON that strict parsing would reject.
     */
    public static JsonConverterFactory createDefault() {
        return create(new GsonBuilder().setLenient().create());
    }

    public static JsonConverterFactory create(Gson gson) {
        return new JsonConverterFactory(gson);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // Never returns null, so Retrofit uses this factory for every body type it reaches, and
        // factories added after it are not consulted for those bodies.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonRequestBodyConverter<>(adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new JsonResponseBodyConverter<>(adapter);
    }
}
