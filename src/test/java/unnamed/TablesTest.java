/*
 * Checks tables that need no phone: a sprite move's frame timings, the buffers and effects looked
 * up by id, and the layout points. Each test builds or loads its table and compares it with fixed
 * figures, including null for ids that have no entry.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/**
 * The tables that need no phone: frame timings, buffers and effects, and the layout points.
 */
public class TablesTest {
    @Test
    public void spriteMoveReadsItsFramesAndFindsTheFrameShowing() {
        // The resource holds three frames of 100, 50 and 200 ms.
        SpriteMove move = SpriteMove.load(1);
        assertEquals(3, move.frames.length);
        assertEquals(50, move.frames[1].duration);
        // frameAt takes a start time and a current time; 0 ms elapsed is frame 0.
        assertEquals(0, move.frameAt(1000, 1000));
        // 120 ms is past frame 0's 100 ms and inside frame 1's 50.
        assertEquals(1, move.frameAt(1000, 1120));
        assertEquals(2, move.frameAt(1000, 1349));
        // Frames end at 100 + 50 + 200 = 350 ms, so 350 is past the last frame and gives -1, as
        // does a time before the start.
        assertEquals(-1, move.frameAt(1000, 1350));
        assertEquals(-1, move.frameAt(1000, 999));
        assertNull(SpriteMove.load(2));
    }

    @Test
    public void buffersAndEffectsByIdAndNullForTheIdsTheyLack() {
        GameConstants constants = new GameConstants();
        assertEquals(7, constants.getBuffer(1).length);
        assertEquals(16, constants.getBuffer(158).length);
        // Repeated calls give the same array.
        assertSame(constants.getBuffer(3), constants.getBuffer(3));
        assertNull(constants.getBuffer(0));
        assertNull(constants.getBuffer(2));
        for (int id = 1; id <= 12; id++) {
            EffectInfo info = GameConstants.getEffect(id);
            // Each effect has one delay for each of its frames.
            assertEquals(info.frameCount, info.frameDelays.length);
        }
        assertEquals("effect01004.png", GameConstants.getEffect(3).imageName);
        assertEquals(1, GameConstants.getEffect(8).originX);
        assertNull(GameConstants.getEffect(0));
        assertNull(GameConstants.getEffect(13));
    }

    @Test
    public void layoutPointsAreShiftedByTheDisplayOrigin() {
        // Set before the table is built, because the expected points are shifted by these offsets;
        // the statics stay changed for later tests.
        Display.offsetX = 10;
        Display.offsetY = 20;
        LayoutTable table = new LayoutTable();
        assertArrayEquals(new int[] { 47, 98, 79, 107 }, table.leftBounds);
        assertArrayEquals(new int[] { 80, 111, 18, 96, 110, 18 }, table.spikePoints);
        assertEquals(14, table.counterX);
    }
}
