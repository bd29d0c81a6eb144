/*
 * Groups callback interfaces; the private constructor means it is never instantiated.
 */
package com.pritania.util;

/**
 * Callbacks of the media link resolver.
 */
public final class Callbacks {
    private Callbacks() {
    }

    /** Takes the JSON text a link's page answers and turns its qualities into links. */
    public interface EventCallback {
        void parseQualities(Object json);
    }
}
