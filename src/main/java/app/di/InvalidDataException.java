/*
 * Signals malformed input as an IOException that carries only a message.
 */
package app.di;

import java.io.IOException;

public final class InvalidDataException extends IOException {
    public InvalidDataException(String message) {
        super(message);
    }
}
