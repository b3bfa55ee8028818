package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The figures of the phone's screen and its font, and the calls that every screen shares. The
 * game area is 176x200 and sits at offsetX, offsetY; the MIDlet sets every figure before any
 * screen is built.
 */
public final class Display {
    public static int offsetX;
    public static int offsetY;
    public static int screenWidth;
    public static int screenHeight;
    public static int fontHeight;
    public static int charWidth;

    /**
     * An interruption ends the sleep early and is only printed.
     */
    public static void sleep(int ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null, after printing the path, when the resource can't be read.
     */
    public static Image loadImage(String path) {
        try {
            return Image.createImage(path);
        } catch (IOException e) {
            System.out.println("image error " + path);
            return null;
        }
    }

    /**
     * Paints black over everything outside the game area. Called last on a finished frame.
     */
    public static void paintOverlay(Graphics g) {
        // Four bands: above, below, left of and right of the game area, so nothing drawn outside
        // it stays visible.
        g.setColor(0x000000);
        g.fillRect(0, 0, screenWidth, offsetY);
        g.fillRect(0, offsetY + 200, screenWidth, screenHeight - offsetY - 200);
        g.fillRect(0, offsetY, offsetX, 200);
        g.fillRect(offsetX + 176, offsetY, screenWidth - offsetX - 176, 200);
    }

    public static void waitForKeyRelease(GameCanvas canvas) {
        // A soft key that was clicked and released still reads as down once, so the loop sleeps at
        // least once for it.
        while (canvas.getKeyStates() != 0) {
            sleep(10);
        }
    }
}
