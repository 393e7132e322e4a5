// Stand-in for React Native's ReactApplicationContext (react-android is not served on Maven Central): the application context that the Expo host hands to modules.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
    public ReactApplicationContext(Context base) {
        super(base);
    }
}
