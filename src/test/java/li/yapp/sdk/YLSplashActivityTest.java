/*
 * Exercises the splash screen under Robolectric against the shared local AppServer. Each test
 * builds the splash from a deep link with SKU, host and an optional activation code, then idles
 * the main looper until a next activity or a toast appears. The server records requests, so
 * `requests` counts calls to a path before and after a start to show whether registration ran, and
 * `last` gives the latest request's headers. Tests set canned replies with `answer`, and
 * `forgetAnswers` calls `forget` after every test so one test's overrides do not carry into the
 * next.
 */
package li.yapp.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import java.io.IOException;
import java.util.Locale;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.introduction.presentation.view.YLWelcomeActivity;
import li.yapp.sdk.model.api.YLService;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** The start: the splash from a deep link against the local server, to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class YLSplashActivityTest {
    /**
     * Shared across tests, so its request log keeps earlier tests' calls; tests compare counts
     * before and after instead of absolute numbers.
     */
    private final AppServer server;

    public YLSplashActivityTest() throws IOException {
        server = AppServer.shared();
    }

    /** The preview app's Application: the SDK embedded with isPreview set. */
    public static class PreviewApplication extends BaseApplication {
        @Override
        public boolean isPreview() {
            return true;
        }
    }

    @After
    public void forgetAnswers() {
        server.forget();
    }

    private Intent deepLink(String code, String host) {
        // The host parameter points the app at a server; `failedRegistrationStaysWithMessage`
        // passes an address where nothing answers.
        Uri.Builder uri = new Uri.Builder().scheme("sdkapp").authority("splash")
                .appendQueryParameter("sku", "sku-test").appendQueryParameter("host", host);
        // A null code leaves the parameter out, so the app has only what it stored before.
        if (code != null) {
            uri.appendQueryParameter("code", code);
        }
        return new Intent(Intent.ACTION_VIEW, uri.build());
    }

    private YLSplashActivity splash(Intent intent) {
        return Robolectric.buildActivity(YLSplashActivity.class, intent).setup().get();
    }

    /** Runs the main looper until the condition holds (the registration answers on another thread). */
    private static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /** The screen the splash started for intent. */
    private Intent next(Intent intent) throws InterruptedException {
        YLSplashActivity activity = splash(intent);
        // Peeking leaves the intent queued, so the get below still returns it.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private int requests(String path) {
        // Compares the encoded path exactly, so query strings are ignored and longer paths do not
        // match.
        return (int) server.requests.stream()
                .filter(r -> r.getRequestUrl().encodedPath().equals(path)).count();
    }

    @Test
    public void firstRunRegistersLoadsConfigurationAndOpensMain() throws Exception {
        // Counted first because earlier tests on the shared server already called this path.
        int before = requests("/api/v1/bigbang");
        Intent next = next(deepLink("code-1", server.host()));
        assertEquals(YLMainActivity.class.getName(), next.getComponent().getClassName());
        // A first run registers exactly once.
        assertEquals(before + 1, requests("/api/v1/bigbang"));

        RecordedRequest bigBang = server.last("/api/v1/bigbang");
        assertEquals("sku-test", bigBang.getHeader(YLService.KEY_SKU));
        RecordedRequest bootstrap = server.last("/api/v1/bootstrap");
        // Bootstrap is expected to send the same udid that is found stored in the defaults below.
        assertEquals("udid-local-1", bootstrap.getHeader(YLService.KEY_UDID));

        Application app = RuntimeEnvironment.getApplication();
        YLDefaultManager defaults = YLDefaultManager.getInstance(app);
        assertEquals("udid-local-1", defaults.getUdid());
        assertEquals("karte-app-1", defaults.getKarteId());
        assertEquals("code-1", ActivationManager.getInstance(app).getActivationCode());
    }

    @Test
    public void laterRunGoesStraightToMainWithTheStoredCode() throws Exception {
        // The first start stores code-1; the second link carries no code.
        next(deepLink("code-1", server.host()));
        int before = requests("/api/v1/bigbang");
        Intent next = next(deepLink(null, server.host()));
        assertEquals(YLMainActivity.class.getName(), next.getComponent().getClassName());
        // An unchanged count shows no new registration.
        assertEquals(before, requests("/api/v1/bigbang"));
    }

    @Test
    public void changedLocaleRegistersAgain() throws Exception {
        next(deepLink("code-1", server.host()));
        int before = requests("/api/v1/bigbang");
        Locale locale = Locale.getDefault();
        // Changing the default locale between starts is what triggers registering again; the
        // finally restores it for later tests.
        Locale.setDefault(Locale.JAPAN);
        try {
            // A failed registration keeps the stored code: the next start registers with it.
            server.answer("/api/v1/bigbang", "not a device");
            // With the bad answer this start shows a toast instead of starting a screen.
            splash(deepLink(null, server.host()));
            await(() -> ShadowToast.getLatestToast() != null);
            // Clearing the bad answer lets the next start register successfully with the stored
            // code.
            server.forget();
            assertEquals(YLMainActivity.class.getName(), next(deepLink(null, server.host())).getComponent().getClassName());
        } finally {
            Locale.setDefault(locale);
        }
        // Two registrations counted: the failed one and the successful retry.
        assertEquals(before + 2, requests("/api/v1/bigbang"));
        // The stored code survives the failed registration.
        assertEquals("code-1", ActivationManager.getInstance(RuntimeEnvironment.getApplication()).getActivationCode());
    }

    @Test
    public void signedOutUserGetsSignIn() throws Exception {
        // A bootstrap reply with `authRequired` true leads to sign-in instead of main.
        server.answer("/api/v1/bootstrap", "{\"authRequired\":true}");
        Intent next = next(deepLink("code-1", server.host()));
        assertEquals(YLAuthActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void cancelledSignInClosesTheStart() throws Exception {
        server.answer("/api/v1/bootstrap", "{\"authRequired\":true}");
        // Fresh splashes get `RESULT_OK`, then `RESULT_CANCELED`, with the same canned bootstrap
        // answer; only cancel should finish the splash.
        for (int result : new int[]{android.app.Activity.RESULT_OK, android.app.Activity.RESULT_CANCELED}) {
            YLSplashActivity activity = splash(deepLink("code-1", server.host()));
            await(() -> shadowOf(activity).peekNextStartedActivity() != null);
            // Hands the result back to the splash as if the sign-in screen it started had returned
            // it.
            shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), result, null);
            assertEquals(result == android.app.Activity.RESULT_CANCELED, activity.isFinishing());
        }
    }

    @Test
    public void configuredWelcomeOpensWelcome() throws Exception {
        // The welcome object's `skipLoadedLinksOnStartup` flag is expected to arrive as an intent
        // extra.
        server.answer("/api/v1/bootstrap", "{\"welcome\":{\"skipLoadedLinksOnStartup\":true}}");
        Intent next = next(deepLink("code-1", server.host()));
        assertEquals(YLWelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra(YLWelcomeActivity.EXTRA_SKIP_LOADED_LINKS_ON_STARTUP, false));
    }

    @Test
    public void failedRegistrationStaysWithMessage() throws Exception {
        // Nothing listens on port 1: the registration fails.
        YLSplashActivity activity = splash(deepLink("code-1", "http://127.0.0.1:1"));
        // The failure arrives on another thread, so the test waits for the toast.
        await(() -> ShadowToast.getLatestToast() != null);
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(R.string.splash_message_registration_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The failed registration leaves the stored udid empty.
        assertTrue(YLDefaultManager.getInstance(app).getUdid().isEmpty());
    }

    @Test
    @Config(application = PreviewApplication.class)
    public void previewWithoutCodeShowsLoginMessage() {
        // No wait is needed: the preview message is already shown once setup returns.
        YLSplashActivity activity = splash(deepLink(null, server.host()));
        // The progress bar is hidden when the splash stops at the message.
        assertEquals(View.GONE, activity.findViewById(R.id.progress_bar).getVisibility());
        assertEquals(activity.getString(R.string.splash_message_preview_login_error), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
