/*
 * Drives the MIDlet's lifecycle through MicroEmulator's MIDletAccess: pause, resume, then the exit
 * key. The tests run in name order a to d and share the booted MIDlet, its screen and its sound
 * state, so each one starts from where the last one stopped.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PauseResumeExitTest {

    static e screen;
    static MIDletAccess host;

    @BeforeClass
    public static void start() throws Exception {
        Emulator.boot();
        host = MIDletBridge.getMIDletAccess();
    }

    @Test
    public void aPauseWhileTheSplashShowsLetsTheGameStart() throws Exception {
        // The pause comes while the splash still shows, before the game screen exists, and the
        // game must still reach sound 0 afterwards.
        assertNull("the game screen is not made yet", GameMidlet.instance);
        host.pauseApp();
        screen = Emulator.game();
        assertSame(GameScreen.sounds[0], GameScreen.currentSound);
    }

    @Test
    public void bPauseStopsTheSound() {
        Player playing = GameScreen.currentSound;
        host.pauseApp();
        assertNull(GameScreen.currentSound);
        assertEquals(Player.PREFETCHED, playing.getState());
    }

    @Test
    public void cResumeBringsBackTheSameScreenAndSoundZero() throws Exception {
        // Resuming shows a splash first. The loop then waits up to 5 s for the same e instance to
        // become current again, where showNotify restarts sound 0 because k() had set the paused
        // flag.
        host.startApp();
        Thread.sleep(500);
        assertTrue(Emulator.current() instanceof SplashCanvas);
        for (int t = 0; t < 100 && Emulator.current() != screen; t++)
            Thread.sleep(50);
        Thread.sleep(500);
        assertSame(screen, Emulator.current());
        assertSame(GameScreen.sounds[0], GameScreen.currentSound);
        assertEquals(Player.STARTED, GameScreen.currentSound.getState());
    }

    @Test
    public void dExitKeyStopsTheSoundAndEndsTheMidlet() throws Exception {
        Player playing = GameScreen.currentSound;
        // Key -11 gives game action 4194304 on the game screen, and e.keyPressed exits on that
        // action.
        host.getDisplayAccess().keyPressed(-11);
        // Polls until the host no longer has a context for the MIDlet, which shows the exit has
        // completed.
        for (int t = 0; t < 100 && MIDletBridge.getMIDletContext(GameMidlet.instance) != null; t++)
            Thread.sleep(50);
        assertNull(MIDletBridge.getMIDletContext(GameMidlet.instance));
        assertNull(GameScreen.currentSound);
        assertTrue(playing.getState() != Player.STARTED);
    }
}
