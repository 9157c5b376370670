package app.proto;

/**
 * A field's protobuf config holding its tag (field number).
 */
public final class ProtobufConfigImpl implements ProtobufConfig {
    public final int tag;

    public ProtobufConfigImpl(int tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        // For example, tag 3 prints as ProtobufConfig(tag=3).
        return "ProtobufConfig(tag=" + tag + ")";
    }
}
