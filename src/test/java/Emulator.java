import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;

/**
 * Starts GameMidlet in MicroEmulator inside the test JVM, as the README's start command does.
 */
public class Emulator {

    public static e start() throws Exception {
        boot();
        return game();
    }

    public static void boot() throws Exception {
        Headless.main(new String[] {"--appclassloader", "system", "GameMidlet"});
    }

    /**
     * Returns the game screen once the splash has handed over to it and its sounds have loaded.
     */
    public static e game() throws Exception {
        for (int t = 0; t < 200 && GameScreen.currentSound == null; t++)
            Thread.sleep(50);
        return (e) current();
    }

    public static Displayable current() {
        return Display.getDisplay(GameMidlet.instance).getCurrent();
    }
}
