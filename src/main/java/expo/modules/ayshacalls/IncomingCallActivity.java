/*
 * Builds the call screen in code from the intent extras id, callerName and avatar, with one button
 * for each choice. The avatar is fetched on a background thread and handed to a TaskRunnable on
 * the UI thread. Pressing a button stores the choice with the call id, silences the ringtone and
 * closes the screen.
 */
package expo.modules.ayshacalls;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import unnamed.AppActivity;
import unnamed.AppHelpers;
import unnamed.CallApi;
import unnamed.CallStore;
import unnamed.TaskRunnable;
import unnamed.VoipFcmService;

/**
 * The call screen: the caller's name and avatar, answer and decline. The choice is stored for
 * CallStore.takePendingAction and ends ringing.
 */
public final class IncomingCallActivity extends AppActivity {
    /**
     * Points to the most recently created screen and is replaced on every onCreate; being weak, it
     * does not keep a finished activity in memory.
     */
    public static WeakReference<IncomingCallActivity> activityRef;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityRef = new WeakReference<>(this);
        // A missing extra gives call id 0.
        long callId = getIntent().getLongExtra("id", 0L);
        String name = getIntent().getStringExtra("callerName");
        String avatar = getIntent().getStringExtra("avatar");
        ImageView avatarView = new ImageView(this);
        TextView nameView = new TextView(this);
        nameView.setText(name);
        nameView.setTextSize(28f);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(avatarView);
        layout.addView(nameView);
        layout.addView(choice(AppHelpers.getLabel(this, "answer", "Answer"), "answer", callId));
        layout.addView(choice(AppHelpers.getLabel(this, "decline", "Decline"), "decline", callId));
        setContentView(layout);
        // The download runs off the main thread because Android forbids network access there. A
        // 192-pixel bitmap, or the letter placeholder, is then posted back.
        new Thread(() -> runOnUiThread(new TaskRunnable(avatarView, 28, CallApi.loadBitmap(avatar, 192, name)))).start();
    }

    private Button choice(String label, String action, long callId) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(v -> {
            // Saved before finish, so the choice outlives the screen.
            CallStore.savePendingAction(this, action, callId);
            VoipFcmService.stopRinging(this);
            finish();
        });
        return button;
    }
}
