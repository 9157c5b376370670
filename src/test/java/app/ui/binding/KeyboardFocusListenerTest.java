/*
 * Drives KeyboardFocusListener on an EditText in a Robolectric activity and records two things in
 * one event list: the chained focus listener and the soft keyboard's shown state. Gaining focus
 * calls the chained listener at once but shows the keyboard only after the main looper advances.
 * Losing focus stores the view's window token in the shared reference and hides the keyboard
 * later. A focus change that arrives while a request is still pending replaces it.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.jvm.internal.Ref;

@RunWith(RobolectricTestRunner.class)
public class KeyboardFocusListenerTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final EditText editText = new EditText(activity);
    /**
     * Shared with the listener, which writes into it the window token used to hide the keyboard.
     */
    private final Ref.ObjectRef hideWindowToken = new Ref.ObjectRef();
    private final List<String> events = new ArrayList<>();
    private final KeyboardFocusListener listener = new KeyboardFocusListener(hideWindowToken, editText,
            (view, hasFocus) -> events.add("chained " + hasFocus));

    {
        activity.setContentView(editText);
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Reports each show or hide of the soft input into the same list, so its order relative to
        // the chained calls can be checked.
        shadowOf(inputMethodManager).setSoftInputVisibilityHandler(visible -> events.add("keyboard " + visible));
    }

    private void settle() {
        // Ten milliseconds of looper time is enough to run the delayed keyboard request in these
        // tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    @Test
    public void focusShowsKeyboardAfterDelayAndLossHidesIt() {
        listener.onFocusChange(editText, true);
        assertEquals(List.of("chained true"), events);
        settle();
        assertEquals(List.of("chained true", "keyboard true"), events);

        listener.onFocusChange(editText, false);
        assertSame(editText.getWindowToken(), hideWindowToken.element);
        settle();
        assertEquals(List.of("chained true", "keyboard true", "chained false", "keyboard false"), events);
    }

    @Test
    public void replacedRequestDoesNothing() {
        listener.onFocusChange(editText, true);
        settle();
        // The hide is replaced by the show before it runs, so the keyboard never flickers.
        listener.onFocusChange(editText, false);
        listener.onFocusChange(editText, true);
        settle();
        assertEquals(List.of("chained true", "keyboard true", "chained false", "chained true"), events);
    }
}
