/*
 * Singleton ObjectEncoder for Settings values, shared through INSTANCE.
 */
package app.proto;

import androidx.activity.h_2;
import androidx.recyclerview.widget.f_2;
import encoders.EncoderContext;
import encoders.ObjectEncoder;
import java.io.IOException;
import protoconfig.FieldConfigs;

public final class SettingsEncoder implements ObjectEncoder {
    public static final SettingsEncoder INSTANCE = new SettingsEncoder();

    static {
        // Runs once, when the class is first initialized: starts from ProtobufConfigImpl(1) and
        // passes each h_2.h result through FieldConfigs.nextTag with 2 up to 8 in turn, innermost
        // first, so the innermost call carries 2 and the outermost 8, then hands the result to
        // f_2.h.
        f_2.h(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class,
                FieldConfigs.nextTag(h_2.h(ProtobufConfig.class, new ProtobufConfigImpl(1)), 2)), 3)), 4)), 5)),
                6)), 7)), 8)));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // A value that is not a Settings, or a context that is not an EncoderContext, fails here
        // with ClassCastException.
        Settings settings = (Settings) obj;
        EncoderContext context = (EncoderContext) obj2;
        throw null;
    }
}
