/*
 * Decodes an okhttp ResponseBody into a value with the given TypeAdapter. It requires that nothing
 * follows the first JSON value, and it closes the body after reading whether parsing succeeds or
 * throws.
 */
package gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.JsonIOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Reader;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class GsonResponseBodyConverter<T> implements Converter {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        ResponseBody responseBody = (ResponseBody) obj;
        // charStream decodes with the response's declared charset, or UTF-8 when none is given.
        Reader charStream = responseBody.charStream();
        Gson gson = this.gson;
        if (gson != null) {
            // Copies the Gson instance's leniency onto the reader before parsing starts.
            JsonReader jsonReader = gson.newJsonReader(charStream);
            try {
                T result = this.adapter.read(jsonReader);
                // For example, a body of {"a":1} reaches the end of the document, while {"a":1}
                // {"b":2} leaves a second value and is rejected.
                JsonToken peeked = jsonReader.peek();
                if (peeked == JsonToken.END_DOCUMENT) {
                    return result;
                }
                throw new JsonIOException("JSON document was not fully consumed.");
            } finally {
                // Runs even when read or the trailing check throws, so the connection's body is
                // always released on this path.
                responseBody.close();
            }
        } else {
            throw null;
        }
    }
}
