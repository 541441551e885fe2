/*
 * Holds one permission-name string constant, nested under a permission class.
 */
package com.video.stream;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.example.videoapp.permission.C2D_MESSAGE";
    }
}
