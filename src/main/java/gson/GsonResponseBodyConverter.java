package gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.i_2;

import java.io.IOException;
import java.io.Reader;

import us.f_2;

import xr.f0_2;

public final class GsonResponseBodyConverter<T> implements f_2 {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public final Object a(Object obj) throws IOException {
        f0_2 responseBody = (f0_2) obj;
        Reader charStream = responseBody.charStream();
        Gson gson = this.gson;
        if (gson != null) {
            zg.a_2 jsonReader = new zg.a_2(charStream);
            // Copies a setting from the Gson instance onto the reader before parsing starts.
            jsonReader.e = gson.k;
            try {
                T result = this.adapter.b(jsonReader);
                // A single value is accepted only if nothing follows it; trailing content makes
                // the call throw.
                int peeked = jsonReader.J();
                // 10 marks the end of the document
                if (peeked == 10) {
                    return result;
                }
                throw new i_2("JSON document was not fully consumed.");
            } finally {
                // The response body is closed on every path, including parse errors and the
                // trailing-content failure.
                responseBody.close();
            }
        } else {
            throw null;
        }
    }
}
