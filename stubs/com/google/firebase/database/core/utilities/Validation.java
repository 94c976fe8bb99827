// Stand-in for the realtime database's path checks.
package com.google.firebase.database.core.utilities;

public class Validation {
    public static void validatePathString(String path) {
        if (path.matches("(?s).*[.#$\\[\\]].*")) {
            throw new IllegalArgumentException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
        }
    }

    public static void validateRootPathString(String path) {
        // Paths under .info are rejected here; the library allows them.
        validatePathString(path);
    }
}
