/*
 * Singleton ObjectEncoder for Token values, shared through INSTANCE.
 */
package app.proto;

import androidx.activity.h_2;
import androidx.recyclerview.widget.f_2;
import encoders.EncoderContext;
import encoders.ObjectEncoder;
import java.io.IOException;
import protoconfig.FieldConfigs;

public final class TokenEncoder implements ObjectEncoder {
    public static final TokenEncoder INSTANCE = new TokenEncoder();

    static {
        // Runs once, when the class is first initialized: ProtobufConfigImpl(1) goes through
        // h_2.h, then FieldConfigs.nextTag with 2, and the outer h_2.h result goes to f_2.h.
        f_2.h(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class, new ProtobufConfigImpl(1)), 2)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value that is not a Token fails here with ClassCastException.
        Token token = (Token) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
