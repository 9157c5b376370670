/*
 * Singleton ObjectEncoder for Response values, shared through INSTANCE.
 */
package app.proto;

import androidx.activity.h_2;
import androidx.recyclerview.widget.f_2;
import encoders.EncoderContext;
import encoders.ObjectEncoder;
import java.io.IOException;
import protoconfig.FieldConfigs;

public final class ResponseEncoder implements ObjectEncoder {
    public static final ResponseEncoder INSTANCE = new ResponseEncoder();

    static {
        // Runs once, when the class is first initialized: starts from ProtobufConfigImpl(1) and
        // passes each h_2.h result through FieldConfigs.nextTag with 2, 3, 4 and 5 in turn,
        // innermost first, then hands the outermost result to f_2.h.
        f_2.h(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class, new ProtobufConfigImpl(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value that is not a Response, or a context that is not an EncoderContext, fails here
        // with ClassCastException.
        Response response = (Response) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
