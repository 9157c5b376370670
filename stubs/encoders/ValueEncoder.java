// Stand-in for firebase-encoders' ValueEncoder (renamed package).
package encoders;

/**
 * Encodes an object as a single value in place of the field it belongs to.
 */
public interface ValueEncoder extends Encoder {
}
