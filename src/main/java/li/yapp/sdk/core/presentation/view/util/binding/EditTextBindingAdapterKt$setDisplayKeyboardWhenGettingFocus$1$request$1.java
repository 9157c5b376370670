package li.yapp.sdk.core.presentation.view.util.binding;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import kotlin.jvm.internal.Ref;

/**
 * Delayed keyboard request of one focus change: shows the soft keyboard for the focused field, or
 * hides it with the window token saved at the focus change. Runs only if it is still the current
 * request.
 */
public final class EditTextBindingAdapterKt$setDisplayKeyboardWhenGettingFocus$1$request$1 implements Runnable {
    public final boolean $hasFocus;
    public final EditText $this_setDisplayKeyboardWhenGettingFocus;
    /**
     * A shared holder: the token is read from it when this runs, not when the request was made.
     */
    public final Ref.ObjectRef $hideWindowToken;

    public EditTextBindingAdapterKt$setDisplayKeyboardWhenGettingFocus$1$request$1(boolean hasFocus, EditText editText, Ref.ObjectRef hideWindowToken) {
        this.$hasFocus = hasFocus;
        this.$this_setDisplayKeyboardWhenGettingFocus = editText;
        this.$hideWindowToken = hideWindowToken;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // A later focus change has replaced this request.
        if (EditTextBindingAdapterKt.focusRequest != this) {
            return;
        }
        EditText editText = this.$this_setDisplayKeyboardWhenGettingFocus;
        // Without the input method service nothing is shown or hidden.
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        if (this.$hasFocus) {
            // An implicit request, not one the user made explicitly.
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            // Hides by the token saved at the focus change; flag 0 hides it however it was shown.
            inputMethodManager.hideSoftInputFromWindow((IBinder) this.$hideWindowToken.element, 0);
        }
    }
}
