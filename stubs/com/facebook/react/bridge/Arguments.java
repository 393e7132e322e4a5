// Stand-in for React Native's Arguments (react-android is not served on Maven Central): makes bridge arrays.
package com.facebook.react.bridge;

public class Arguments {
    public static WritableArray createArray() {
        return new WritableArray();
    }
}
