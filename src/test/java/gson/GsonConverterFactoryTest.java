/*
 * Runs the Gson converter factory end to end through Retrofit. `api` builds a Retrofit whose
 * OkHttp client answers inside its interceptor, so no connection is made. The interceptor keeps
 * the request, reads its body into `sentJson` and replies with the canned JSON text. The reply's
 * source is wrapped so that closing it sets `bodyClosed`, which lets each test check that the
 * converter closes the response body on success and on failure. The interceptor writes these
 * fields during `execute`, so tests read them only after a call has run.
 */
package gson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;

import org.junit.Test;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The converters as Retrofit uses them, over an OkHttp client that answers in an interceptor. */
public class GsonConverterFactoryTest {
    /**
     * Plain fields without accessors; the expected request body in
     * `postsObjectAsJsonAndReadsReply` lists name before count, matching the order declared here.
     */
    static final class Item {
        String name;
        int count;
    }

    interface Api {
        @POST("items")
        Call<Item> post(@Body Item item);
    }

    /**
     * Set by the interceptor on each call and null until a call has run.
     */
    private Request sent;
    private String sentJson;
    /**
     * Never reset, which works because JUnit builds a new test object for every test method.
     */
    private boolean bodyClosed;

    private Api api(Gson gson, String reply) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            sent = chain.request();
            Buffer sink = new Buffer();
            // Writing the body into a buffer captures the converter's exact output text for
            // comparison.
            sent.body().writeTo(sink);
            sentJson = sink.readUtf8();
            ForwardingSource source = new ForwardingSource(new Buffer().writeUtf8(reply)) {
                @Override
                public void close() throws IOException {
                    bodyClosed = true;
                    super.close();
                }
            };
            // A length of -1 means unknown, so the body is read until the source runs out.
            ResponseBody body = ResponseBody.create(Okio.buffer(source), MediaType.get("application/json"), -1);
            // OkHttp's builder needs request, protocol, code and message, or `build` throws.
            return new Response.Builder().request(sent).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body).build();
        }).build();
        return new Retrofit.Builder().baseUrl("http://example.test/").client(client)
                .addConverterFactory(new GsonConverterFactory(gson)).build().create(Api.class);
    }

    private static Item item(String name, int count) {
        Item item = new Item();
        item.name = name;
        item.count = count;
        return item;
    }

    @Test
    public void postsObjectAsJsonAndReadsReply() throws IOException {
        Item reply = api(new Gson(), "{\"name\":\"pen\",\"count\":3}").post(item("ink", 2)).execute().body();
        assertEquals("{\"name\":\"ink\",\"count\":2}", sentJson);
        // The converter must label the request with charset UTF-8, not only application/json.
        assertEquals(MediaType.get("application/json; charset=UTF-8"), sent.body().contentType());
        assertEquals("pen", reply.name);
        assertEquals(3, reply.count);
        // Even a successful read must close the body.
        assertTrue(bodyClosed);
    }

    @Test
    public void trailingContentFailsAndClosesBody() {
        // A lenient Gson lets the reader get past the first value, so the converter's own check fails.
        Call<Item> call = api(new GsonBuilder().setLenient().create(), "{\"name\":\"pen\"} {}").post(item("ink", 2));
        // `JsonIOException` is unchecked, so `execute` passes the converter's error straight
        // through, and the body must still end up closed.
        JsonIOException error = assertThrows(JsonIOException.class, call::execute);
        assertEquals("JSON document was not fully consumed.", error.getMessage());
        assertTrue(bodyClosed);
    }
}
