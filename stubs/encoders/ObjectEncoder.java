// Stand-in for firebase-encoders' ObjectEncoder (renamed package).
package encoders;

/**
 * Encodes an object as a message of fields, written through an {@link EncoderContext}.
 */
public interface ObjectEncoder extends Encoder {
}
