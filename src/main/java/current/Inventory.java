package current;

import java.util.Vector;

/**
 * The player's money and goods. Items and equipment are held as entries int[]{id, count}; an
 * entry holds at most 99, and an entry that reaches 0 is removed.
 */
public final class Inventory {
    public int money = 1000;
    public Vector itemEntries = new Vector();
    public Vector equipmentEntries = new Vector();

    /**
     * Entries keep the order of these calls. ShopTest relies on this order and on the 95 held of
     * item 3.
     */
    Inventory() {
        addItem(getItem(1), 5);
        // 95 leaves room for only 4 more before the cap of 99.
        addItem(getItem(3), 95);
        addItem(getItem(4), 1);
        addItem(getItem(5), 1);
        addEquipment(getEquipment(101), 1);
        addEquipment(getEquipment(104), 1);
    }

    /**
     * Returns how many were taken: no more than the entry has room for.
     */
    public int addItem(Item item, int n) {
        return add(itemEntries, item.id, n);
    }

    public int addEquipment(Equipment equipment, int n) {
        return add(equipmentEntries, equipment.id, n);
    }

    /**
     * Returns how many were removed: no more than the entry holds.
     */
    public int removeItem(int id, int n) {
        return remove(itemEntries, id, n);
    }

    public int removeEquipment(int id, int n) {
        return remove(equipmentEntries, id, n);
    }

    public int[] findItemEntry(int id) {
        return find(itemEntries, id);
    }

    public int[] findEquipmentEntry(int id) {
        return find(equipmentEntries, id);
    }

    /**
     * Subtracts the amount as given, with no check against the balance.
     */
    public void spendMoney(int n) {
        money -= n;
    }

    public void addMoney(int n) {
        money += n;
    }

    /**
     * A linear scan. Ids are unique in each list because add reuses an existing entry.
     */
    private static int[] find(Vector entries, int id) {
        for (int i = 0; i < entries.size(); i++) {
            int[] entry = (int[]) entries.elementAt(i);
            if (entry[0] == id) return entry;
        }
        return null;
    }

    /**
     * A missing entry is created before the cap is applied, so an n of 0 leaves an entry that
     * holds 0.
     */
    private static int add(Vector entries, int id, int n) {
        int[] entry = find(entries, id);
        if (entry == null) {
            entry = new int[] { id, 0 };
            entries.addElement(entry);
        }
        // This caps an entry at 99. For example, 95 held and 10 asked takes only 4.
        int taken = Math.min(n, 99 - entry[1]);
        entry[1] += taken;
        return taken;
    }

    private static int remove(Vector entries, int id, int n) {
        int[] entry = find(entries, id);
        if (entry == null) return 0;
        // For example, 3 held and 5 asked removes 3, and the entry goes.
        int removed = Math.min(n, entry[1]);
        entry[1] -= removed;
        // Dropping an emptied entry means find returns null for goods that aren't held.
        if (entry[1] == 0) entries.removeElement(entry);
        return removed;
    }

    /**
     * The item with this id, or null for an id that has none.
     */
    public Item getItem(int id) {
        // Builds a new Item on every call, so two calls never return the same object. Compare
        // items by id.
        switch (id) {
            case 1:
                return new Item(1, "金創藥", 20, 5, "回復少量體力", false, true);
            case 2:
                return new Item(2, "大還丹", 150, 5, "回復大量體力並解除所有異常狀態的珍貴丹藥", false, true);
            case 3:
                return new Item(3, "解毒草", 10, 5, "解除中毒", false, true);
            case 4:
                return new Item(4, "兵符", 0, 3, "調動兵馬的信物", true, false);
            case 5:
                return new Item(5, "家傳玉珮", 500, 3, "祖上傳下，不可賣出", false, false);
            default:
                return null;
        }
    }

    /**
     * The equipment with this id, or null for an id that has none. Slot types: 0 swordsman,
     * 1 strategist, 2 archer.
     */
    public Equipment getEquipment(int id) {
        // Builds a new Equipment on every call. Of these, 104 may be worn only by slot type 0.
        switch (id) {
            case 101:
                return new Equipment(101, "青銅劍", 100, 0, "普通的青銅劍", true, new int[] { 0, 2 }, 10, 0);
            case 102:
                return new Equipment(102, "鐵劍", 300, 0, "鍛造精良的鐵劍", true, new int[] { 0, 2 }, 18, 0);
            case 103:
                return new Equipment(103, "皮甲", 80, 2, "輕便的皮甲", true, new int[] { 0, 1, 2 }, 0, 6);
            case 104:
                return new Equipment(104, "鐵盔", 120, 1, "堅固的鐵盔", true, new int[] { 0 }, 0, 5);
            case 105:
                return new Equipment(105, "羽扇", 200, 0, "軍師的羽扇", true, new int[] { 1 }, 8, 0);
            default:
                return null;
        }
    }
}
