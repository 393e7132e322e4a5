/*
 * Reads strings from a private SharedPreferences file, taking the store's lock for each read; a
 * missing key yields null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

public final class SignInPreferenceStore {

    /**
     * Static lock paired with the static instance slot below.
     */
    public static final ReentrantLock instanceLock;
    public static SignInPreferenceStore instance;

    /**
     * Per-store lock serializing reads through this store.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final SharedPreferences prefs;

    static {
        instanceLock = new ReentrantLock();
    }

    public SignInPreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public final String readString(String str) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            return this.prefs.getString(str, null);
        } finally {
            lock.unlock();
        }
    }
}
