/*
 * Plays one effect record at a time through GameCanvas.play and checks where the effect's sprite
 * lands, what it paints and how it animates. Each test builds the record as bytes and plays it on
 * the test thread, so play returns only after the record has run and the frame has been refreshed
 * and flushed; game's fields can then be read straight away. The phone is started once for the
 * class, without the script thread, so nothing else repaints the scene between a play and the
 * assertions.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.lcdui.game.Layer;

import org.junit.BeforeClass;
import org.junit.Test;

import current.Phone;

public class EffectTest {
    /**
     * The canvas that the MIDlet's init built, taken from GameCanvas.game.
     */
    static GameCanvas game;

    @BeforeClass
    public static void startPhone() {
        Phone.start();
        game = GameCanvas.game;
    }

    /** Plays an effect record of the event script: info id, target id, keep, animate, frame. */
    static void play(int infoId, int target, boolean keep, boolean animate, int frame) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // Type code 13 sends play to EffectSprite; the stream then ends, so play's loop stops
        // after this single record.
        out.writeByte(13);
        out.writeInt(infoId);
        out.writeInt(target);
        out.writeBoolean(keep);
        out.writeBoolean(animate);
        out.writeInt(frame);
        game.play(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
    }

    static Layer member(int index) {
        // Entries were added in party order with the member's index as id, so index picks member
        // index's sprite.
        return ((LayerEntry) game.layerManager.layers.elementAt(index)).layer;
    }

    @Test
    public void effectsLandOnTheirTargetAndTheKeptSpriteIsPainted() throws IOException {
        // Effect 1: origin cells 0,2, centred on member 1's 24-pixel cell at its feet.
        play(1, 1, true, false, 4);
        Layer target = member(1);
        // Centres a 24-pixel cell on the layer; member 1 was placed at 80, 96 (40 + 1 * 40), so x
        // is 80 plus half of its width less 24.
        int x = target.getX() + (target.getWidth() - 24) / 2;
        // Up from the layer's bottom by one cell, then by origin cell 2, which is 48 pixels.
        int y = target.getY() + target.getHeight() - 24 - 2 * 24;
        assertEquals(x, game.spriteX);
        assertEquals(y, game.spriteY);
        // Read from the flushed screen, 4 pixels in from the sprite's corner.
        assertEquals(0xffa000, Phone.pixel(game.originX + x + 4, game.originY + y + 4));

        // Effect 8: origin cells 1,1, on -1, the focus layer, which is the first member.
        play(8, -1, true, false, 3);
        target = member(0);
        // Target -1 resolves to focusLayer, which the constructor set to member 0.
        assertTrue(target == game.focusLayer);
        // Origin cells 1,1 move the cell 24 left and 24 up.
        x = target.getX() + (target.getWidth() - 24) / 2 - 24;
        y = target.getY() + target.getHeight() - 24 - 24;
        // refresh places the sprite at spriteX and spriteY plus the game area's origin.
        assertEquals(x + game.originX, game.activeSprite.getX());
        assertEquals(y + game.originY, game.activeSprite.getY());
        assertEquals(0xc080ff, Phone.pixel(game.originX + x + 4, game.originY + y + 4));
    }

    @Test
    public void aTargetThatNoEntryHasPlaysAtTheOrigin() throws IOException {
        // No LayerEntry has id 9, as the ids run from 0 to 2.
        play(7, 9, true, false, 5);
        assertEquals(0, game.spriteX);
        assertEquals(0, game.spriteY);
        assertEquals(game.originX, game.activeSprite.getX());
        assertEquals(game.originY, game.activeSprite.getY());
    }

    @Test
    public void anAnimatedSpriteStepsByItsFrameDelays() throws IOException {
        // Effect 12: seven frames of 50 ms.
        play(12, 2, false, true, 0);
        // The baseline frame is read only after one refresh, so any step due from an older
        // frameTime has already happened.
        game.refresh();
        int frame = game.activeSprite.getFrame();
        game.refresh();
        // Two refreshes within 50 ms give the same frame.
        assertEquals(frame, game.activeSprite.getFrame());
        Display.sleep(60);
        game.refresh();
        // After 60 ms the 50 ms delay has passed, so nextFrame steps once; Sprite wraps past frame
        // 6 back to 0.
        assertEquals((frame + 1) % 7, game.activeSprite.getFrame());
    }
}
