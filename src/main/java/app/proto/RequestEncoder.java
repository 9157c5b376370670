/*
 * Singleton ObjectEncoder for Request values, shared through INSTANCE.
 */
package app.proto;

import androidx.activity.h_2;
import androidx.recyclerview.widget.f_2;
import encoders.EncoderContext;
import encoders.ObjectEncoder;
import java.io.IOException;
import protoconfig.FieldConfigs;

public final class RequestEncoder implements ObjectEncoder {
    public static final RequestEncoder INSTANCE = new RequestEncoder();

    static {
        // Runs once, when the class is first initialized: starts from ProtobufConfigImpl(1),
        // passes h_2.h results through FieldConfigs.nextTag with 2 and then 3, and hands the outer
        // result to f_2.h.
        f_2.h(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class, new ProtobufConfigImpl(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value that is not a Request, or a context that is not an EncoderContext, fails here
        // with ClassCastException.
        Request request = (Request) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
