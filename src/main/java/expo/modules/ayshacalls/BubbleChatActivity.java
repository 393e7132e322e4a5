/*
 * Opens a WebView with JavaScript enabled and works out the chat address from the stored session.
 * It then posts a TaskRunnable carrying that address, or null, to the UI thread.
 * showStatusFallback replaces the whole content with a centred text.
 */
package expo.modules.ayshacalls;

import android.os.Bundle;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.TextView;

import unnamed.AppActivity;
import unnamed.AppHelpers;
import unnamed.Session;
import unnamed.StringsExt;
import unnamed.TaskRunnable;

/**
 * Shows the session's chat page (chatLink, else apiBase + chatPath), or a status text when there
 * is none.
 */
public final class BubbleChatActivity extends AppActivity {
    // Padding of the status text, in pixels.
    public static final int STATUS_PADDING = 48;

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        setContentView(webView);
        Session session = AppHelpers.loadSession(this);
        String url = null;
        if (session != null) {
            // chatLink wins when it is not blank. Otherwise a blank chatPath gives null, and any
            // other chatPath is appended to apiBase with no separator added, so apiBase "A" and
            // chatPath "/c" give "A/c".
            url = !StringsExt.isBlank(session.chatLink) ? session.chatLink : StringsExt.isBlank(session.chatPath) ? null : session.apiBase + session.chatPath;
        }
        runOnUiThread(new TaskRunnable(url, 10, this));
    }

    public void showStatusFallback() {
        TextView status = new TextView(this);
        status.setGravity(Gravity.CENTER);
        status.setPadding(STATUS_PADDING, STATUS_PADDING, STATUS_PADDING, STATUS_PADDING);
        status.setText(AppHelpers.getLabel(this, "chatUnavailable", "Chat is not available"));
        setContentView(status);
    }
}
