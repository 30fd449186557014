/*
 * Checks that GameScreen, MidiCanvas and SoundCanvas give the same game actions where their key
 * tables agree, return the same three texts, and keep one sound playing at a time. The emulator
 * boots once for the class with the platform property set to MicroEmulator. The SoundCanvas test
 * later switches that property to SIE-M65, and both sound tests expect all nine load flags in
 * e.a_14 to be set.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;

public class DeviceCanvasesTest {

    @BeforeClass
    public static void start() throws Exception {
        Emulator.start();
        System.setProperty("microedition.platform", "MicroEmulator");
    }

    @Test
    public void keyMapsAndTexts() {
        // Pairs of key code and game action: device keys, the keypad's 2/4/5/6/8, an unlisted code.
        int[] gameScreen = {-11, 4194304, -5, 8, -4, 5, -3, 2, -2, 6, -1, 1,
            50, 1, 52, 2, 53, 8, 54, 5, 56, 6, 0, 65536};
        // SoundCanvas has its own table: two codes give the same action, and the keypad digits
        // match the game screen's. It maps -5, which the game screen turns into 8, to the same
        // action as the game screen's unlisted code 0.
        int[] soundCanvas = {-12, 2097152, -11, 2097152, -26, 8, -62, 5, -61, 2, -60, 6, -59, 1,
            50, 1, 52, 2, 53, 8, 54, 5, 56, 6, -5, 65536};
        Canvas[] canvases = {new GameScreen(), new MidiCanvas(), new SoundCanvas()};
        // MidiCanvas is checked against the game screen's table.
        int[][] maps = {gameScreen, gameScreen, soundCanvas};
        for (int c = 0; c < 3; c++)
            for (int k = 0; k < maps[c].length; k += 2)
                assertEquals(canvases[c] + " key " + maps[c][k], maps[c][k + 1], canvases[c].getGameAction(maps[c][k]));

        String[] texts = {"Help", "Menu", "Error"};
        assertArrayEquals(texts, new String[] {GameScreen.getLabelA(), GameScreen.getLabelB(), GameScreen.getLabelC()});
        assertArrayEquals(texts, new String[] {MidiCanvas.firstText(), MidiCanvas.secondText(), MidiCanvas.thirdText()});
        assertArrayEquals(texts, new String[] {SoundCanvas.getHelpText(), SoundCanvas.getMenuText(), SoundCanvas.getErrorText()});
    }

    @Test
    public void midiCanvasPlaysOneSoundAtATimeOnItsOwnPlayers() throws Exception {
        MidiCanvas.loadSounds();
        for (int n = 0; n < 9; n++)
            assertTrue(e.a_14[n]);
        MidiCanvas.playSound(2, -1);
        Player first = MidiCanvas.currentPlayer;
        assertSame(MidiCanvas.midiPlayers[2], first);
        // MidiCanvas plays through its own midiPlayers, not the Player objects in
        // GameScreen.sounds.
        assertNotSame(GameScreen.sounds[2], first);
        assertEquals(Player.STARTED, first.getState());

        MidiCanvas.playSound(5, -1);
        // Switching sounds leaves the first player prefetched rather than closed, so it stays
        // reusable.
        assertEquals(Player.PREFETCHED, first.getState());
        assertSame(MidiCanvas.midiPlayers[5], MidiCanvas.currentPlayer);
        Thread.sleep(300);
        MidiCanvas.stopSound();
        MidiCanvas.playSound(5, -1);
        // Media time is in microseconds, so after 300 ms of play a value under 150000 (150 ms)
        // shows the replay began from the start.
        assertTrue("a stopped sound starts over", MidiCanvas.currentPlayer.getMediaTime() < 150000);
        MidiCanvas.stopSound();
        assertNull(MidiCanvas.currentPlayer);
        assertEquals(Player.PREFETCHED, MidiCanvas.midiPlayers[5].getState());
    }

    @Test
    public void soundCanvasKeepsOnePlayerAndPlaysThroughTheDisplayOnM65() throws Exception {
        // The constructor runs here with the MicroEmulator platform. At 207 a new instance built
        // after the property change is what sets serialAudio.
        new SoundCanvas();
        SoundCanvas.loadSounds();
        for (int n = 0; n < 9; n++)
            assertTrue(e.a_14[n]);
        SoundCanvas.playSound(1, -1);
        Player first = SoundCanvas.musicPlayer;
        assertEquals(Player.STARTED, first.getState());
        SoundCanvas.playSound(2, -1);
        // Unlike MidiCanvas, SoundCanvas closes the old player and makes a new musicPlayer for
        // each sound.
        assertEquals(Player.CLOSED, first.getState());
        assertEquals(Player.STARTED, SoundCanvas.musicPlayer.getState());
        SoundCanvas.stopSound();
        assertNull(SoundCanvas.musicPlayer);

        System.setProperty("microedition.platform", "SIE-M65");
        new SoundCanvas();
        assertTrue(SoundCanvas.serialAudio);
        SoundCanvas.playSound(3, -1);
        // On SIE-M65, musicPlayer is not yet set when playSound returns, so the loop polls for up
        // to 5 s (100 × 50 ms).
        for (int t = 0; t < 100 && SoundCanvas.musicPlayer == null; t++)
            Thread.sleep(50);
        assertEquals(Player.STARTED, SoundCanvas.musicPlayer.getState());
        SoundCanvas.stopSound();
    }
}
