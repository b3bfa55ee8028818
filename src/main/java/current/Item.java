package current;

/**
 * An item that the inventory holds by id. icon is its frame of item_icon.png.
 */
public final class Item {
    public int id;
    public String name;
    public int price;
    public int icon;
    public String description;
    /**
     * The two flags are separate. Item 4 is a key item; item 5 is neither a key item nor sellable.
     */
    public boolean isKeyItem;
    public boolean sellable;

    Item(int id, String name, int price, int icon, String description, boolean isKeyItem, boolean sellable) {
        this.id = id;
        this.name = name;
        this.price = price;
        this.icon = icon;
        this.description = description;
        this.isKeyItem = isKeyItem;
        this.sellable = sellable;
    }
}
