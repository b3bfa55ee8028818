/*
 * Tests TextLabel by writing event-script text records with DataOutputStream, reading them back
 * through its stream constructor, and checking each field against what was written. Other tests
 * check when drawTextLines reports a page full, and run a whole script on a background thread,
 * sampling screen pixels and sending keys until play returns. The @BeforeClass hook starts the
 * Phone before any test draws.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.BeforeClass;
import org.junit.Test;

import current.Phone;

public class TextLabelTest {
    /**
     * Sentinel written after each record; read asserts it comes next, so a reader that takes too
     * few or too many bytes fails.
     */
    static final int END = 0x7e57;

    @BeforeClass
    public static void startPhone() {
        Phone.start();
    }

    /**
     * A text record of the event script: one white span over the text, spacing 2, an image of
     * the given kind when kind is not 0, and a label of the given style when style is not -1.
     */
    static byte[] record(String text, int kind, int style) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Type code, skipped by read before the constructor sees the stream.
        out.writeByte(1);
        out.writeByte(1);
        out.writeInt(0xffffff);
        out.writeInt(0);
        // Third span value, 1 for a one-character text, which the first test reads back as
        // colorSpans[0][2].
        out.writeInt(text.length());
        out.writeUTF(text);
        out.writeInt(2);
        out.writeBoolean(true);
        out.writeBoolean(true);
        out.writeInt(4);
        out.writeInt(kind);
        // Each higher kind adds fields: from 1 a flag, from 2 the image id 7, and at 3 the
        // mirrored flag.
        if (kind >= 1) out.writeBoolean(true);
        if (kind >= 2) out.writeInt(7);
        if (kind == 3) out.writeBoolean(true);
        if (kind != 0) {
            out.writeUTF("portrait01.png");
            // Only kind 1 has a sub-image, so only it writes the extra name and two ints.
            out.writeBoolean(kind == 1);
            if (kind == 1) {
                out.writeUTF("emotion01.png");
                out.writeInt(4);
                out.writeInt(4);
            }
        }
        out.writeBoolean(style != -1);
        if (style != -1) {
            out.writeUTF("軍師");
            out.writeInt(0xffffff);
            out.writeInt(0);
            out.writeInt(style);
            // Styles 0 and 1 add 30 + style, read back as labelOffset (30) and labelImageY (31);
            // style 2 adds nothing, so both stay 0.
            if (style == 0 || style == 1) out.writeInt(30 + style);
        }
        return bytes.toByteArray();
    }

    /** Reads a text record past its type code, and checks that END follows what it read. */
    static TextLabel read(String text, int kind, int style) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write(record(text, kind, style));
        out.writeInt(END);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        in.readByte();
        TextLabel label = new TextLabel(in);
        assertEquals(END, in.readInt());
        return label;
    }

    @Test
    public void eachImageKindAndLabelStyleIsReadWhereItsReaderPutsIt() throws IOException {
        TextLabel label = read("字", 0, -1);
        assertEquals(1, label.type);
        assertEquals("字", label.text);
        assertEquals(0xffffff, label.colorSpans[0][0]);
        assertEquals(1, label.colorSpans[0][2]);
        assertEquals(2, label.spacing);
        assertEquals(4, label.offsetX);
        assertNull(label.imageName);

        label = read("字", 1, 0);
        assertTrue(label.imageAlignRight);
        assertTrue(label.hasSubImage);
        assertEquals("emotion01.png", label.subImageName);
        assertEquals(30, label.labelOffset);

        label = read("字", 2, 1);
        assertEquals(7, label.imageId);
        assertFalse(label.hasSubImage);
        assertEquals("portrait01.png", label.imageName);
        assertEquals(31, label.labelImageY);

        label = read("字", 3, 2);
        assertTrue(label.mirrored);
        assertEquals(0, label.labelOffset);
        assertEquals(0, label.labelImageY);
    }

    @Test
    public void aPageIsFullOnceItsRowsAreFullANewlineCountingAsARow() throws IOException {
        // Three rows of 3 characters make a page of 9.
        TextLabel label = read("", 0, -1);
        label.row0Chars = 3;
        label.row1Chars = 3;
        label.row2Chars = 3;
        String text = "一二三四五六七八九十";
        // A count of 8 leaves the third row one short; a count of 9 fills it.
        assertFalse(label.drawTextLines(text, GameCanvas.game.screenGraphics, null, null, 0, 0, 8, 3));
        assertTrue(label.drawTextLines(text, GameCanvas.game.screenGraphics, null, null, 0, 0, 9, 3));
        // Each newline ends its row, so a count of 5 stops inside the third row and 6 takes its
        // newline as well.
        text = "一\n二\n三\n";
        assertFalse(label.drawTextLines(text, GameCanvas.game.screenGraphics, null, null, 0, 0, 5, 3));
        assertTrue(label.drawTextLines(text, GameCanvas.game.screenGraphics, null, null, 0, 0, 6, 3));
    }

    @Test
    public void theScriptShowsATextBoxPageByPageUntilAKeyEndsIt() throws Exception {
        // A full page of three rows, then a page of one character, under a framed name 30 px in.
        StringBuffer text = new StringBuffer();
        // Taken as (176 - 8) / fontHeight characters per row times three rows, so the text fills
        // one page and the appended '完' starts a second.
        for (int i = (176 - 8) / Display.fontHeight * 3; i > 0; i--) text.append('字');
        final byte[] script = record(text.append('完').toString(), 0, 0);
        // play blocks while it waits for keys, so it runs apart from the test.
        Thread thread = new Thread() {
            public void run() {
                GameCanvas.game.play(new DataInputStream(new ByteArrayInputStream(script)));
            }
        };
        thread.start();
        thread.join(3000);
        assertTrue(thread.isAlive());
        boolean bar = false;
        boolean frameEnd = false;
        // 30 is style 0's label offset; 2 * fontHeight spans the two-character name, and 15 more
        // reaches the frame's edge.
        for (int y = Display.offsetY + 100; y < Display.offsetY + 200; y++) {
            bar |= Phone.pixel(Display.offsetX + 88, y) == 0xc0a040;
            frameEnd |= Phone.pixel(Display.offsetX + 30 + 2 * Display.fontHeight + 15, y) == 0x604020;
        }
        assertTrue(bar);
        assertTrue(frameEnd);
        // The first key turns to the second page, so play keeps waiting; the second key ends it.
        Phone.click(-5);
        thread.join(1000);
        assertTrue(thread.isAlive());
        Phone.click(-5);
        thread.join(1000);
        assertFalse(thread.isAlive());
    }
}
