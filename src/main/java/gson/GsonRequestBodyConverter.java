package gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import ks.e_2;
import ks.h_2;

import ll.k_2;

import us.f_2;

import xr.b0_2;
import xr.w_2;

public final class GsonRequestBodyConverter<T> implements f_2 {
    public static final w_2 mediaType = w_2.a_2.a("application/json; charset=UTF-8");
    public static final Charset utf8 = Charset.forName("UTF-8");
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object obj) throws IOException {
        e_2 buffer = new e_2();
        // Characters are encoded as UTF-8 to match the charset declared in the media type.
        OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new ks.f_2(buffer), utf8);
        zg.b_2 jsonWriter = this.gson.h(outputStreamWriter);
        this.adapter.c(jsonWriter, (T) obj);
        // Closing flushes buffered characters into the buffer; reading the buffer before this
        // could yield a truncated body.
        jsonWriter.close();
        w_2 contentType = mediaType;
        h_2 content = buffer.C0();
        k_2.f(content, "content");
        // The body always carries the fixed JSON UTF-8 content type, whatever the value's type.
        return new b0_2(contentType, content);
    }
}
