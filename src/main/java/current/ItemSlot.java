package current;

/**
 * One party member as the shop shows it: a 3x4-frame sheet under /images/, the slotType that
 * equipment lists when it may be worn, and what the member wears.
 */
public final class ItemSlot {
    public String imageName;
    public int slotType;
    /**
     * getEquipped returns the first piece of each type, so at most one per type counts.
     */
    private Equipment[] equipped;

    ItemSlot(String imageName, int slotType, Equipment[] equipped) {
        this.imageName = imageName;
        this.slotType = slotType;
        this.equipped = equipped;
    }

    /**
     * Returns the worn equipment of this type, or null.
     */
    public Equipment getEquipped(int type) {
        // An empty array gives null for every type.
        for (int i = 0; i < equipped.length; i++) {
            if (equipped[i].type == type) return equipped[i];
        }
        return null;
    }
}
