package current;

import java.util.ArrayList;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Common;
import org.microemu.app.Headless;
import org.microemu.app.util.DeviceEntry;
import org.microemu.device.DeviceFactory;
import org.microemu.device.MutableImage;
import org.microemu.device.j2se.J2SEDevice;

import unnamed.Display;

/**
 * The phone for the tests: the emulator's default device with no window, set up as its Headless
 * does, and the game built by the MIDlet's own start, without the thread that plays the script.
 */
public final class Phone {
    public static RPGMIDlet start() {
        // Created first, so that MIDletBridge has an emulator for initParams to configure.
        new Headless();
        ArrayList args = new ArrayList();
        // Resources are loaded from the test classpath.
        args.add("--usesystemclassloader");
        ((Common) MIDletBridge.getMicroEmulator()).initParams(args,
                new DeviceEntry("Default device", null, "org/microemu/device/default/device.xml", true, false),
                J2SEDevice.class);
        RPGMIDlet midlet = new RPGMIDlet();
        // As the host does when it starts a MIDlet: its other threads load resources through it.
        MIDletBridge.setCurrentMIDlet(midlet);
        // Calls init rather than startApp: the scene is built, but no thread plays the event
        // script, so the tests drive play themselves.
        midlet.init();
        return midlet;
    }

    /**
     * A brief click of a key, as the emulator's button gives it, then time for the game to read it.
     */
    public static void click(int keyCode) {
        DisplayAccess display = MIDletBridge.getMIDletAccess(RPGMIDlet.instance).getDisplayAccess();
        // Press and release come back to back. The next getKeyStates read still sees the key once.
        display.keyPressed(keyCode);
        display.keyReleased(keyCode);
        // 250 ms gives the game's polling loop time to read the click before the next one arrives.
        Display.sleep(250);
    }

    /**
     * The colour of a pixel on the phone's screen, as the last flush left it; -1 before the first.
     */
    public static int pixel(int x, int y) {
        MutableImage screen = (MutableImage) DeviceFactory.getDevice().getDeviceDisplay().getDisplayImage();
        if (screen == null) return -1;
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        // Drops the alpha so results compare with plain 0xRRGGBB values.
        return rgb[0] & 0xffffff;
    }
}
