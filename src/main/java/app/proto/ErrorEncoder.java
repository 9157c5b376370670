/*
 * Singleton ObjectEncoder for ErrorDetails values, shared through INSTANCE.
 */
package app.proto;

import androidx.activity.h_2;
import androidx.recyclerview.widget.f_2;
import encoders.EncoderContext;
import encoders.ObjectEncoder;
import java.io.IOException;

public final class ErrorEncoder implements ObjectEncoder {
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    static {
        // Runs once, when the class is first initialized, passing ProtobufConfigImpl(1) under
        // ProtobufConfig.class to h_2.h and that result to f_2.h, with no nextTag step.
        f_2.h(h_2.h(ProtobufConfig.class, new ProtobufConfigImpl(1)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value that is not an ErrorDetails fails here with ClassCastException.
        ErrorDetails errorDetails = (ErrorDetails) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
