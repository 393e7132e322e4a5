/*
 * Reads and writes share ByteArrayOutputStream's buf and count; readPos only moves forward.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/** Bytes written at the end and read from the front; text goes in and out as UTF-8. */
public final class ByteBuilder extends ByteArrayOutputStream {
    private int readPos;

    public void writeRange(int begin, int end, String s) {
        // begin is inclusive and end exclusive, so "hello", 1, 3 writes "el".
        writeString(s.substring(begin, end));
    }

    public void writeString(String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        write(b, 0, b.length);
    }

    public void writeCodePoint(int codePoint) {
        // A code point above U+FFFF becomes a surrogate pair and then four UTF-8 bytes.
        writeString(new String(Character.toChars(codePoint)));
    }

    public void writeByte(int b) {
        write(b);
    }

    public byte readByte() {
        // Does not check count; exhausted tells when the written bytes run out.
        return buf[readPos++];
    }

    public boolean exhausted() {
        return readPos == count;
    }

    public String readString() {
        String s = new String(buf, readPos, count - readPos, StandardCharsets.UTF_8);
        readPos = count;
        return s;
    }
}
