package li.yapp.sdk.core.presentation.view.util.binding;

/**
 * File facade of the EditText binding adapters: the state they share.
 */
public final class EditTextBindingAdapterKt {
    /**
     * The most recent keyboard request; an earlier request that finds itself replaced does
     * nothing when it runs.
     */
    public static Runnable focusRequest;

    /**
     * Not instantiable; only the static field is used.
     */
    private EditTextBindingAdapterKt() {
    }
}
