/*
 * Serializes a value to JSON with the given Gson settings and TypeAdapter and returns it as an
 * okhttp RequestBody typed application/json in UTF-8.
 */
package gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class GsonRequestBodyConverter<T> implements Converter {
    public static final MediaType mediaType = MediaType.get("application/json; charset=UTF-8");
    public static final Charset utf8 = Charset.forName("UTF-8");
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object obj) throws IOException {
        Buffer buffer = new Buffer();
        // The writer encodes UTF-8 into an in-memory Buffer, so the whole body is built before the
        // request body is created.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(buffer.outputStream(), utf8);
        JsonWriter jsonWriter = this.gson.newJsonWriter(outputStreamWriter);
        this.adapter.write(jsonWriter, (T) obj);
        // Closing flushes the JsonWriter and the stream writer into the buffer; reading the bytes
        // before this could miss text still held in the writers.
        jsonWriter.close();
        MediaType contentType = mediaType;
        ByteString content = buffer.readByteString();
        Intrinsics.checkNotNullParameter(content, "content");
        // The body has a known length, taken from the ByteString's size.
        return RequestBody.create(contentType, content);
    }
}
