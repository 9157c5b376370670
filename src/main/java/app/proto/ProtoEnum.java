package app.proto;

/**
 * An enum constant with a declared protobuf number, written in place of its ordinal.
 */
public interface ProtoEnum {
    /**
     * Written in place of ordinal(), so reordering the constants does not change what is encoded.
     */
    int getNumber();
}
