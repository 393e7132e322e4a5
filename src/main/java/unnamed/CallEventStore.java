package unnamed;

import android.content.Context;

public final class CallEventStore {
    /**
     * Drops the chat history that AppHelpers.appendChatMessage keeps for the user.
     */
    public static void clearMissedChat(Context context, long userId) {
        CallStore.prefs(context).edit().remove("chat_" + userId).apply();
    }
}
