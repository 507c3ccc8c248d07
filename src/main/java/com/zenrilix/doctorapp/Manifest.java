/*
 * Holds the app's custom permission names as string constants, each prefixed with the package
 * name. Code can then refer to the push and messaging permissions by field instead of repeating
 * the literal strings.
 */
package com.zenrilix.doctorapp;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.zenrilix.doctorapp.permission.C2D_MESSAGE";
        public static final String MESSAGE = "com.zenrilix.doctorapp.push.permission.MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.zenrilix.doctorapp.permission.MIPUSH_RECEIVE";
        public static final String PROCESS_PUSH_MSG = "com.zenrilix.doctorapp.permission.PROCESS_PUSH_MSG";
        public static final String PUSH_PROVIDER = "com.zenrilix.doctorapp.permission.PUSH_PROVIDER";
        public static final String PUSH_WRITE_PROVIDER = "com.zenrilix.doctorapp.permission.PUSH_WRITE_PROVIDER";
    }
}
