// Stand-in for kotlinx-coroutines' cancellable continuation (renamed async.CancellableContinuationImpl,
// the resume mode first): kotlinx's own.
package async;

import kotlin.coroutines.Continuation;

public class CancellableContinuationImpl<T> extends kotlinx.coroutines.CancellableContinuationImpl<T> {
    public CancellableContinuationImpl(int resumeMode, Continuation<? super T> delegate) {
        super(delegate, resumeMode);
    }
}
