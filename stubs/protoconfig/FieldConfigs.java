// Stand-in for the shortened protobuf field-config chain used by the generated message encoders.
package protoconfig;

import app.proto.ProtobufConfig;
import app.proto.ProtobufConfigImpl;
import java.util.Map;

public final class FieldConfigs {
    private FieldConfigs() {
    }

    /**
     * Returns the config for the field after the one holding {@code previous}, at {@code tag}.
     */
    public static ProtobufConfig nextTag(Map previous, int tag) {
        return new ProtobufConfigImpl(tag);
    }
}
