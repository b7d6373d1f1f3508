/*
 * Serialises a value to a JSON string with the given TypeAdapter and sends it as a UTF-8 JSON
 * request body.
 */
package cn.com.eldaria.hotbit.net.http.api.converter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

public class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    /**
     * Parsed once and shared by all instances. The charset in it decides how the string is encoded
     * to bytes.
     */
    private static final MediaType mediaType = MediaType.parse("application/json; charset=UTF-8");

    private final TypeAdapter<T> adapter;

    public JsonRequestBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        String json = adapter.toJson(value);
        return RequestBody.create(mediaType, json);
    }

}
