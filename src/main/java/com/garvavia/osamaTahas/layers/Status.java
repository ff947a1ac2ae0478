/*
 * Holds two groups of integer codes: ServerCodes for request outcomes and Views for which screen
 * state to show.
 */
package com.garvavia.osamaTahas.layers;

public class Status {
    /**
     * The groups reuse numbers, and offline is 4 here but 2 in Views, so codes from the two groups
     * must not be mixed.
     */
    public class ServerCodes {
        public static final int loading = -1;
        public static final int failed = 0;
        public static final int success = 1;
        public static final int unauthenticated = 2;
        public static final int error = 3;
        public static final int offline = 4;
    }

    public class Views {
        public static final int view = 0;
        public static final int empty = 1;
        public static final int offline = 2;
        public static final int error = 3;
        public static final int None = 4;
        public static final int loading = 5;

    }
}
