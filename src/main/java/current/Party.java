package current;

import java.util.Vector;

/**
 * The party, up to three members, each an ItemSlot, with what each one wears at the start.
 */
public final class Party {
    public Vector slots = new Vector();

    /**
     * Members are added in index order. GameCanvas uses that index as each sprite's layer id, and
     * member 0 becomes the focus.
     */
    Party(Inventory inventory) {
        slots.addElement(new ItemSlot("character01001.png", 0,
                new Equipment[] { inventory.getEquipment(101), inventory.getEquipment(103) }));
        slots.addElement(new ItemSlot("character01002.png", 1, new Equipment[] { inventory.getEquipment(105) }));
        slots.addElement(new ItemSlot("character01003.png", 2, new Equipment[0]));
    }
}
