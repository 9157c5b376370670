// Stand-in for the app's server (the API behind YLService and YLAnalyticsService): a local okhttp
// mockwebserver answering from the data files under resources server/ and recording each request.
package server;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Answers a path with the data file {@code server/<path>.json}; paths in
 * {@code server/redirects.properties} answer 302 with their Location. A GET or HEAD of any other
 * path answers 404 with a JSON error; other methods (posts, deletes) answer 200 with no body.
 * The app reaches it through YLAPIUtil.setHostToSharedPreferences(context, {@link #host()}).
 */
public final class AppServer extends Dispatcher {
    private static AppServer shared;

    private final MockWebServer server = new MockWebServer();
    private final Properties redirects = new Properties();
    private final Map<String, String> answers = new ConcurrentHashMap<>();

    /** Every request that arrived, in order. */
    public final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();

    /** The server of this process, started on first use and kept until the process ends. */
    public static synchronized AppServer shared() throws IOException {
        if (shared == null) {
            shared = new AppServer();
            shared.server.setDispatcher(shared);
            shared.server.start();
        }
        return shared;
    }

    private AppServer() throws IOException {
        try (InputStream in = AppServer.class.getResourceAsStream("/server/redirects.properties")) {
            if (in != null) {
                redirects.load(in);
            }
        }
    }


    /** The host setting that points the app here: scheme, host and port. */
    public String host() {
        return "http://" + server.getHostName() + ":" + server.getPort();
    }

    /** Answers path with body instead of its data file, until {@link #forget()}: another configuration. */
    public void answer(String path, String body) {
        answers.put(path, body);
    }

    /** Returns every path to its data file. */
    public void forget() {
        answers.clear();
    }

    /** The last request to path (without its query), or null. */
    public RecordedRequest last(String path) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            RecordedRequest request = requests.get(i);
            if (request.getRequestUrl().encodedPath().equals(path)) {
                return request;
            }
        }
        return null;
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        String path = request.getRequestUrl().encodedPath();
        String method = request.getMethod();
        String location = redirects.getProperty(path);
        if (location != null) {
            return new MockResponse().setResponseCode(302).setHeader("Location", location);
        }
        String body = answers.containsKey(path) ? answers.get(path) : read("/server" + path + ".json");
        boolean fetch = "GET".equals(method) || "HEAD".equals(method);
        if (body == null && fetch) {
            body = "{\"error\":\"not found\",\"path\":\"" + path + "\"}";
            return "HEAD".equals(method) ? new MockResponse().setResponseCode(404) : json(404, body);
        }
        if (body == null || "HEAD".equals(method)) {
            return new MockResponse().setResponseCode(200);
        }
        return json(200, body);
    }

    private static MockResponse json(int code, String body) {
        return new MockResponse().setResponseCode(code)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(body);
    }

    private static String read(String resource) {
        try (InputStream in = AppServer.class.getResourceAsStream(resource)) {
            return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
