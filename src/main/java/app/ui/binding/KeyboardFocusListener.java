/*
 * Focus listener for an EditText that defers a focus-dependent request by 10 ms and then forwards
 * the event to an optional chained listener. The request is built from the focus flag, the
 * EditText and a shared window-token holder.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;

import li.yapp.sdk.core.presentation.view.util.binding.EditTextBindingAdapterKt;
import li.yapp.sdk.core.presentation.view.util.binding.EditTextBindingAdapterKt$setDisplayKeyboardWhenGettingFocus$1$request$1;

import kotlin.jvm.internal.Ref;

public final class KeyboardFocusListener implements View.OnFocusChangeListener {
    public final EditText $this_setDisplayKeyboardWhenGettingFocus;
    public final Ref.ObjectRef $hideWindowToken;
    public final View.OnFocusChangeListener $this_setChainedFocusChangeListener;

    public KeyboardFocusListener(Ref.ObjectRef $hideWindowToken, EditText $this_setDisplayKeyboardWhenGettingFocus, View.OnFocusChangeListener $this_setChainedFocusChangeListener) {
        this.$hideWindowToken = $hideWindowToken;
        this.$this_setDisplayKeyboardWhenGettingFocus = $this_setDisplayKeyboardWhenGettingFocus;
        this.$this_setChainedFocusChangeListener = $this_setChainedFocusChangeListener;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        final Ref.ObjectRef hideWindowToken = this.$hideWindowToken;
        final EditText editText = this.$this_setDisplayKeyboardWhenGettingFocus;
        final EditTextBindingAdapterKt$setDisplayKeyboardWhenGettingFocus$1$request$1 request = new EditTextBindingAdapterKt$setDisplayKeyboardWhenGettingFocus$1$request$1(hasFocus, editText, hideWindowToken);
        // The token is stored in the shared Ref before posting, so the request, which holds the
        // same Ref, reads the token captured at focus time.
        hideWindowToken.element = editText.getWindowToken();
        // A single static slot, so each focus change overwrites the previously recorded request.
        EditTextBindingAdapterKt.focusRequest = request;
        editText.postDelayed(request, 10L);
        View.OnFocusChangeListener onFocusChangeListener = this.$this_setChainedFocusChangeListener;
        // The chained listener is optional; when it is null, only the deferred request runs.
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(view, hasFocus);
        }
    }
}
