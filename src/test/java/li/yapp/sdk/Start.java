/*
 * Drives the app as a chain of screens under Robolectric. `start` resolves the package's launcher
 * activity and builds a deep link carrying code, SKU and the local server's host. It also
 * registers the music service's binder so that binding to it succeeds. Each loop turn builds the
 * activity named by the current intent. `settle` then runs the main looper until that screen
 * starts another or its tries run out, and `print` records visible texts, showing dialogs and a
 * PNG of the decor view. The intent returned by `settle` feeds the next turn.
 */
package li.yapp.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.media.MediaBrowserServiceCompat;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import li.yapp.sdk.features.music.YLMusicService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import server.AppServer;

/**
 * Starts the app as Android does (README, tools/start.sh; not part of the test suite): the
 * Application from the manifest, then the launcher activity with a deep link carrying the
 * activation code, SKU and the local server's host, following each activity it starts. Prints each
 * screen and saves a screenshot of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * Caps the chain, so a screen that keeps starting activities stops after six screens.
     */
    private static final int MAX_SCREENS = 6;

    @Test
    public void start() throws Exception {
        String host = AppServer.shared().host();
        // System properties override the activation code and SKU; without them these defaults are
        // sent.
        String code = System.getProperty("start.code", "demo");
        String sku = System.getProperty("start.sku", "li.yapp.demo");
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // `found.get(0)` below throws if no launcher activity is declared for this package; with
        // several, the first returned is used.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        // The component is set explicitly so the loop can load the activity class from
        // `intent.getComponent()`.
        Intent intent = new Intent(Intent.ACTION_VIEW, new Uri.Builder().scheme("sdkapp").authority("open")
                .appendQueryParameter("code", code).appendQueryParameter("sku", sku)
                .appendQueryParameter("host", host).build())
                .setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        // Android's part for the app's own bound service: the main screen binds the music service.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), YLMusicService.class),
                Robolectric.buildService(YLMusicService.class).create().get()
                        .onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        File dir = new File("target/screens");
        // Creates `target/screens` and any missing parents; an existing directory is left as it
        // is.
        dir.mkdirs();
        // Ends when `settle` returns null, meaning the screen started nothing, or after
        // `MAX_SCREENS`; numbering from 1 names the screenshot files.
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            // `asSubclass` throws `ClassCastException` if the started component is not an
            // Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // `setup` runs create, start, post-create, resume and visible, so the screen is laid
            // out before `settle` idles the looper.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The next intent is taken before printing, so `print` sees the screen after its
            // pending work, including any finish.
            Intent next = settle(activity);
            print(screen, activity, dir);
            intent = next;
        }
    }

    /** Runs the main looper while the server answers, until the activity starts another or goes quiet. */
    private static Intent settle(Activity activity) throws InterruptedException {
        // Forty tries with 100 ms sleeps give each screen roughly four seconds; the sleep lets
        // background threads post replies that the next idle runs.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // `getNextStartedActivity` removes the intent from the shadow's queue.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                // One more idle lets the screen finish its own work, such as finishing itself,
                // before it is printed.
                shadowOf(Looper.getMainLooper()).idle();
                return next;
            }
            Thread.sleep(100);
        }
        // Null ends the loop in `start`.
        return null;
    }

    private static void print(int screen, Activity activity, File dir) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        // " (finished)" marks screens that closed themselves by the time they are printed.
        System.out.println("Screen " + screen + ": " + activity.getClass().getName()
                + (activity.isFinishing() ? " (finished)" : ""));
        System.out.println("  title: " + activity.getTitle());
        System.out.println("  texts: " + texts);
        // The `isShowing` check keeps only dialogs still on screen out of those Robolectric
        // recorded as shown.
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                List<String> dialogTexts = new ArrayList<>();
                collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
                System.out.println("  dialog: " + dialogTexts);
            }
        }
        // A decor view never given a size has zero width or height, which `Bitmap.createBitmap`
        // rejects, so such screens get no screenshot.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // For screen 2 and an activity class named Foo, the file is 2-Foo.png.
            File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + file);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view prunes its whole subtree, so a visible child under an invisible
        // parent is skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped; order is depth first, a parent before its children and children
        // by index.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
