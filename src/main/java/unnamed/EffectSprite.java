/*
 * Plays a one-shot sprite effect over a layer and can leave its last frame on screen. The
 * constructor reads the effect settings from a stream, looks up the image and frame delays through
 * GameConstants.getEffect, and slices the image into equal-width frames. update first positions
 * the sprite over the target layer and then runs a blocking loop that repaints, flushes and sleeps
 * once per frame. When the effect ends, keep or animate passes the sprite, its position and, for
 * animate, the delay table into the shared GameCanvas.game state.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class EffectSprite extends Entity {
    /**
     * Id of the layer the effect is drawn over; -1 selects the game's focus layer instead of
     * searching the layer list.
     */
    private int targetId;
    /**
     * Frame set on the sprite after the loop finishes, used only when keep or animate is true.
     */
    private int keptFrame;
    private boolean keep;
    private boolean animate;
    private Sprite sprite;
    private EffectInfo info;

    /**
     * The stream must hold, in this order, an int effect id, an int target id, two booleans and an
     * int frame index; reordering these reads shifts every later value.
     */
    EffectSprite(DataInputStream stream) {
        type = 13;
        try {
            int infoId = stream.readInt();
            targetId = stream.readInt();
            keep = stream.readBoolean();
            animate = stream.readBoolean();
            keptFrame = stream.readInt();
            info = GameConstants.getEffect(infoId);

            // pathBuffer is shared with other Entity code, so it is emptied before the path is
            // built.
            pathBuffer.delete(0, pathBuffer.length());
            pathBuffer.append("/images/");

            Image image = Display.loadImage(pathBuffer.append(info.imageName).toString());
            // Frames are laid side by side: an image 120 pixels wide with frameCount 5 yields
            // 24-pixel frames at full image height.
            sprite = new Sprite(image, image.getWidth() / info.frameCount, image.getHeight());

        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    final void update() {
        int[] frameDelays = info.frameDelays;
        int x = 0;
        int y = 0;

        int i = 0;
        LayerEntry entry;

        // Stops at the first layer whose id matches; if no layer matches, or the list is empty
        // (even with targetId -1), x and y stay 0.
        while (i < GameCanvas.game.layerManager.layers.size()) {
            entry = (LayerEntry) GameCanvas.game.layerManager.layers.elementAt(i);
            if (targetId == -1) {
                // Centres a 24-pixel cell on the layer's bottom edge, then moves it left and up by
                // whole 24-pixel cells: width 48, height 40, originY 2 gives xPad 12, yPad 16, y =
                // layerY + 16 - 48.
                int xPad = (GameCanvas.game.focusLayer.getWidth() - 24) / 2;
                int yPad = GameCanvas.game.focusLayer.getHeight() - 24;
                x = GameCanvas.game.focusLayer.getX() + xPad - info.originX * 24;
                y = GameCanvas.game.focusLayer.getY() + yPad - info.originY * 24;
                break;
            }
            if (entry.id != targetId) {
                i++;
                continue;
            }
            int xPad = (entry.layer.getWidth() - 24) / 2;
            int yPad = entry.layer.getHeight() - 24;
            x = entry.layer.getX() + xPad - info.originX * 24;
            y = entry.layer.getY() + yPad - info.originY * 24;
            break;

        }

        // The game origin is added only to the sprite's position; spriteX and spriteY below keep
        // the unshifted x and y.
        sprite.setPosition(x + GameCanvas.game.originX, y + GameCanvas.game.originY);

        // Blocks the caller for the sum of all frame delays; frameDelays needs at least frameCount
        // entries.
        for (int f = 0; f < info.frameCount; f++) {
            GameCanvas.game.refresh();
            sprite.paint(GameCanvas.game.screenGraphics);
            GameCanvas.game.screen.flushGraphics();

            sprite.nextFrame();
            Display.sleep(frameDelays[f]);

        }
        if (keep) {
            sprite.setFrame(keptFrame);
            GameCanvas.game.spriteX = x;
            GameCanvas.game.spriteY = y;
            GameCanvas.game.activeSprite = sprite;
        }
        // animate does everything keep does, and also sets the animating flag and hands over the
        // delay table.
        if (animate) {
            sprite.setFrame(keptFrame);
            GameCanvas.game.spriteX = x;
            GameCanvas.game.spriteY = y;
            GameCanvas.game.animating = animate;
            GameCanvas.game.activeSprite = sprite;
            GameCanvas.game.frameDelays = frameDelays;

        }
    }

}
