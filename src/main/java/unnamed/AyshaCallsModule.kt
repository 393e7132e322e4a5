/*
 * Exposes native call handling to JavaScript as the Expo module "AyshaCalls", with each function
 * handing off to CallStore, CallEventStore or VoipFcmService. Every function reads reactContext
 * when it runs, so any call fails if no React context is attached. The module holds no state of
 * its own.
 */
package unnamed

import android.os.Build
import com.facebook.react.bridge.ReactApplicationContext
import expo.modules.kotlin.modules.Module
import expo.modules.kotlin.modules.ModuleDefinition

class AyshaCallsModule : Module() {

    /**
     * The getter runs on each access and throws IllegalStateException when appContext has no React
     * context, which the JavaScript caller sees as an error.
     */
    private val reactContext: ReactApplicationContext
        get() = appContext.reactContext ?: error("No Android context")

    override fun definition() = ModuleDefinition {
        Name("AyshaCalls")

        Function("setSession") { sessid: String, userId: String, userName: String, channelName: String, texts: Map<String, String> ->
            CallStore.saveSession(reactContext, sessid, userId, userName, channelName, texts)
        }
        Function("clearSession") {
            CallStore.clearSession(reactContext)
        }
        Function("takePendingAction") {
            CallStore.takePendingAction(reactContext)
        }
        Function("clearChat") { userId: Long ->
            CallEventStore.clearMissedChat(reactContext, userId)
        }
        Function("stopRinging") {
            VoipFcmService.stopRinging(reactContext)
        }
        Function("canUseFullScreenIntent") {
            // NotificationManager.canUseFullScreenIntent exists only from API 34, so older
            // versions report true without checking.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return@Function true
            val nm = reactContext.getSystemService(android.app.NotificationManager::class.java)
            nm.canUseFullScreenIntent()
        }
        Function("openFullScreenIntentSettings") {
            // The settings action for full-screen intents exists only from API 34, so older
            // versions do nothing and return null.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return@Function null
            val pkg = reactContext.packageName
            runCatching {
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // non-Activity context.
                reactContext.startActivity(
                    android.content.Intent(android.provider.Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT)
                        .setData(android.net.Uri.parse("package:$pkg"))
                        .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }.onFailure {
                // Fall back to the app's details screen if the dedicated settings page is unavailable
                runCatching {
                    reactContext.startActivity(
                        android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(android.net.Uri.parse("package:$pkg"))
                            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            }
            // Returns null whether or not a screen opened, because errors from both attempts are
            // swallowed.
            null
        }

        Function("voipToken") {
            // Always returns null on Android.
            null
        }

        Function("endNativeCall") {
            VoipFcmService.endCurrentCall(reactContext)
            CallStore.clearSession(reactContext)
        }
    }
}
