package telretor;

import bl.d_2;

import dl.e_2;
import dl.i_2;

import do_.e0_2;

import kl.p_2;

import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog;

import xk.l_2;
import xk.r_2;

/* compiled from: YLTelreTorDialog.kt */
@e_2(c = "li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog$closeDialog$2", f = "YLTelreTorDialog.kt", l = {}, m = "invokeSuspend")
public final class CloseDialogContinuation extends i_2 implements p_2 {
    public final boolean $hideKeyboardNeeded;
    public final YLTelreTorDialog this$0;

    // Captures the dialog and the keyboard flag so each run applies the value given when the close
    // was requested.
    public CloseDialogContinuation(YLTelreTorDialog dialog, boolean hideKeyboardNeeded, d_2 continuation) {
        super(2, continuation);
        this.$hideKeyboardNeeded = hideKeyboardNeeded;
        this.this$0 = dialog;
    }

    @Override
    public final d_2<r_2> create(Object obj, d_2<?> continuation) {
        return (d_2) new CloseDialogContinuation(this.this$0, this.$hideKeyboardNeeded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Every invocation builds a fresh copy through create, so no run shares state with
        // another.
        return ((CloseDialogContinuation) (Object) create((e0_2) obj, (d_2) continuation)).invokeSuspend(r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        l_2.b(obj);
        // The flag is stored on the dialog before dismiss() so anything the dismissal runs sees
        // this call's value.
        this.this$0.hideKeyboardNeeded = this.$hideKeyboardNeeded;
        this.this$0.dismiss();
        return r_2.a;
    }
}
