/*
 * Robolectric tests that pin AppHelpers' text and URL helpers to exact input and output pairs and
 * exercise ArrayBuilder through a small subclass.
 */
package unnamed;

import static org.junit.Assert.*;

import android.text.Selection;
import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TextHelpersTest {
    @Test
    public void urlCodec() {
        // Space and '/' come from the listed characters, é turns into its two UTF-8 bytes, and '+'
        // passes through.
        assertEquals("a%20b%2F%C3%A9+", AppHelpers.urlEncode("a b/é+", 0, 0, " /", 3 | 64));
        assertEquals("é", AppHelpers.urlEncode("é", 0, 0, "", 3));
        assertEquals("1%2B1%25%09", AppHelpers.urlEncode("1+1%\t", 0, 0, "", 3 | 8));
        // %41 stays, a '%' without two hex digits after it becomes %25, and the tab is dropped.
        assertEquals("%41%25ab", AppHelpers.urlEncode("%41%a\tb", 0, 0, "", 3));
        assertEquals("%41%", AppHelpers.urlEncode("%41%", 0, 0, "", 3 | 16));
        // Start index 1 skips the 'x', and an end of 0 reaches the end of the string.
        assertEquals("a%20b", AppHelpers.urlEncode("xa b", 1, 0, " ", 2));
        assertEquals("a b c", AppHelpers.urlDecode("a%20b+c", 0, 0, 3));
        // With flags 7, '+' stays and malformed escapes such as %zz and a cut-off %4 are copied
        // literally.
        assertEquals("é+%zz%4", AppHelpers.urlDecode("%C3%A9+%zz%4", 0, 0, 7));
        assertEquals("A", AppHelpers.urlDecode("x%41y", 1, 4, 0));
        assertTrue(AppHelpers.isEscapedSequenceAt(0, 3, "%2f"));
        assertFalse(AppHelpers.isEscapedSequenceAt(0, 2, "%2F"));
        assertFalse(AppHelpers.isEscapedSequenceAt(0, 3, "%G0"));
    }

    @Test
    public void queryParamsRoundTrip() {
        List<String> params = AppHelpers.parseQueryParams("a=1&b");
        // Names and values alternate in one flat list, with null for a name that has no '='.
        assertEquals(Arrays.asList("a", "1", "b", null), params);
        StringBuilder sb = new StringBuilder();
        AppHelpers.appendQueryParams(sb, params);
        // A null value is written without '=', so the string comes back unchanged.
        assertEquals("a=1&b", sb.toString());
    }

    @Test
    public void decodeImageDataUrl() {
        assertArrayEquals(new byte[] {0, 1, 2}, AppHelpers.decodeImageDataUrl("data:image/png;base64,AAEC").readAllBytes());
        assertNull(AppHelpers.decodeImageDataUrl("http://x/a.png"));
        assertNull(AppHelpers.decodeImageDataUrl("data:image/png;base64"));
        assertNull(AppHelpers.decodeImageDataUrl("data:image/png,AAEC"));
        // The three null results come with three entries under the Errors tag.
        assertEquals(3, ShadowLog.getLogsForTag("Errors").size());
    }

    @Test
    public void contentRange() {
        ContentRange range = AppHelpers.parseContentRange("bytes 0-99/1000");
        assertEquals(0, range.start);
        assertEquals("99", AppHelpers.formatOptionalInt(range.end));
        // When the range ends at the last byte of the total, end formats as an empty string.
        assertEquals("", AppHelpers.formatOptionalInt(AppHelpers.parseContentRange("bytes 0-999/1000").end));
        // A one-byte range is rejected, with the header value quoted in the message.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> AppHelpers.parseContentRange("bytes 5-5/10"));
        assertTrue(e.getMessage().contains("Content-Range header value: \"bytes 5-5/10\""));
        assertNull(AppHelpers.parseContentRange(null));
    }

    @Test
    public void deleteSpansAtCursor() {
        List<String> calls = new ArrayList<>();
        EditorConnection connection = new EditorConnection() {
            public void beginBatchEdit() { calls.add("begin"); }
            public void endBatchEdit() { calls.add("end"); }
        };
        SpannableStringBuilder text = new SpannableStringBuilder("hi @bob x");
        text.setSpan(new AtomicSpan(), 3, 7, 0);
        Selection.setSelection(text, 7);
        // Deleting one character just after the '@bob' span removes the whole span in one batch
        // edit.
        assertTrue(AppHelpers.deleteSpansAtCursor(connection, text, 1, 0, false));
        assertEquals("hi  x", text.toString());
        assertEquals(Arrays.asList("begin", "end"), calls);

        SpannableStringBuilder broken = new SpannableStringBuilder("a\uDC00b");
        broken.setSpan(new AtomicSpan(), 0, 3, 0);
        Selection.setSelection(broken, 2);
        assertFalse(AppHelpers.deleteSpansAtCursor(connection, broken, 1, 0, true));
        SpannableStringBuilder plain = new SpannableStringBuilder("hello");
        Selection.setSelection(plain, 5);
        assertFalse(AppHelpers.deleteSpansAtCursor(connection, plain, 2, 0, false));
        // A lone low surrogate inside a span, or no span at all, gives false with the text
        // unchanged and no batch edit.
        assertEquals("a\uDC00b hello", broken + " " + plain);
        assertEquals(2, calls.size());
    }

    @Test
    public void toClassModifier() {
        for (ClassKind kind : ClassKind.values()) {
            assertEquals(kind.name(), AppHelpers.toClassModifier(kind).name());
        }
        assertEquals(ClassModifier.FINAL, AppHelpers.toClassModifier(null));
    }

    static final class Builder extends ArrayBuilder {
        Builder(int capacity) {
            super(capacity);
        }
    }

    @Test
    public void arrayBuilder() {
        Builder b = new Builder(1);
        b.append("a");
        b.appendAll(Arrays.asList("b", "c"));
        b.appendAll(new ArrayBackedCollection("d", "e"));
        // Capacity 1 still holds five elements, so appends grow contents; only the first size
        // slots are compared.
        assertArrayEquals(new Object[] {"a", "b", "c", "d", "e"}, Arrays.copyOf(b.contents, b.size));
        assertThrows(NullPointerException.class, () -> b.append(null));
        assertThrows(IllegalArgumentException.class, () -> new Builder(-1));

        Object[] shared = new Object[2];
        b.contents = shared;
        b.size = 0;
        b.copyOnWrite = true;
        b.append("x");
        assertNotSame(shared, b.contents);
        // With copyOnWrite set, append writes into a new array and leaves the shared one
        // unchanged.
        assertNull(shared[0]);
    }
}
