/*
 * Groups unrelated helpers in one final class. Static utilities percent-encode and decode URL
 * text, split and rebuild query strings, parse Content-Range headers, decode base64 image data
 * URLs and delete atomic spans around an editor cursor. The app's private preferences file backs
 * three features: a rolling six-message chat history per chat id, label overrides, and a session
 * whose token is AES-GCM encrypted with a key held in the Android keystore, so loadSession relies
 * on getOrCreateSecretKey. The interface methods branch on the kind field, so the preset constant
 * a caller holds decides, for example, what toNative returns.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.security.keystore.KeyGenParameterSpec;
import android.text.Editable;
import android.text.Selection;
import android.util.Base64;
import android.view.View;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.soloader.SoLoader;

import expo.modules.kotlin.records.Record;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serves nine interfaces; the kind passed at construction picks the branch taken in
 * getReturnType and toNative, while the other interface methods ignore it.
 */
public final class AppHelpers implements LibraryLoader, DensityProvider, DependencyFactory, ClassReference, WindowMetricsProvider, InsetsPaddingListener, SubtitleDecoderProvider, NativeValueConverter, TrackOutputSink {
    /**
     * Set lazily by getInstance to a kind-0 object; it is public, so code outside getInstance can
     * also replace it.
     */
    public static AppHelpers instance;
    public static final AppHelpers TYPE_TWO = new AppHelpers(2);
    public static final AppHelpers TYPE_THREE = new AppHelpers(3);
    /**
     * Kind 4: getReturnType reports ARRAY_BUFFER and toNative returns its argument unchanged.
     */
    public static final AppHelpers ARRAY_BUFFER_CONVERTER = new AppHelpers(4);
    /**
     * Kind 5: toNative turns a float[] into a bridge array of doubles.
     */
    public static final AppHelpers FLOAT_ARRAY_CONVERTER = new AppHelpers(5);
    public static final AppHelpers TYPE_SIX = new AppHelpers(6);
    public static final AppHelpers TYPE_SEVEN = new AppHelpers(7);
    public static final AppHelpers TYPE_EIGHT = new AppHelpers(8);
    public static final AppHelpers TYPE_TEN = new AppHelpers(10);
    public static final AppHelpers TYPE_ELEVEN = new AppHelpers(11);

    // Selects which behaviour the shared interface methods provide.
    public final int kind;

    public AppHelpers(int type) {
        this.kind = type;
    }

    @Override
    public void finishTracks() {
        throw new UnsupportedOperationException();
    }

    /**
     * Integer.MAX_VALUE acts as an "unset" marker and becomes the empty string, matching
     * parseContentRange's use of MAX_VALUE for an open end; 42 becomes "42".
     */
    public static final String formatOptionalInt(int value) {
        return value == Integer.MAX_VALUE ? "" : String.valueOf(value);
    }

    /**
     * Keeps a rolling history of at most six messages per chat: load, append, trim, save, and
     * return the saved list.
     */
    public static List appendChatMessage(Context context, long chatId, ChatMessage message) throws JSONException {
        String storageKey;
        context.getClass();
        SharedPreferences prefs = context.getSharedPreferences("acme_dialer", Context.MODE_PRIVATE);
        prefs.getClass();
        // One preference entry per chat, so chat 17 is stored under "chat_17".
        storageKey = "chat_" + chatId;
        String cached = prefs.getString(storageKey, null);
        // An empty entry, or one that fails to parse, starts the history from this empty list, so
        // the stored history is overwritten by a list that begins with the new message.
        Collection existing = EmptyItems.INSTANCE;
        if (cached != null) {
            try {
                JSONArray arr = new JSONArray(cached);
                StepRange range = RangeUtils.until(0, arr.length());
                ArrayList list = new ArrayList(CollectionUtils.sizeOf(range));
                Iterator it = range.iterator();
                while (((StepRangeIterator) it).hasNext) {
                    int i = ((StepRangeIterator) it).nextInt();
                    JSONObject obj = arr.getJSONObject(i);
                    String t = obj.getString("t");
                    t.getClass();
                    // Each stored object uses the short keys t (text), a (time) and m (sent by
                    // this user); a missing m reads as false.
                    list.add(new ChatMessage(t, obj.getLong("a"), obj.optBoolean("m")));
                }
                existing = list;
            } catch (Exception e) {
            }
        }
        List combined = ListUtils.plus(existing, message);
        // With six stored messages plus the new one, the combined seven lose the oldest, so the
        // list never grows past six.
        List last6 = ListUtils.takeLast(6, combined);
        JSONArray arr = new JSONArray();
        Iterator it = last6.iterator();
        while (it.hasNext()) {
            ChatMessage msg = (ChatMessage) it.next();
            arr.put(new JSONObject().put("t", msg.text).put("a", msg.time).put("m", msg.fromMe));
        }
        SharedPreferences prefs2 = context.getSharedPreferences("acme_dialer", Context.MODE_PRIVATE);
        prefs2.getClass();
        // apply() writes asynchronously, so the returned list is available before the write
        // reaches disk.
        prefs2.edit().putString(storageKey, arr.toString()).apply();
        return last6;
    }

    @Override
    public NativeReturnType getReturnType() {
        // Only kinds 4 and 5 have their own return types; every other kind, including the shared
        // instance, reports MAP, in step with toNative.
        switch (this.kind) {
            case 4:
                return NativeReturnType.ARRAY_BUFFER;
            case 5:
                return NativeReturnType.FLOAT_ARRAY;
            default:
                return NativeReturnType.MAP;
        }
    }

    /**
     * Percent-encodes input between pos and limit, skipping work when nothing needs changing. Bit 1
     * resets pos to 0, bit 2 sets limit to the length. Bits 8, 16, 32 and 64 each clear one of the
     * flags alreadyEncoded, strict, plusIsSpace and unicodeAllowed.
     */
    public static final String urlEncode(String input, int pos, int limit, String encodeSet, int mask) {
        // Bits of mask switch range defaults and encoding options.
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = input.length();
        }
        boolean alreadyEncoded = (mask & 8) == 0;
        boolean strict = (mask & 16) == 0;
        boolean plusIsSpace = (mask & 32) == 0;
        boolean unicodeAllowed = (mask & 64) == 0;
        // Fast pass: scan until the first code point that needs changing; if none does, the
        // substring is returned without building a buffer.
        int tempIndex = pos;
        while (tempIndex < limit) {
            int codePoint = Character.codePointAt(input, tempIndex);
            // A code point is kept as is when it is printable, ASCII or unicodeAllowed is set, not
            // listed in encodeSet, not a '%' that must be escaped and not a '+' under plusIsSpace.
            // While every code point passes, the substring is returned unchanged.
            if ((codePoint >= 32 && codePoint != 127 && (codePoint < 128 || unicodeAllowed)) && !StringsExt.contains(encodeSet, (char) codePoint) && (codePoint != 37 || (alreadyEncoded && (!strict || AppHelpers.isEscapedSequenceAt(tempIndex, limit, input)))) && (codePoint != 43 || !plusIsSpace)) {
                tempIndex += Character.charCount(codePoint);
                continue;
            }
            // Slow path: copy the unchanged prefix [pos, tempIndex) once, then rewrite from the
            // first code point that needs work.
            ByteBuilder out = new ByteBuilder();
            out.writeRange(pos, tempIndex, input);
            ByteBuilder escaped = null;
            int index = tempIndex;
            while (index < limit) {
                int c = Character.codePointAt(input, index);
                // With alreadyEncoded set, tab, line feed, form feed and carriage return are dropped.
                if (!alreadyEncoded || (c != 9 && c != 10 && c != 12 && c != 13)) {
                    if (c == 43 && plusIsSpace) {
                        // Under plusIsSpace, '+' stays literal when alreadyEncoded is set and
                        // becomes "%2B" otherwise.
                        out.writeString(alreadyEncoded ? "+" : "%2B");
                    } else if (c >= 32 && c != 127 && (c < 128 || unicodeAllowed) && !StringsExt.contains(encodeSet, (char) c) && (c != 37 || (alreadyEncoded && (!strict || AppHelpers.isEscapedSequenceAt(index, limit, input))))) {
                        out.writeCodePoint(c);
                    } else {
                        // The escape buffer is created on first use and drained after every code
                        // point, so it is reused empty for the next one.
                        if (escaped == null) {
                            escaped = new ByteBuilder();
                        }
                        escaped.writeCodePoint(c);
                        while (!escaped.exhausted()) {
                            // Masking with 255 turns the signed byte into 0..255; byte 0x2F
                            // becomes '%', DIGITS[2], DIGITS[15].
                            int b = escaped.readByte() & 255;
                            out.writeByte(37);
                            out.writeByte(HexChars.DIGITS[(b >> 4) & 15]);
                            out.writeByte(HexChars.DIGITS[b & 15]);
                        }
                    }
                }
                // Advances by one or two chars, so a surrogate pair is handled as one code point.
                index += Character.charCount(c);
            }
            return out.readString();
        }
        return input.substring(pos, limit);
    }

    /**
     * Acts only when the selection is a collapsed cursor and the lengths are not negative. It
     * works out the range to delete around the cursor; if any AtomicSpan touches that range, it
     * widens the range to cover each such span whole, deletes it inside a batch edit and returns
     * true. Otherwise nothing is deleted and it returns false.
     */
    public static final boolean deleteSpansAtCursor(EditorConnection connection, Editable editable, int beforeDeleteLength, int afterDeleteLength, boolean deleteByCharacterCodePoints) {
        if (editable != null && beforeDeleteLength >= 0 && afterDeleteLength >= 0) {
            int spanStart = 0;
            int spanEnd = 0;
            int deleteStart = Selection.getSelectionStart(editable);
            int deleteEnd = Selection.getSelectionEnd(editable);
            // An unknown selection (-1) or a real selection with start different from end leaves
            // the text unchanged.
            if (!(deleteStart == -1 || deleteEnd == -1 || deleteStart != deleteEnd)) {
                if (deleteByCharacterCodePoints) {
                    // Walk back over whole code points; an unpaired surrogate aborts.
                    spanStart = -1;
                    // Backward walk: a low surrogate sets inSurrogatePair and the next char back
                    // must be its high surrogate. In "a😀" with the cursor at 3 and one code point
                    // before, index 2 is low and index 1 is high, so spanStart becomes 1.
                    if (deleteStart >= 0 && editable.length() >= deleteStart) {
                        int codePointsRemaining = Math.max(beforeDeleteLength, 0);
                        int currentIndex = deleteStart;
                        boolean inSurrogatePair = false;
                        while (true) {
                            if (codePointsRemaining == 0) {
                                spanStart = currentIndex;
                                break;
                            }
                            currentIndex--;
                            if (currentIndex < 0) {
                                // Running off the start mid-pair leaves spanStart at -1, which
                                // makes the method return false.
                                if (!inSurrogatePair) {
                                    spanStart = 0;
                                }
                                break;
                            }
                            char codeUnit = editable.charAt(currentIndex);
                            if (inSurrogatePair) {
                                if (!Character.isHighSurrogate(codeUnit)) {
                                    break;
                                }
                                codePointsRemaining--;
                                inSurrogatePair = false;
                            } else if (!Character.isSurrogate(codeUnit)) {
                                codePointsRemaining--;
                            } else if (Character.isHighSurrogate(codeUnit)) {
                                break;
                            } else {
                                inSurrogatePair = true;
                            }
                        }
                    }
                    // Walk forward the same way.
                    spanEnd = -1;
                    int codePointsRemaining2 = Math.max(afterDeleteLength, 0);
                    int currentEndIndex = deleteEnd;
                    // Forward walk mirrors the backward one: a high surrogate must be followed by
                    // a low one, and a lone low surrogate stops the walk with spanEnd still -1.
                    if (currentEndIndex >= 0 && editable.length() >= currentEndIndex) {
                        boolean inSurrogatePair2 = false;
                        while (true) {
                            if (codePointsRemaining2 == 0) {
                                spanEnd = currentEndIndex;
                                break;
                            }
                            if (currentEndIndex >= editable.length()) {
                                if (!inSurrogatePair2) {
                                    spanEnd = editable.length();
                                }
                                break;
                            }
                            char codeUnit2 = editable.charAt(currentEndIndex);
                            if (inSurrogatePair2) {
                                if (!Character.isLowSurrogate(codeUnit2)) {
                                    break;
                                }
                                codePointsRemaining2--;
                                currentEndIndex++;
                                inSurrogatePair2 = false;
                            } else if (!Character.isSurrogate(codeUnit2)) {
                                codePointsRemaining2--;
                                currentEndIndex++;
                            } else if (Character.isLowSurrogate(codeUnit2)) {
                                break;
                            } else {
                                currentEndIndex++;
                                inSurrogatePair2 = true;
                            }
                        }
                    }
                    if (spanStart == -1 || spanEnd == -1) {
                        return false;
                    }
                    deleteStart = spanStart;
                    deleteEnd = spanEnd;
                } else {
                    // Code-unit mode only clamps: with the cursor at 5, two before, three after
                    // and length 6, the range is [3, 6].
                    deleteStart = Math.max(deleteStart - beforeDeleteLength, 0);
                    deleteEnd = Math.min(deleteEnd + afterDeleteLength, editable.length());
                }
                // Only spans of type AtomicSpan count; any other span inside the range does not
                // trigger a delete.
                AtomicSpan[] spans = editable.getSpans(deleteStart, deleteEnd, AtomicSpan.class);
                if (spans != null && spans.length > 0) {
                    int adjustedStart = deleteStart;
                    int adjustedEnd = deleteEnd;
                    for (AtomicSpan obj : spans) {
                        int spanActualStart = editable.getSpanStart(obj);
                        int spanActualEnd = editable.getSpanEnd(obj);
                        if (spanActualStart < adjustedStart) {
                            adjustedStart = spanActualStart;
                        }
                        if (spanActualEnd > adjustedEnd) {
                            adjustedEnd = spanActualEnd;
                        }
                    }
                    // Clamped again because a span can reach past the computed range, and delete
                    // needs indexes within 0..length.
                    int finalStart = Math.max(adjustedStart, 0);
                    int finalEnd = Math.min(adjustedEnd, editable.length());
                    // The batch edit groups the deletion into one edit for the connection.
                    connection.beginBatchEdit();
                    editable.delete(finalStart, finalEnd);
                    connection.endBatchEdit();
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Accepts only "data:image…;base64,<payload>". Each failed check is reported through
     * Errors.report, and if that returns, the method returns null. The payload is decoded with
     * Base64.DEFAULT into an in-memory stream.
     */
    public static final ByteArrayInputStream decodeImageDataUrl(String str) {
        if (!str.startsWith("data:image")) {
            Errors.report("Not a valid image data URL.");
            return null;
        }
        int indexOf = str.indexOf(',');
        if (indexOf == -1) {
            Errors.report("Missing comma in data URL.");
            return null;
        }
        // Only the header before the first comma is tested for the ";base64" ending; everything
        // after it is the payload.
        String substring = str.substring(0, indexOf);
        if (!substring.endsWith(";base64")) {
            Errors.report("Not a base64 image data URL.");
            return null;
        }
        byte[] decode = Base64.decode(str.substring(indexOf + 1), Base64.DEFAULT);
        return new ByteArrayInputStream(decode);
    }

    /**
     * Expects four tokens from SPLIT_PATTERN: "bytes", start, end and total. Returns null for a
     * null header, and the header text wrapped in IllegalArgumentException for any failed parse or
     * check, since NumberFormatException is an IllegalArgumentException.
     */
    public static final ContentRange parseContentRange(String str) {
        if (str == null) {
            return null;
        }
        try {
            Object value = ContentRange.SPLIT_PATTERN.getValue();
            value.getClass();
            Pattern pattern = (Pattern) value;
            String[] split = pattern.split(str);
            Checks.require(split.length == 4);
            Checks.require(Checks.areEqual(split[0], "bytes"));
            String str2 = split[1];
            str2.getClass();
            int parseInt = Integer.parseInt(str2);
            String str3 = split[2];
            str3.getClass();
            int parseInt2 = Integer.parseInt(str3);
            String str4 = split[3];
            str4.getClass();
            int parseInt3 = Integer.parseInt(str4);
            // Requires start < end < total strictly, so a range whose start equals its end fails
            // here.
            Checks.require(parseInt2 > parseInt);
            Checks.require(parseInt3 > parseInt2);
            // An end short of the last byte is kept: start 0, end 99, total 1000 gives (0, 99)
            // because 99 < 999. End 999 with total 1000 fails that test and gives (0, MAX_VALUE),
            // marking the range as running to the end.
            return parseInt2 < parseInt3 + -1 ? new ContentRange(parseInt, parseInt2) : new ContentRange(parseInt, Integer.MAX_VALUE);
        } catch (IllegalArgumentException e) {
            Object[] objArr = {str};
            String format = String.format(null, "Invalid Content-Range header value: \"%s\"", Arrays.copyOf(objArr, objArr.length));
            throw new IllegalArgumentException(format, e);
        }
    }

    /**
     * Synchronized on the class, so concurrent first calls create a single kind-0 object.
     */
    public static final synchronized AppHelpers getInstance() {
        if (instance == null) {
            instance = new AppHelpers(0);
        }
        return instance;
    }

    public static boolean isEscapedSequenceAt(int index, int end, String input) {
        // True only when '%' and two hex digits all lie before end: "%2F" at index 0 with end 3
        // passes, and "%2" does not.
        return index + 2 < end && input.charAt(index) == '%' && HexParsing.digitValue(input.charAt(index + 1)) != -1 && HexParsing.digitValue(input.charAt(index + 2)) != -1;
    }

    /**
     * Loads the Android keystore and returns the stored secret key under the session alias. If the
     * key is missing, or the entry is not a SecretKey, it generates an AES-256 key for GCM without
     * padding under that alias. Purpose 3 is encrypt plus decrypt.
     */
    public static final SecretKey getOrCreateSecretKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
        SecretKey entry = null;
        ks.load(null);
        Key entry1 = ks.getKey("acme_dialer_session", null);
        if (entry1 instanceof SecretKey) {
            entry = (SecretKey) entry1;
        }
        // A newly generated key cannot open a token sealed with an earlier key, so GCM decryption
        // in loadSession fails and returns null.
        if (entry != null) {
            return entry;
        }
        KeyGenerator kg = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        KeyGenParameterSpec spec = new KeyGenParameterSpec.Builder("acme_dialer_session", 3)
                .setBlockModes("GCM")
                .setEncryptionPaddings("NoPadding")
                .setKeySize(256)
                .build();
        kg.init(spec);
        SecretKey generateKey = kg.generateKey();
        return generateKey;
    }

    /**
     * Looks str up in the "labels" JSON object and falls back to str2. With labels
     * {"call":"Ring"}, getLabel(ctx, "call", "Call") gives "Ring"; a blank stored value, a missing
     * key, no labels entry or invalid JSON all give "Call".
     */
    public static final String getLabel(Context context, String str, String str2) {
        context.getClass();
        SharedPreferences p = context.getSharedPreferences("acme_dialer", Context.MODE_PRIVATE);
        p.getClass();
        String json = p.getString("labels", null);
        if (json != null) {
            try {
                String optString = new JSONObject(json).optString(str, str2);
                if (!StringsExt.isBlank(optString)) {
                    str2 = optString;
                }
            } catch (Exception ex) {
                return str2;
            }
        }
        return str2;
    }

    /**
     * Maps a class kind through the ordinal switch table to a modifier. Null, or an ordinal the
     * table does not map to 2, 3 or 4, gives FINAL.
     */
    public static final ClassModifier toClassModifier(ClassKind classKind) {
        int whenClassesMatched;
        if (classKind == null) {
            whenClassesMatched = -1;
        } else {
            whenClassesMatched = ClassKindSwitchMap.CASE_BY_ORDINAL[classKind.ordinal()];
        }
        ClassModifier classModifier = ClassModifier.FINAL;
        switch (whenClassesMatched) {
            case 1:
                return classModifier;
            case 2:
                return ClassModifier.OPEN;
            case 3:
                return ClassModifier.ABSTRACT;
            case 4:
                return ClassModifier.SEALED;
            default:
                return classModifier;
        }
    }

    /**
     * Mask bit 1 resets pos to 0, bit 2 sets limit to the length, and bit 4 clears plusIsSpace.
     * With mask 0, "a+b%20c" decodes to "a b c".
     */
    public static final String urlDecode(String input, int pos, int limit, int mask) {
        boolean needsDecoding;
        if ((mask & 1) != 0) {
            pos = 0;
        }
        if ((mask & 2) != 0) {
            limit = input.length();
        }
        boolean plusIsSpace = (mask & 4) == 0;
        int index = pos;
        // Fast scan: when no '%' or ('+' under plusIsSpace) appears in range, the substring is
        // returned without a buffer.
        while (true) {
            if (index >= limit) {
                needsDecoding = false;
                break;
            }
            char ch = input.charAt(index);
            if (ch == '%' || (ch == '+' && plusIsSpace)) {
                needsDecoding = true;
                break;
            } else {
                index++;
            }
        }
        if (!needsDecoding) {
            return input.substring(pos, limit);
        }
        ByteBuilder out = new ByteBuilder();
        out.writeRange(pos, index, input);
        while (index < limit) {
            int codePoint = Character.codePointAt(input, index);
            int secondDigit;
            // A '%' needs two more characters before limit; otherwise it is copied literally, as are
            // non-hex escapes.
            if (codePoint == 37 && (secondDigit = index + 2) < limit) {
                int high = HexParsing.digitValue(input.charAt(index + 1));
                int low = HexParsing.digitValue(input.charAt(secondDigit));
                if (high != -1 && low != -1) {
                    // Two hex digits make one byte: "%41" gives 0x41. The index then skips all
                    // three chars, since secondDigit + 1 points past the escape.
                    out.writeByte((high << 4) + low);
                    index = secondDigit + Character.charCount(codePoint);
                    continue;
                }
            } else if (codePoint == 43 && plusIsSpace) {
                out.writeByte(32);
                index++;
                continue;
            }
            // A '%' followed by non-hex chars falls through to here and is copied literally, so
            // "%zz" stays "%zz".
            out.writeCodePoint(codePoint);
            index += Character.charCount(codePoint);
        }
        return out.readString();
    }

    /**
     * Returns a Session only when both the "session" JSON and the encrypted "token" exist, the
     * token decrypts and apiBase is present; every other case returns null.
     */
    public static final Session loadSession(Context context) {
        context.getClass();
        SharedPreferences p = context.getSharedPreferences("acme_dialer", Context.MODE_PRIVATE);
        p.getClass();
        String json = p.getString("session", null);
        if (json != null) {
            SharedPreferences p2 = context.getSharedPreferences("acme_dialer", Context.MODE_PRIVATE);
            p2.getClass();
            String encToken = p2.getString("token", null);
            if (encToken != null) {
                String tk = null;
                try {
                    // Stored as "<iv>:<ciphertext>", both Base64.
                    List parts = StringsExt.split(encToken, new String[]{":"}, 2);
                    String iv = (String) parts.get(0);
                    String data = (String) parts.get(1);
                    Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
                    // Mode 2 is DECRYPT_MODE, 128 is the GCM tag length in bits, and Base64 flag 2
                    // is NO_WRAP, so the IV and data are expected in single-line form.
                    c.init(2, AppHelpers.getOrCreateSecretKey(), new GCMParameterSpec(128, Base64.decode(iv, 2)));
                    byte[] decryptedBytes = c.doFinal(Base64.decode(data, 2));
                    decryptedBytes.getClass();
                    // Any decryption failure, including a missing ':' that makes parts.get(1)
                    // fail, leaves tk null.
                    tk = new String(decryptedBytes, StandardCharsets.UTF_8);
                } catch (Exception ex) {
                }
                if (tk != null) {
                    try {
                        JSONObject obj = new JSONObject(json);
                        String s0 = obj.getString("apiBase");
                        s0.getClass();
                        // optString yields "" when chatPath or chatLink is missing, so only
                        // apiBase is required.
                        String optString = obj.optString("chatPath");
                        optString.getClass();
                        String optString2 = obj.optString("chatLink");
                        optString2.getClass();
                        return new Session(s0, tk, optString, optString2);
                    } catch (Exception ex2) {
                        return null;
                    }
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * Returns a flat list of alternating names and values, with null for a name that has no '='.
     * "a=1&b" gives [a, 1, b, null]. The loop runs while pos <= length, so "" gives ["", null] and
     * a trailing '&' adds another ["", null] pair.
     */
    public static final ArrayList parseQueryParams(String query) {
        ArrayList result = new ArrayList();
        int pos = 0;
        while (pos <= query.length()) {
            int ampIdx = StringsExt.indexOf(query, '&', pos, 4);
            if (ampIdx == -1) {
                ampIdx = query.length();
            }
            int eqIdx = StringsExt.indexOf(query, '=', pos, 4);
            // An '=' after the next '&' belongs to a later pair, so this pair has a name only.
            if (eqIdx == -1 || eqIdx > ampIdx) {
                String substring = query.substring(pos, ampIdx);
                result.add(substring);
                result.add(null);
            } else {
                String substring2 = query.substring(pos, eqIdx);
                result.add(substring2);
                String substring3 = query.substring(eqIdx + 1, ampIdx);
                result.add(substring3);
            }
            pos = ampIdx + 1;
        }
        return result;
    }

    /**
     * Inverse of parseQueryParams: expects an even-sized list of name and value pairs. [a, 1, b,
     * null] appends "a=1&b", and an empty list appends nothing.
     */
    public static final void appendQueryParams(StringBuilder sb, List list) {
        list.getClass();
        // Visits indexes 0, 2, 4 and so on; for size 4 the range runs from 0 to last 2.
        StepRange range = RangeUtils.step(2, RangeUtils.until(0, list.size()));
        int start = range.first;
        int end = range.last;
        int step = range.step;
        // An empty range, as from an empty list, leaves the builder unchanged.
        if ((step <= 0 || start > end) && (step >= 0 || end > start)) {
            return;
        }
        int stepValue = start;
        while (true) {
            String name = (String) list.get(stepValue);
            String value = (String) list.get(stepValue + 1);
            // '&' goes before each pair except the first, so no separator leads or trails.
            if (stepValue > 0) {
                sb.append('&');
            }
            sb.append(name);
            if (value != null) {
                sb.append('=');
                sb.append(value);
            }
            if (stepValue == end) {
                return;
            }
            stepValue += step;
        }
    }

    @Override
    public void attachListener(SeekIndex nativeView) {
        throw new UnsupportedOperationException();
    }

    @Override
    public TrackSink createTrack(int trackId, int type) {
        throw new UnsupportedOperationException();
    }

    /**
     * Kind 4 passes the value through. Kind 5 copies each float into a bridge array as a double.
     * Other kinds convert a Record to a map. A null value gives null in kinds 5 and default.
     */
    @Override
    public Object toNative(Object value) {
        switch (this.kind) {
            case 4:
                return value;
            case 5:
                float[] array = (float[]) value;
                if (array == null) {
                    return null;
                }
                WritableArray result = Arguments.createArray();
                for (float element : array) {
                    result.pushDouble(element);
                }
                return result;
            default:
                Record record = (Record) value;
                if (record != null) {
                    return RecordConverter.toMap(record, null);
                }
                return null;
        }
    }

    @Override
    public float getDisplayDensity(Activity activity) {
        return activity.getResources().getDisplayMetrics().density;
    }

    /**
     * True for the same nine MIME types createSubtitleDecoder accepts; any other type, including
     * null, gives false.
     */
    @Override
    public boolean isTextSubtitleMime(TrackFormat format) {
        String mimeType = format.mimeType;
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/vobsub") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
    }

    /**
     * Pairs the window bounds from the default BoundsCalculator with the density from the given
     * provider, so the caller decides how density is read.
     */
    @Override
    public ScreenMetrics computeSafeArea(Activity activity, DensityProvider cutoutStrategy) {
        WindowBounds cutouts;
        cutoutStrategy.getClass();
        BoundsCalculator cutoutInfo = BoundsCalculator.getDefault();
        Rect displayBounds = cutoutInfo.computeBounds(activity);
        cutouts = new WindowBounds(displayBounds);
        float density = cutoutStrategy.getDisplayDensity(activity);
        return new ScreenMetrics(cutouts, density);
    }

    /**
     * Flags 0 request a default load; the boolean result comes straight from SoLoader.
     */
    @Override
    public boolean loadNativeLibrary(String name) {
        return SoLoader.loadLibrary(name, 0);
    }

    /**
     * Looks up the Executor registered under ExecutorQualifier and wraps it; the lookup result is
     * assumed non-null.
     */
    @Override
    public Object provideExecutor(DependencyContainer deps) {
        Object executor = deps.get(new QualifiedType(ExecutorQualifier.class, Executor.class));
        executor.getClass();
        Executor executor2 = (Executor) executor;
        return new ExecutorWrapper(executor2);
    }

    /**
     * Chooses a cue parser by MIME type. Vobsub gets a decoder primed from the IDX header. A null
     * or unknown type is reported, and null is returned if Errors.report returns.
     */
    @Override
    public CueDecoder createSubtitleDecoder(TrackFormat format) {
        String mimeType = format.mimeType;
        List initData = format.initData;
        // The null check is needed because a switch on a null String throws.
        if (mimeType != null) {
            switch (mimeType) {
                case "application/dvbsubs":
                    return new DvbCueParser(initData);
                case "application/pgs":
                    return new PgsCueParser(26, (byte) 0);
                case "application/x-mp4-vtt":
                    return new Mp4VttCueParser();
                case "text/vtt":
                    return new VttCueParser(12);
                case "application/x-quicktime-tx3g":
                    return new Tx3gCueParser(initData);
                case "text/x-ssa":
                    return new SsaCueParser(initData);
                case "application/vobsub": {
                    VobsubCueParser decoder = new VobsubCueParser(0);
                    decoder.buffer = new ParsableBytes();
                    decoder.inflatedBuffer = new ParsableBytes();
                    VobsubCueState points = new VobsubCueState();
                    decoder.cueState = points;
                    // The first init data entry holds the IDX header text.
                    String headerStr = new String((byte[]) initData.get(0), StandardCharsets.UTF_8);
                    String str2 = headerStr.trim();
                    String[] lines = str2.split("\\r?\\n", -1);
                    for (String line : lines) {
                        String paletteStr = "palette: ";
                        if (line.startsWith(paletteStr)) {
                            int paletteLineIndex = "palette: ".length();
                            String palettePart = line.substring(paletteLineIndex);
                            String[] parts = palettePart.split(",", -1);
                            // "palette: 000000, ffffff" gives [0x000000, 0xffffff]. An entry that
                            // fails to parse becomes 0 with a warning. A later palette line
                            // replaces the whole array.
                            points.palette = new int[parts.length];
                            for (int i = 0; i < parts.length; i++) {
                                int[] palette = points.palette;
                                String colorStr = parts[i].trim();
                                int color;
                                try {
                                    color = Integer.parseInt(colorStr, 16);
                                } catch (RuntimeException ex) {
                                    String TAG = "VobsubParser";
                                    String message = "Parsing color failed";
                                    MediaLog.warnFailure(TAG, message, ex);
                                    color = 0;
                                }
                                palette[i] = color;
                            }
                        } else if (line.startsWith("size: ")) {
                            int sizeLineIndex = "size: ".length();
                            String sizePart = line.substring(sizeLineIndex);
                            // "size: 720x480" sets a 720 by 480 plane and hasPlane. Any other part
                            // count is logged and skipped, and a number that fails to parse leaves
                            // hasPlane false.
                            String[] sizeParts = sizePart.trim().split("x", -1);
                            switch (sizeParts.length) {
                                case 2:
                                    try {
                                        points.planeWidth = Integer.parseInt(sizeParts[0]);
                                        points.planeHeight = Integer.parseInt(sizeParts[1]);
                                        points.hasPlane = true;
                                    } catch (java.lang.RuntimeException ex) {
                                        MediaLog.warnFailure(
                                                "VobsubParser",
                                                "Parsing IDX failed",
                                                ex);
                                    }
                                    break;
                                default:
                                    String TAG = "VobsubParser";
                                    String message = "Ignoring malformed IDX size line: '" + line + "'";
                                    MediaLog.warn(TAG, message);
                            }
                        }
                    }
                    return decoder;
                }
                case "application/x-subrip":
                    return new SubripCueParser();
                case "application/ttml+xml":
                    return new TtmlCueParser();
            }
        }
        Errors.report("Unsupported MIME type: " + mimeType);
        return null;
    }

    /**
     * Adds the bottom and horizontal insets into the padding stored in initialPadding, applies the
     * result and passes the insets on unchanged. The stored values grow with each call, and the
     * top padding is never offset.
     */
    @Override
    public InsetValues applyWindowInsetsPadding(View view, InsetValues insets, PaddingState initialPadding) {
        int initialBottom = initialPadding.bottom;
        initialPadding.bottom = insets.bottom() + initialBottom;
        // In RTL the start edge takes the right inset; in LTR it takes the left: start 16 plus
        // left 10 gives 26.
        boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        int left = insets.left();
        int right = insets.right();
        int newStart = initialPadding.start += isRtl ? right : left;
        int newEnd = initialPadding.end += isRtl ? left : right;
        view.setPaddingRelative(newStart, initialPadding.top, newEnd, initialPadding.bottom);
        return insets;
    }

    /**
     * Returns 1 for SSA, WebVTT, SubRip and TTML, and 2 for DVB, PGS, MP4 VTT, tx3g and VobSub. An
     * unknown type is reported and gives 0.
     */
    @Override
    public int getSubtitleTrackType(TrackFormat format) {
        String mimeType = format.mimeType;
        if (mimeType != null) {
            switch (mimeType) {
                case "text/x-ssa":
                case "text/vtt":
                    return 1;
                case "application/dvbsubs":
                case "application/pgs":
                case "application/x-mp4-vtt":
                case "application/x-quicktime-tx3g":
                case "application/vobsub":
                    return 2;
                case "application/x-subrip":
                case "application/ttml+xml":
                    return 1;
            }
        }
        Errors.report("Unsupported MIME type: " + mimeType);
        return 0;
    }
}
