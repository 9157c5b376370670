// Stand-in for firebase-encoders' EncodingException (renamed package; unchecked here).
package encoders;

/**
 * Thrown when a value can't be encoded.
 */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
