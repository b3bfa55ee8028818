package current;

import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

import unnamed.Display;
import unnamed.GameCanvas;

/**
 * The MIDlet that the phone starts: it sets the screen's figures, creates the inventory, the
 * party and the game, shows the game's screen and plays the game on its own thread.
 */
public final class RPGMIDlet extends MIDlet {
    public static RPGMIDlet instance;
    public Inventory inventory;
    public Party party;
    GameCanvas game;

    public RPGMIDlet() {
        // Set here, before init, so that Party and GameCanvas can reach the inventory and party
        // through instance.
        instance = this;
    }

    protected void startApp() {
        // startApp runs again after a pause. This check keeps a single game and a single script
        // thread.
        if (game == null) {
            init();
            new Thread(game).start();
        }
    }

    void init() {
        GameCanvas.Screen screen = new GameCanvas.Screen();
        Display.screenWidth = screen.getWidth();
        Display.screenHeight = screen.getHeight();
        // Centres the 176x200 game area. On a smaller screen the offsets go negative.
        Display.offsetX = (Display.screenWidth - 176) / 2;
        Display.offsetY = (Display.screenHeight - 200) / 2;
        Font font = Font.getDefaultFont();
        Display.fontHeight = font.getHeight();
        // The width of one Chinese character.
        Display.charWidth = font.charWidth('\u570b');
        // Each step reads the one before it: Inventory, then Party, then GameCanvas.
        inventory = new Inventory();
        party = new Party(inventory);
        game = new GameCanvas(screen);
        javax.microedition.lcdui.Display.getDisplay(this).setCurrent(screen);
    }

    // The game keeps no state that a pause or the end has to save.
    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
