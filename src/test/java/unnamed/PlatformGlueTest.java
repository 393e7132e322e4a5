/*
 * Checks the glue behaviour of AppHelpers.TYPE_TWO, held as H, one piece at a time. The pieces
 * are: picking a subtitle decoder and track type from a MIME type, reading vobsub palette and size
 * lines from initialization data, and converting values for the native side. Also covered are
 * display density and safe area, insets padding by layout direction, native library loading,
 * handing out an executor and refusing track output. Each test builds its own inputs, while
 * Robolectric supplies the activities, views and log shadow.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.facebook.react.bridge.WritableArray;

import expo.modules.kotlin.records.Record;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PlatformGlueTest {
    private static final AppHelpers H = AppHelpers.TYPE_TWO;

    /**
     * A record with two fields whose default values are exactly what the map conversion must
     * return.
     */
    static final class Point implements Record {
        String name = "a";
        int count = 3;
    }

    /**
     * A null idx gives no initialization data at all; any other text becomes a single UTF-8 byte
     * entry.
     */
    private static TrackFormat format(String mime, String idx) {
        return new TrackFormat(mime, idx == null ? null : List.of(idx.getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void subtitleDecodersAgreeWithTrackTypes() {
        // Parallel arrays: each MIME type must yield the parser class with the matching prefix and
        // the type code at the same index. The code is 1 for VTT, SSA, SubRip and TTML, and 2 for
        // the rest.
        String[] mimes = {"application/dvbsubs", "application/pgs", "application/x-mp4-vtt", "text/vtt", "application/x-quicktime-tx3g", "text/x-ssa", "application/vobsub", "application/x-subrip", "application/ttml+xml"};
        String[] parsers = {"Dvb", "Pgs", "Mp4Vtt", "Vtt", "Tx3g", "Ssa", "Vobsub", "Subrip", "Ttml"};
        int[] types = {2, 2, 2, 1, 2, 1, 2, 1, 1};
        for (int i = 0; i < mimes.length; i++) {
            TrackFormat f = format(mimes[i], "");
            assertEquals(parsers[i] + "CueParser", H.createSubtitleDecoder(f).getClass().getSimpleName());
            assertTrue(H.isTextSubtitleMime(f));
            assertEquals(types[i], H.getSubtitleTrackType(f));
        }
        // A non-subtitle MIME type, or no MIME type, gives no decoder, no text-subtitle match and
        // type code 0.
        for (String mime : new String[]{"video/avc", null}) {
            TrackFormat f = format(mime, "");
            assertNull(H.createSubtitleDecoder(f));
            assertFalse(H.isTextSubtitleMime(f));
            assertEquals(0, H.getSubtitleTrackType(f));
        }
    }

    @Test
    public void vobsubReadsPaletteAndPlaneFromIdx() {
        // Both CRLF and LF line endings are read. The unparseable third colour becomes 0 and logs
        // a failure, while 720x576 sets the plane size.
        VobsubCueParser p = (VobsubCueParser) H.createSubtitleDecoder(format("application/vobsub", "size: 720x576\r\npalette: 000000, ffffff, zz\n"));
        assertArrayEquals(new int[]{0, 0xFFFFFF, 0}, p.cueState.palette);
        assertTrue(p.cueState.hasPlane);
        assertEquals(720, p.cueState.planeWidth);
        assertEquals(576, p.cueState.planeHeight);
        assertEquals("Parsing color failed", ShadowLog.getLogsForTag("VobsubParser").get(0).msg);

        // A size line without a height leaves no plane. ShadowLog keeps earlier entries within the
        // test, so this warning sits at index 1.
        p = (VobsubCueParser) H.createSubtitleDecoder(format("application/vobsub", "size: 720"));
        assertFalse(p.cueState.hasPlane);
        assertEquals("Ignoring malformed IDX size line: 'size: 720'", ShadowLog.getLogsForTag("VobsubParser").get(1).msg);
    }

    @Test
    public void nativeValuesFollowKind() {
        Object value = new Object();
        assertEquals(NativeReturnType.ARRAY_BUFFER, AppHelpers.ARRAY_BUFFER_CONVERTER.getReturnType());
        // The array-buffer converter passes the same object through. The float-array converter
        // widens to doubles in a writable array and keeps null as null, and H turns a record into
        // a map of its fields.
        assertSame(value, AppHelpers.ARRAY_BUFFER_CONVERTER.toNative(value));
        assertEquals(NativeReturnType.FLOAT_ARRAY, AppHelpers.FLOAT_ARRAY_CONVERTER.getReturnType());
        WritableArray arr = (WritableArray) AppHelpers.FLOAT_ARRAY_CONVERTER.toNative(new float[]{1.5f, 2f});
        assertEquals(Arrays.asList(1.5, 2.0), arr.toArrayList());
        assertNull(AppHelpers.FLOAT_ARRAY_CONVERTER.toNative(null));
        assertEquals(NativeReturnType.MAP, H.getReturnType());
        assertEquals(Map.of("name", "a", "count", 3), H.toNative(new Point()));
    }

    @Test
    @Config(qualifiers = "w400dp-h600dp-xhdpi")
    public void densityAndSafeArea() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // xhdpi means density 2, so the 400 by 600 dp window is 800 by 1200 pixels. The safe area
        // takes its density, 3, from the supplied function rather than the display.
        assertEquals(2f, H.getDisplayDensity(activity), 0f);
        ScreenMetrics metrics = H.computeSafeArea(activity, a -> 3f);
        assertEquals(new Rect(0, 0, 800, 1200), metrics.bounds.bounds);
        assertEquals(3f, metrics.density, 0f);
    }

    @Test
    public void insetsPaddingSwapsStartAndEndInRtl() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View ltr = new View(activity);
        PaddingState pad = new PaddingState(16, 2, 5, 3);
        InsetValues insets = new InsetValues(10, 7, 4);
        H.applyWindowInsetsPadding(ltr, insets, pad);
        // Start is 16 plus 10 in LTR but 16 plus 7 in RTL, and end is 12 then 15, so the two
        // horizontal insets swap sides while bottom stays 7. Left padding follows start in LTR and
        // end in RTL.
        assertArrayEquals(new int[]{26, 12, 7, 26}, new int[]{pad.start, pad.end, pad.bottom, ltr.getPaddingLeft()});
        View rtl = new View(activity) {
            @Override
            public int getLayoutDirection() {
                return LAYOUT_DIRECTION_RTL;
            }
        };
        pad = new PaddingState(16, 2, 5, 3);
        H.applyWindowInsetsPadding(rtl, insets, pad);
        assertArrayEquals(new int[]{23, 15, 7, 15}, new int[]{pad.start, pad.end, pad.bottom, rtl.getPaddingLeft()});
    }

    @Test
    public void loadsNativeLibraryThroughSoLoader() {
        // A JDK library nothing else loads here: a library binds to one class loader.
        assertTrue(H.loadNativeLibrary("attach"));
    }

    @Test
    public void providedExecutorHandsOnToHeldExecutor() {
        List<Runnable> queued = new ArrayList<>();
        // The container maps Executor under ExecutorQualifier to an executor that only queues
        // tasks in a list. A task run through the provided executor must therefore land in that
        // list.
        DependencyContainer deps = new DependencyContainer(Map.of(new QualifiedType(ExecutorQualifier.class, Executor.class), (Executor) queued::add));
        Runnable task = () -> { };
        ((Executor) H.provideExecutor(deps)).execute(task);
        assertEquals(List.of(task), queued);
    }

    @Test
    public void trackOutputSinkIsUnsupported() {
        // All three track-output methods throw UnsupportedOperationException for these arguments.
        assertThrows(UnsupportedOperationException.class, H::finishTracks);
        assertThrows(UnsupportedOperationException.class, () -> H.attachListener(null));
        assertThrows(UnsupportedOperationException.class, () -> H.createTrack(0, 1));
    }
}
