package unnamed;

import java.util.Vector;

/**
 * The layers that the game paints, in order, each a LayerEntry.
 */
public final class Scene {
    /**
     * Layers paint in index order, so later entries paint over earlier ones.
     */
    Vector layers = new Vector();
}
