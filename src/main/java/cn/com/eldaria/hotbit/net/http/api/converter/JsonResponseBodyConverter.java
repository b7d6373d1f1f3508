/*
 * Reads the whole response body into one string, then parses it with the given TypeAdapter, so a
 * large body is held in memory all at once.
 */
package cn.com.eldaria.hotbit.net.http.api.converter;

import com.google.gson.TypeAdapter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final TypeAdapter<T> adapter;

    public JsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        String json = value.string();
        return adapter.fromJson(json);
    }

}
