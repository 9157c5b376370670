/*
 * Lets a Kotlin function observe LiveData; each value is passed to it unchanged.
 */
package li.yapp.sdk.features.barcode.presentation.view.composable;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/** A LiveData observer handing each value to a function. */
public final class BarcodeReaderScreenKt$ObserverAdapter implements Observer<Object> {
    private final Function1<Object, ?> function;

    @SuppressWarnings("unchecked")
    public BarcodeReaderScreenKt$ObserverAdapter(Function1<?, ?> function) {
        // The cast is unchecked: observed values must fit the function's parameter type, or
        // invoking the function fails.
        this.function = (Function1<Object, ?>) function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
