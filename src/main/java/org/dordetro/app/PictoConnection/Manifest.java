package org.dordetro.app.PictoConnection;

/** Manifest class to aid in referencing permissions in code safely.
 */
public final class Manifest {

    /** The permission to receive C2D push messages */
    public static final class permission {
        /**
         * The string must match the permission name declared for C2D messages, or the checks
         * against it fail.
         */
        public static final String C2D_MESSAGE = "org.dordetro.app.PictoConnection.permission.C2D_MESSAGE";
    }
}
