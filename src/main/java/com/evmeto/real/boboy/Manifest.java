/*
 * Holds the package's custom permission name as a string constant.
 */
package com.evmeto.real.boboy;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.evmeto.real.boboy.permission.C2D_MESSAGE";
    }
}
