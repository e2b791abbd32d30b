package io.ganguo.library.util.log;

/**
 * Replacement for the ganguo library's logger factory.
 */
public class LoggerFactory {

    public static Logger getLogger(Class<?> cls) {
        return new Logger(cls.getSimpleName());
    }
}
