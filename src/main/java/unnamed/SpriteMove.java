/*
 * Loads a sprite's frame list from a resource and maps a time to the frame active at that moment.
 * load opens /file/spritemove/<id>, and the constructor reads a short count followed by that many
 * FrameRecord entries. frameAt keeps a cached array of cumulative frame end times and rebuilds it
 * whenever the frame count changes.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SpriteMove {
    public int spriteId;

    public FrameRecord[] frames;

    private int[] frameEnds;

    private SpriteMove(int spriteId, DataInputStream stream) {
        this.spriteId = spriteId;
        readFrames(stream);
    }

    private void readFrames(DataInputStream stream) {
        try {
            frames = new FrameRecord[stream.readShort()];
            for (int i = 0; i < frames.length; i++) {
                frames[i] = new FrameRecord(stream);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: durations {100, 50, 200} give ends {100, 150, 350}. With offset 1000, time 1120
     * returns 1, while times before 1000 or from 1350 onward return -1.
     */
    public final int frameAt(int offset, long time) {
        // frames is public, so the cache is rebuilt when its length no longer matches.
        if (frameEnds == null || frameEnds.length != frames.length) {
            int[] ends = new int[frames.length];
            int total = 0;

            for (int i = 0; i < ends.length; i++) {
                FrameRecord frame = frames[i];
                ends[i] = total + frame.duration;
                total = ends[i];
            }

            frameEnds = ends;
        }

        if (time >= offset && time < offset + frameEnds[0]) {
            return 0;
        }

        for (int j = 1; j < frameEnds.length; j++) {
            if (time >= offset + frameEnds[j - 1] && time < offset + frameEnds[j]) {
                return j;
            }
        }

        return -1;
    }

    public static SpriteMove load(int spriteId) {
        InputStream resourceAsStream;
        // A missing resource prints a message and returns null, so callers must check the result.
        if ((resourceAsStream = SpriteMove.class
                .getResourceAsStream("/file/spritemove/" + spriteId)) != null) {
            DataInputStream stream = new DataInputStream(resourceAsStream);
            SpriteMove sprite = new SpriteMove(spriteId, stream);

            // A failure while closing is only printed; the already-read sprite is still returned.
            try {
                stream.close();
                return sprite;

            } catch (Exception e) {
                e.printStackTrace();
                return sprite;

            }
        }

        System.out.println("spritemove error " + spriteId);

        return null;

    }

}
