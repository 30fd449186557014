/*
 * Checks GameScreen's playback against the sounds in the build output. Test a checks that sound 0
 * loops and that play switches sounds, ignores an out-of-range index and restarts a stopped sound.
 * Test b hides one file and reloads, checking that only that sound's flag in e.a_14 is cleared.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SoundsTest {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
    }

    @Test
    public void aSoundZeroLoopsThenPlayStartsOneSoundAtATime() throws Exception {
        Player first = GameScreen.currentSound;
        assertSame(GameScreen.sounds[0], first);
        Thread.sleep(1250); // two and a half times its one half-second note
        assertEquals("still looping", Player.STARTED, first.getState());

        // Playing sound 3 stops the looping sound 0 back to prefetched rather than closing it.
        GameScreen.play(3, 1);
        assertEquals(Player.PREFETCHED, first.getState());
        assertSame(GameScreen.sounds[3], GameScreen.currentSound);
        assertEquals(Player.STARTED, GameScreen.sounds[3].getState());

        // Valid indices run 0 to 8, so 9 leaves sound 3 playing.
        GameScreen.play(9, 1);
        assertSame("a bad index is ignored", GameScreen.sounds[3], GameScreen.currentSound);
        assertEquals(Player.STARTED, GameScreen.sounds[3].getState());

        Thread.sleep(300);
        GameScreen.stopSound();
        GameScreen.play(3, 1);
        // Media time is in microseconds: after 300 ms of play, under 150000 shows playback
        // restarted from zero.
        assertTrue("a stopped sound starts over", GameScreen.currentSound.getMediaTime() < 150000);
        GameScreen.stopSound();
        assertNull(GameScreen.currentSound);
        assertEquals(Player.PREFETCHED, GameScreen.sounds[3].getState());
    }

    @Test
    public void bEachSoundLoadsAndAMissingFileOnlyLeavesItsOwnFlagFalse() throws Exception {
        for (int n = 0; n < 9; n++)
            assertTrue(e.a_14[n]);
        // Resources are read from target/classes, so renaming 4.mid makes its lookup fail.
        File file = new File("target/classes/sounds/4.mid"), hidden = new File("target/classes/sounds/4.hidden");
        assertTrue(file.renameTo(hidden));
        try {
            GameScreen.loadSounds();
        } finally {
            hidden.renameTo(file);
        }
        for (int n = 0; n < 9; n++)
            assertEquals("sound " + n, n != 4, e.a_14[n]);
    }
}
