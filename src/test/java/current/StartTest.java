package current;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.app.Headless;

import unnamed.Display;
import unnamed.GameCanvas;
import unnamed.GameStrings;

public class StartTest {
    /**
     * The host starts the MIDlet as the emulator's Headless does; the game's screen is shown with
     * the party's scene, and the title lines read the running MIDlet's version.
     */
    @Test
    public void startShowsTheScene() {
        // Starts the MIDlet the way the emulator host does, so startApp also starts the script
        // thread.
        Headless.main(new String[] { "--propertiesjad", StartTest.class.getResource("/rpg.jad").getPath(),
                "--usesystemclassloader", "current.RPGMIDlet" });
        // Waits up to 5 s for the first flush from the script thread. 52 is member 0's x of 40
        // plus 12, and 110 is its y of 96 plus 14.
        for (int i = 0; i < 50 && Phone.pixel(Display.offsetX + 52, Display.offsetY + 110) != 0xc04040; i++) {
            Display.sleep(100);
        }
        assertTrue(javax.microedition.lcdui.Display.getDisplay(RPGMIDlet.instance).getCurrent() instanceof GameCanvas.Screen);
        assertEquals(0xc04040, Phone.pixel(Display.offsetX + 52, Display.offsetY + 110));
        // Member 1 stands 40 pixels further right: 80 plus 12 is 92.
        assertEquals(0x4080c0, Phone.pixel(Display.offsetX + 92, Display.offsetY + 110));
        // A point in the 0x305030 background fill, clear of every member.
        assertEquals(0x305030, Phone.pixel(Display.offsetX + 10, Display.offsetY + 30));
        assertEquals("v1.0.3", GameStrings.getTitleScreenLines()[2]);
    }
}
