package atom;

import bl.d_2;

import dl.c_2;
import dl.e_2;

import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;

/* compiled from: AtomViewModel.kt */
@e_2(c = "li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel", f = "AtomViewModel.kt", l = {175, 176, 179, 182, 196, 216}, m = "loadViewHierarchy")
public final class LoadViewHierarchyContinuation extends c_2 {
    public AtomViewModel L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final AtomViewModel this$0;

    public LoadViewHierarchyContinuation(AtomViewModel atomViewModel, d_2<? super LoadViewHierarchyContinuation> continuation) {
        super((d_2) continuation);
        this.this$0 = atomViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return AtomViewModel._access$loadViewHierarchy(this.this$0, this);
    }
}
