package app.proto;

/**
 * Protobuf settings of a field, kept among the field's properties; the tag sits in
 * {@link ProtobufConfigImpl}.
 */
public interface ProtobufConfig {
}
