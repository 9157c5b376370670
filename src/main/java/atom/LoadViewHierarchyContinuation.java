/*
 * Holds the suspended state of AtomViewModel's loadViewHierarchy coroutine. label marks where to
 * resume, and L$0 and L$1 hold values kept across suspension points. invokeSuspend stores the
 * incoming result and re-enters loadViewHierarchy with this object.
 */
package atom;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;

/* compiled from: AtomViewModel.kt */
@DebugMetadata(c = "li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel", f = "AtomViewModel.kt", l = {175, 176, 179, 182, 196, 216}, m = "loadViewHierarchy")
public final class LoadViewHierarchyContinuation extends ContinuationImpl {
    public AtomViewModel L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final AtomViewModel this$0;

    public LoadViewHierarchyContinuation(AtomViewModel atomViewModel, Continuation<? super LoadViewHierarchyContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = atomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label flags this call as a resumption, while the resume point in
        // the lower bits stays as it was.
        this.label |= Integer.MIN_VALUE;
        return AtomViewModel._access$loadViewHierarchy(this.this$0, this);
    }
}
