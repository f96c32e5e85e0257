/*
 * Holds one permission name constant, C2D_MESSAGE, set inside this app's package namespace.
 */
package com.elrarix.arunachal;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.elrarix.arunachal.permission.C2D_MESSAGE";
    }
}
