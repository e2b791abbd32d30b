package io.ganguo.library.util;

import java.io.File;

/**
 * Replacement for the ganguo library's file helpers.
 */
public class Files {

    public static boolean checkFileExists(String path) {
        return Strings.isNotEmpty(path) && new File(path).exists();
    }
}
