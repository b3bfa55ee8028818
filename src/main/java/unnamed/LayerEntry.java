package unnamed;

import javax.microedition.lcdui.game.Layer;

/**
 * A layer of the scene with the id that effects target it by.
 */
public final class LayerEntry {
    /**
     * For a party member, this is the member's index in Party.slots.
     */
    int id;
    Layer layer;

    LayerEntry(int id, Layer layer) {
        this.id = id;
        this.layer = layer;
    }
}
