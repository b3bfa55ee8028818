package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

public final class EffectSprite extends Entity {
    private int effectId;
    private int duration;
    private boolean loop;
    private boolean flipped;
    private Sprite sprite;
    private EffectInfo info;

    /**
     * Reads, in this fixed order, an int info id, an int target id, two booleans and an int frame
     * index. The info id must be 1 to 12, because getEffect returns null for anything else and
     * dereferencing that null here is not caught. After an IOException, sprite and info may stay
     * null.
     */
    EffectSprite(DataInputStream stream) {
        type = 13;
        try {
            int infoId = stream.readInt();
            effectId = stream.readInt();
            loop = stream.readBoolean();
            flipped = stream.readBoolean();
            duration = stream.readInt();
            info = GameConstants.getEffect(infoId);
            Object placeholder = null;

            // The shared buffer is cleared so that no earlier path is left in front of this one.
            pathBuffer.delete(0, pathBuffer.length());
            pathBuffer.append("/images/");

            Image image = Display.loadImage(pathBuffer.append(info.imageName).toString());
            // The image is a horizontal strip. For example, a strip 240 pixels wide with a
            // frameCount of 5 gives frames 48 pixels wide.
            sprite = new Sprite(image, image.getWidth() / info.frameCount, image.getHeight());

        } catch (IOException e) {
            IOException error = e;
            e.printStackTrace();

        }
    }

    /**
     * Plays every frame inside this call, waiting the listed delay after each one.
     */
    final void update() {
        int id = effectId;
        int dur = duration;
        int[] frameDelays = info.frameDelays;
        boolean loop = this.loop;
        boolean flipped = this.flipped;
        int x = 0;
        int y = 0;

        Object placeholder = null;
        int i = 0;
        LayerEntry entry;

        // If the layer list is empty, or no entry matches, x and y stay 0, even when the target id
        // is -1.
        while (i < GameCanvas.game.layerManager.layers.size()) {
            entry = (LayerEntry) GameCanvas.game.layerManager.layers.elementAt(i);
            // Target -1 anchors the effect to the focus layer instead of a numbered entry.
            if (id == -1) {
                int xPad = (((Layer) GameCanvas.game.focusLayer).getWidth() - 24) / 2;
                int yPad = ((Layer) GameCanvas.game.focusLayer).getHeight() - 24;
                x = ((Layer) GameCanvas.game.focusLayer).getX() + xPad - info.originX * 24;
                y = ((Layer) GameCanvas.game.focusLayer).getY() + yPad - info.originY * 24;
                break;
            }
            if (entry.id != id) {
                i++;
                continue;
            }
            // The effect is centred on a 24-pixel cell and aligned to the layer's bottom, then
            // moved back by the origin cells. For a layer at x 100, 40 wide, with originX 1: 100 +
            // 8 - 24 = 84.
            int xPad = (((Layer) entry.layer).getWidth() - 24) / 2;
            int yPad = ((Layer) entry.layer).getHeight() - 24;
            x = ((Layer) entry.layer).getX() + xPad - info.originX * 24;
            y = ((Layer) entry.layer).getY() + yPad - info.originY * 24;
            break;

        }

        ((Layer) sprite).setPosition(x + GameCanvas.game.originX, y + GameCanvas.game.originY);

        for (int f = 0; f < info.frameCount; f++) {
            // The scene is rendered first, so the sprite is painted on top of a fresh frame before
            // the flush.
            GameCanvas.game.refresh();
            sprite.paint(GameCanvas.game.screenGraphics);
            GameCanvas canvas;

            (canvas = GameCanvas.game).screen.flushGraphics();

            sprite.nextFrame();
            Display.sleep(frameDelays[f]);

        }
        // Stores x and y without the canvas origin. setFrame throws if the saved frame index is
        // outside the strip.
        if (loop) {
            sprite.setFrame(dur);
            GameCanvas.game.spriteX = x;
            GameCanvas.game.spriteY = y;
            GameCanvas.game.activeSprite = sprite;
        }
        // If both flags are set, this block repeats the same values and also hands over the flag
        // and the delays.
        if (flipped) {
            sprite.setFrame(dur);
            GameCanvas.game.spriteX = x;
            GameCanvas.game.spriteY = y;
            GameCanvas.game.flipFlag = flipped;
            GameCanvas.game.activeSprite = sprite;
            GameCanvas.game.frameDelays = frameDelays;

        }
    }

}
