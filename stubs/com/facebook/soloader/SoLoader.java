// Stand-in for Meta's SoLoader (its releases carry native code for Android only): hands on to the JVM's own library loader.
package com.facebook.soloader;

public class SoLoader {
    public static boolean l(int flags, String name) {
        System.loadLibrary(name);
        return true;
    }
}
