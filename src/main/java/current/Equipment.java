package current;

/**
 * A piece of equipment. type 0 is a weapon, compared by attack; the other types are compared by
 * defense. The type is also its frame of item_icon.png. slotTypes lists the party members'
 * slotTypes that may wear it.
 */
public final class Equipment {
    /**
     * Matches the id in its inventory entry and the case in getEquipment.
     */
    public int id;
    public String name;
    public int price;
    public int type;
    public String description;
    public boolean sellable;
    public int[] slotTypes;
    public int attack;
    public int defense;

    /**
     * The slotTypes array is kept as given, not copied, so a later change to it by the caller
     * shows here.
     */
    Equipment(int id, String name, int price, int type, String description, boolean sellable, int[] slotTypes,
            int attack, int defense) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.type = type;
        this.description = description;
        this.sellable = sellable;
        this.slotTypes = slotTypes;
        this.attack = attack;
        this.defense = defense;
    }
}
