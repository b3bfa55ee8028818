/*
 * Drives the shop with key clicks on the emulated phone. Each test encodes a shop record and plays
 * it on its own thread, because the shop waits for keys while the test thread clicks them. The
 * test then leaves with the right soft key and compares money and counts. Every test shares the
 * inventory made at Phone.start, so each reads money and counts first and checks only differences.
 * The last test builds a TradeScreen directly so that it can read the screen's rows and selection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import current.Equipment;
import current.Inventory;
import current.Phone;
import current.RPGMIDlet;

public class ShopTest {
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5;
    static Inventory inventory;

    @BeforeClass
    public static void startPhone() {
        inventory = Phone.start().inventory;
    }

    /** A shop record of the event script, as GameCanvas reads it. */
    static byte[] shop(int mode, int factor, int[] items, int[] equipment) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeByte(2);
        out.writeInt(mode);
        out.writeInt(factor);
        out.writeUTF("店");
        // The owned, empty, full and no-money texts, all empty so that each keeps its default.
        for (int i = 0; i < 4; i++) out.writeUTF("");
        // Only buy mode reads id lists, so a sell record ends after its texts and the arrays may
        // be null.
        if (mode == 1) {
            out.writeInt(items.length);
            for (int i = 0; i < items.length; i++) out.writeInt(items[i]);
            out.writeInt(equipment.length);
            for (int i = 0; i < equipment.length; i++) out.writeInt(equipment[i]);
        }
        return bytes.toByteArray();
    }

    static Thread play(final byte[] script) {
        Thread thread = new Thread() {
            public void run() {
                GameCanvas.game.play(new DataInputStream(new ByteArrayInputStream(script)));
            }
        };
        thread.start();
        // Gives the shop time to open before the first click; the thread is returned for leave to
        // join.
        Display.sleep(500);
        return thread;
    }

    static void keys(int[] keyCodes) {
        for (int i = 0; i < keyCodes.length; i++) Phone.click(keyCodes[i]);
    }

    /** The right soft key leaves the shop; one read during a trade's pause is taken by it. */
    static void leave(Thread shop) throws InterruptedException {
        // Clicks again until the thread ends, up to ten rounds of 500 ms, because a click can be
        // taken before the shop sees it as leaving.
        for (int i = 0; i < 10 && shop.isAlive(); i++) {
            Phone.click(-7);
            shop.join(500);
        }
        assertFalse(shop.isAlive());
    }

    static int count(int itemId) {
        int[] entry = inventory.findItemEntry(itemId);
        // A missing entry means none, since remove drops an entry that reaches 0.
        return entry == null ? 0 : entry[1];
    }

    @Test
    public void buyingChargesPriceTimesQuantityTimesFactor() throws Exception {
        int money = inventory.money;
        int owned = count(1);
        Thread shop = play(shop(1, 2, new int[] { 1, 2, 3 }, new int[] { 102, 103 }));
        keys(new int[] { RIGHT, RIGHT, FIRE, LEFT, FIRE });
        leave(shop);
        // Item 1 costs 20; two bought at factor 2 take 20 * 2 * 2 = 80.
        assertEquals(money - 20 * 2 * 2, inventory.money);
        assertEquals(owned + 2, count(1));
    }

    @Test
    public void sellingListsOnlySellableGoodsAndPaysPriceOverFactor() throws Exception {
        int money = inventory.money;
        // Owned in order: items 1, 3, 4 (a key item), 5 (not sellable), then equipment 101, 104.
        // Two rows down is the sword 101 only when 4 and 5 are left out.
        Thread shop = play(shop(2, 2, null, null));
        keys(new int[] { DOWN, DOWN, RIGHT, FIRE, LEFT, FIRE });
        leave(shop);
        // Sword 101 costs 100; at factor 2 the sale pays 50, and its single entry reaches 0 and is
        // removed.
        assertEquals(money + 100 / 2, inventory.money);
        assertNull(inventory.findEquipmentEntry(101));
    }

    @Test
    public void tooLittleMoneyBuysNothing() throws Exception {
        int money = inventory.money;
        // Item 2 costs 150 at factor 1; the test expects the purchase to fail for lack of money.
        Thread shop = play(shop(1, 1, new int[] { 2 }, new int[0]));
        keys(new int[] { RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, FIRE, LEFT, FIRE });
        leave(shop);
        assertEquals(money, inventory.money);
        assertEquals(0, count(2));
    }

    @Test
    public void pastNinetyNineOnlyWhatIsTakenIsCharged() throws Exception {
        int money = inventory.money;
        Thread shop = play(shop(1, 1, new int[] { 1, 3 }, new int[0]));
        // DOWN selects item 3, which starts at 95 from the inventory's constructor.
        keys(new int[] { DOWN, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, RIGHT, FIRE, LEFT, FIRE });
        leave(shop);
        assertEquals(99, count(3));
        // add takes min(n, 99 - 95) = 4, so only 4 * 10 = 40 is charged.
        assertEquals(money - (99 - 95) * 10, inventory.money);
    }

    @Test
    public void sellQuantityIsHeldToTheOwnedCountAndASoldOutRowGoes() throws Exception {
        // Sell mode with an empty goods vector; the rows come from what the inventory owns.
        final TradeScreen shop = new TradeScreen(GameCanvas.game.screen, GameCanvas.game.screenGraphics, new Vector(),
                2, 2, "店", "", "", "", "");
        Thread thread = new Thread() {
            public void run() {
                shop.run();
            }
        };
        thread.start();
        Display.sleep(500);
        Equipment helmet = inventory.getEquipment(104);
        int row = 0;
        // Moves down row by row to helmet 104, counting the rows so that the expected selection
        // after the sale is known.
        while (!(shop.entries.elementAt(row) instanceof Equipment)
                || ((Equipment) shop.entries.elementAt(row)).id != 104) {
            row++;
            Phone.click(DOWN);
        }
        int rows = shop.entries.size();
        int money = inventory.money;
        keys(new int[] { RIGHT, RIGHT, RIGHT });
        // Three steps up still give 1, the number of helmets owned.
        assertEquals(1, shop.quantity);
        keys(new int[] { FIRE, LEFT, FIRE });
        leave(thread);
        // Helmet price 120 over factor 2 pays 60.
        assertEquals(money + helmet.price / 2, inventory.money);
        assertEquals(rows - 1, shop.entries.size());
        // The sold-out row goes and the selection moves to the row above it.
        assertEquals(row - 1, shop.selectedIndex);
        assertNull(inventory.findEquipmentEntry(104));
    }
}
