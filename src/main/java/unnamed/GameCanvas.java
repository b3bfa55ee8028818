package unnamed;

import current.Inventory;
import current.ItemSlot;
import current.RPGMIDlet;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

/**
 * The running game: the scene of the party, the effect sprite that an effect leaves behind, and
 * the event script that it plays on its own thread.
 */
public final class GameCanvas implements Runnable {
    /**
     * Points to the last GameCanvas built. The tests and other classes reach the game through it.
     */
    public static GameCanvas game;

    Scene layerManager = new Scene();
    Layer focusLayer;
    /**
     * Copied once at construction, so Display's offsets must already be set by then.
     */
    int originX = Display.offsetX;
    int originY = Display.offsetY;
    Screen screen;
    Graphics screenGraphics;
    int spriteX;
    int spriteY;
    Sprite activeSprite;
    boolean animating;
    int[] frameDelays;
    private long frameTime;
    Sprite frameSprite;
    Sprite barSprite;

    /**
     * Builds the scene: each party member's sprite is a LayerEntry whose id is the member's
     * index, and the first member is the focus layer.
     */
    public GameCanvas(Screen screen) {
        game = this;
        this.screen = screen;
        screenGraphics = screen.getGraphics();
        Image img = Display.loadImage("/images/system/name_frame.png");
        // Both system sheets are three frames across and one frame high.
        frameSprite = new Sprite(img, img.getWidth() / 3, img.getHeight());
        img = Display.loadImage("/images/system/text_bar.png");
        barSprite = new Sprite(img, img.getWidth() / 3, img.getHeight());
        Vector slots = RPGMIDlet.instance.party.slots;
        for (int i = 0; i < slots.size(); i++) {
            img = Display.loadImage("/images/" + ((ItemSlot) slots.elementAt(i)).imageName);
            // Each member sheet is 3 frames across and 4 down.
            Sprite member = new Sprite(img, img.getWidth() / 3, img.getHeight() / 4);
            // Members stand 40 pixels apart, starting at x 40, y 96, in game-area coordinates.
            // refresh shifts them by the origin.
            member.setPosition(40 + i * 40, 96);
            // The id is the party index, which effects use to target a member.
            layerManager.layers.addElement(new LayerEntry(i, member));
        }
        // Needs at least one party member.
        focusLayer = ((LayerEntry) layerManager.layers.elementAt(0)).layer;
    }

    /**
     * Plays the event script, and again from its first record after its last.
     */
    public void run() {
        // Never returns, so the thread lives as long as the MIDlet.
        while (true) {
            // Opens a fresh stream on each pass, since play closes the one it is given.
            play(new DataInputStream(getClass().getResourceAsStream("/file/event")));
        }
    }

    /**
     * Runs each record of the stream in turn: a type code, then the fields its reader reads. 1 is
     * a text box, 13 an effect and 2 a shop.
     */
    void play(DataInputStream in) {
        try {
            int type;
            // Paints the scene once before the first record, so a script starts on a drawn frame.
            refresh();
            screen.flushGraphics();
            // A code other than 1, 13 or 2 reads no fields, so the byte after it is taken as the
            // next code.
            while ((type = in.read()) != -1) {
                switch (type) {
                    case 1:
                        new TextLabel(in).update();
                        break;
                    case 13:
                        new EffectSprite(in).update();
                        break;
                    case 2:
                        openShop(in);
                        break;
                }
                // The key that ended a record doesn't act on the next one.
                Display.waitForKeyRelease(screen);
                refresh();
                screen.flushGraphics();
            }
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A shop record: mode (1 buy, 2 sell), price factor, title, the owned, empty, full and
     * no-money texts ("" keeps the default) and, for buying, the item ids and the equipment ids,
     * each list after its count.
     */
    private void openShop(DataInputStream in) throws IOException {
        // The fields are read in this fixed order, and the script must write them the same way, as
        // ShopTest.shop does.
        int mode = in.readInt();
        int factor = in.readInt();
        String title = in.readUTF();
        String ownedText = in.readUTF();
        String emptyText = in.readUTF();
        String fullText = in.readUTF();
        String failText = in.readUTF();
        Vector goods = new Vector();
        // Only a buy record carries goods lists. A sell shop gets an empty list.
        if (mode == 1) {
            Inventory inventory = RPGMIDlet.instance.inventory;
            for (int n = in.readInt(); n > 0; n--) {
                // An id that has no item adds null to the list.
                goods.addElement(inventory.getItem(in.readInt()));
            }
            for (int n = in.readInt(); n > 0; n--) {
                goods.addElement(inventory.getEquipment(in.readInt()));
            }
        }
        new TradeScreen(screen, screenGraphics, goods, mode, factor, title, ownedText, emptyText, fullText,
                failText).run();
    }

    /**
     * Paints the scene at the origin, then the kept effect sprite, stepping its frames by
     * frameDelays while animating is set, then the overlay.
     */
    void refresh() {
        Graphics g = screenGraphics;
        g.setColor(0x305030);
        // The background is filled in screen coordinates. The layers after it paint in game-area
        // coordinates through translate.
        g.fillRect(originX, originY, 176, 200);
        g.translate(originX, originY);
        for (int i = 0; i < layerManager.layers.size(); i++) {
            ((LayerEntry) layerManager.layers.elementAt(i)).layer.paint(g);
        }
        // Undone before the effect sprite is painted, because its position already includes the
        // origin.
        g.translate(-originX, -originY);
        if (activeSprite != null) {
            long now = System.currentTimeMillis();
            // Steps at most one frame per refresh, however late. frameTime is set only here and
            // starts at 0, so the first animated refresh steps at once.
            if (animating && now - frameTime >= frameDelays[activeSprite.getFrame()]) {
                activeSprite.nextFrame();
                frameTime = now;
            }
            // spriteX and spriteY are in game-area coordinates; the origin is added here for the
            // screen.
            activeSprite.setPosition(spriteX + originX, spriteY + originY);
            activeSprite.paint(g);
        }
        // Painted last, so the borders cover anything drawn outside the game area.
        Display.paintOverlay(g);
    }

    /**
     * The full-screen MIDP canvas that the game is shown on. Beside the game keys, its key states
     * report -6, -7 and 42 (the soft keys and '*') as a whole while such a key is down, and once
     * after a press that was released before the next read.
     */
    public static final class Screen extends javax.microedition.lcdui.game.GameCanvas {
        /**
         * latchedKey is what the next read returns. heldKey is a key still down, which becomes the
         * latch for the read after that.
         */
        private int latchedKey;
        private int heldKey;

        public Screen() {
            // false means key events still reach keyPressed and keyReleased.
            super(false);
            setFullScreenMode(true);
        }

        public Graphics getGraphics() {
            return super.getGraphics();
        }

        /**
         * A latched key replaces the game-key bits for that read. For example, if -7 is pressed
         * and released before a read, one read returns -7 and the next falls back to the game
         * keys.
         */
        public synchronized int getKeyStates() {
            int states = super.getKeyStates();
            if (latchedKey != 0) {
                states = latchedKey;
                latchedKey = heldKey;
            }
            return states;
        }

        protected synchronized void keyPressed(int keyCode) {
            // Only these three codes are latched. Every other key shows only through the game-key
            // bits.
            if (keyCode == -6 || keyCode == -7 || keyCode == KEY_STAR) {
                latchedKey = keyCode;
                heldKey = keyCode;
            }
        }

        protected synchronized void keyReleased(int keyCode) {
            // Releasing a different key leaves the held one in place.
            if (keyCode == heldKey) {
                heldKey = 0;
            }
        }
    }
}
