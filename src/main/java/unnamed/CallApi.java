/*
 * Talks to the server named in the stored session and renders avatars. request builds the full
 * address from apiBase, authenticates with the stored token and turns the reply into an
 * HttpResult. loadBitmap returns either the scaled remote image or a drawn initial. Both may do
 * network I/O, which Android forbids on the main thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public final class CallApi {

    /**
     * Sends the request to the session's apiBase + path with its token. Null when there is no
     * session or no answer.
     */
    public static HttpResult request(Context context, String method, String path, String body) {
        Session session = AppHelpers.loadSession(context);
        if (session == null) {
            return null;
        }
        try {
            // path is appended with no separator added.
            HttpURLConnection connection = (HttpURLConnection) new URL(session.apiBase + path).openConnection();
            // Connecting and reading get ten seconds each; a timeout is an IOException and yields
            // null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod(method);
            connection.setRequestProperty("Authorization", "Bearer " + session.token);
            // A null body sends no payload and no Content-Type; any other body goes out as UTF-8
            // JSON.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            // Replies with status 400 or above carry their text in the error stream, which can be
            // null. The text then stays empty, so a 404 returns HttpResult(404, "") rather than
            // null.
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            String text = "";
            if (in != null) {
                try (InputStream stream = in) {
                    text = new String(stream.readAllBytes(), StandardCharsets.UTF_8);
                }
            }
            connection.disconnect();
            return new HttpResult(status, text);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The image at url scaled to size; when there is none or it can't be loaded, a circle with the
     * first letter of name.
     */
    public static Bitmap loadBitmap(String url, int size, String name) {
        if (url != null && !StringsExt.isBlank(url)) {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap image = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data that is not an image, which also falls
                // through to the placeholder.
                if (image != null) {
                    return Bitmap.createScaledBitmap(image, size, size, true);
                }
            } catch (IOException e) {
                // Falls back to the placeholder.
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFF3F51B5);
        // The circle fills the square. For size 192 the centre is 96,96 and the radius 96, and the
        // text size is 96.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(size / 2f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Takes the first character after trimming, upper-cased in the root locale; a null or
        // blank name gives "?".
        String letter = name == null || StringsExt.isBlank(name) ? "?" : name.trim().substring(0, 1).toUpperCase(Locale.ROOT);
        // ascent is negative, so subtracting half of descent + ascent moves the baseline down and
        // centres the glyph vertically.
        canvas.drawText(letter, size / 2f, size / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
        return bitmap;
    }
}
