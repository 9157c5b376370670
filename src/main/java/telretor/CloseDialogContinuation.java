/*
 * Runs as a coroutine body that copies the captured hideKeyboardNeeded flag onto the
 * YLTelreTorDialog and then dismisses it, finishing in one step with no suspension point. create
 * makes a fresh copy bound to a new continuation. invoke creates that copy and runs it at once
 * with Unit as input.
 */
package telretor;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog;

/* compiled from: YLTelreTorDialog.kt */
@DebugMetadata(c = "li.yapp.sdk.features.telretor.view.dialog.YLTelreTorDialog$closeDialog$2", f = "YLTelreTorDialog.kt", l = {}, m = "invokeSuspend")
public final class CloseDialogContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $hideKeyboardNeeded;
    public final YLTelreTorDialog this$0;

    public CloseDialogContinuation(YLTelreTorDialog dialog, boolean hideKeyboardNeeded, Continuation continuation) {
        super(2, continuation);
        this.$hideKeyboardNeeded = hideKeyboardNeeded;
        this.this$0 = dialog;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each copy carries the same dialog and flag, so restarting the body repeats exactly the
        // same close.
        return (Continuation) new CloseDialogContinuation(this.this$0, this.$hideKeyboardNeeded, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument must be a CoroutineScope or the cast throws, though the body never
        // uses it.
        return ((CloseDialogContinuation) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // An incoming failed result is rethrown here before the dialog is touched.
        ResultKt.throwOnFailure(obj);
        // The flag is set before dismiss, so anything dismiss triggers reads the new value.
        this.this$0.hideKeyboardNeeded = this.$hideKeyboardNeeded;
        this.this$0.dismiss();
        return Unit.INSTANCE;
    }
}
