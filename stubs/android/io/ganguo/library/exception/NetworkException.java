package io.ganguo.library.exception;

/**
 * Replacement for the ganguo library's network failure: wraps the cause, whose text is the message.
 */
public class NetworkException extends Exception {

    public NetworkException(Throwable cause) {
        super(cause);
    }
}
