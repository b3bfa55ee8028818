package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * One frame of a sprite move: how long it shows, in ms, read as a short.
 */
public final class FrameRecord {
    int duration;

    FrameRecord(DataInputStream stream) throws IOException {
        // Read as a signed short, so a duration above 32767 reads as negative.
        duration = stream.readShort();
    }
}
