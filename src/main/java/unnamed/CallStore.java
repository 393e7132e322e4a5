/*
 * Keeps everything in one private SharedPreferences file: the encrypted token, the session JSON,
 * the labels JSON and a one-shot pending choice. Every write uses apply, so changes reach memory
 * at once and disk later.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import javax.crypto.Cipher;

import org.json.JSONObject;

/**
 * Writes what AppHelpers.loadSession and getLabel read, and keeps the call screen's choice until
 * the app takes it.
 */
public final class CallStore {

    /**
     * The token is kept only as "<iv>:<ciphertext>" (Base64, NO_WRAP), encrypted with the keystore
     * key. apiBase, chatPath and chatLink come from texts, which are also kept as the labels.
     */
    public static void saveSession(Context context, String sessid, String userId, String userName, String channelName, Map<String, String> texts) throws Exception {
        // No IV is supplied, so init generates a fresh random one. It is read back with getIV and
        // stored before the colon so decryption can reuse it.
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, AppHelpers.getOrCreateSecretKey());
        byte[] encrypted = cipher.doFinal(sessid.getBytes(StandardCharsets.UTF_8));
        String token = Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":" + Base64.encodeToString(encrypted, Base64.NO_WRAP);
        // A key missing from texts arrives as null, and JSONObject.put then leaves that key out
        // instead of storing null.
        JSONObject session = new JSONObject()
                .put("apiBase", texts.get("apiBase"))
                .put("chatPath", texts.get("chatPath"))
                .put("chatLink", texts.get("chatLink"))
                .put("userId", userId)
                .put("userName", userName)
                .put("channelName", channelName);
        prefs(context).edit()
                .putString("token", token)
                .putString("session", session.toString())
                .putString("labels", new JSONObject(texts).toString())
                .apply();
    }

    public static void clearSession(Context context) {
        // The pending choice and the chat histories survive this.
        prefs(context).edit().remove("token").remove("session").remove("labels").apply();
    }

    /**
     * Synchronized with takePendingAction, so within one process a save and a take never
     * interleave.
     */
    public static synchronized void savePendingAction(Context context, String action, long callId) {
        prefs(context).edit().putString("pending_action", action).putLong("pending_call", callId).apply();
    }

    /**
     * Gives the stored choice once, as {action, callId}; null when there is none.
     */
    public static synchronized Map<String, Object> takePendingAction(Context context) {
        SharedPreferences prefs = prefs(context);
        String action = prefs.getString("pending_action", null);
        if (action == null) {
            return null;
        }
        // A missing call id reads as 0; Map.of returns an immutable map.
        Map<String, Object> pending = Map.of("action", action, "callId", prefs.getLong("pending_call", 0L));
        // Removing the entries right after reading them makes the choice one-shot; a second take
        // returns null.
        prefs.edit().remove("pending_action").remove("pending_call").apply();
        return pending;
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("acme_dialer", Context.MODE_PRIVATE);
    }
}
