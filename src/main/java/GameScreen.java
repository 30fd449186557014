/*
 * Provides a full-screen Canvas with three shared system fonts, its own key-to-action mapping,
 * label strings fetched through i.a, and static MIDI playback. loadSounds must run before play. It
 * fills nine players and the matching e.a_14 ready flags, and play checks those flags. play and
 * stopSound share currentSound, so at most one player is started at a time through them. Every
 * media call sits inside a catch-all, so a sound that fails stays silent and raises no error.
 */
import java.io.ByteArrayInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class GameScreen extends Canvas {

    public static final Font plainSmallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static final Font boldSmallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static final Font boldMediumFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

    public static Player[] sounds;
    public static Player currentSound;

    public GameScreen() {
        super();
        setFullScreenMode(true);
    }

    // Maps soft/arrow keys and the 2/4/5/6/8 keypad keys to game actions.
    public final int getGameAction(int keyCode) {
        // This overrides Canvas.getGameAction, so callers get these values instead of the
        // platform's. Keys 50, 52, 53, 54 and 56 are the character codes of '2', '4', '5', '6' and
        // '8'. For example, 52 ('4') and -3 both give 2.
        switch (keyCode) {
            case -11:
                return 4194304;
            case -5:
            case 53:
                return 8;
            case -4:
            case 54:
                return 5;
            case -3:
            case 52:
                return 2;
            case -2:
            case 56:
                return 6;
            case -1:
            case 50:
                return 1;
        }
        // Every other code, including zero, gives 65536.
        return 65536;
    }

    public static final String getLabelA() {
        return i.a(24);
    }

    public static final String getLabelB() {
        return i.a(29);
    }

    public static final String getLabelC() {
        return i.a(36);
    }

    public void paint(Graphics g) {

    }

    public static void loadSounds() {
        e.a("/sounds");
        e.a_14 = new boolean[9];
        sounds = new Player[9];
        // Each slot's flag starts false and becomes true only after createPlayer, realize and
        // prefetch all succeed. A clip that fails to load is skipped, and play later ignores its
        // index.
        for (int i = 0; i < 9; i++) {
            e.a_14[i] = false;
            try {
                // The resource name is e.b_8[i] with ".mid" appended, read through e.a_7 after
                // e.a("/sounds") above.
                sounds[i] = Manager.createPlayer(new ByteArrayInputStream(e.a_7(e.b_8[i] + ".mid")), "audio/midi");
                sounds[i].realize();
                sounds[i].prefetch();
                e.a_14[i] = true;
            } catch (Exception ignored) {
            }
        }
        e.b(true);
    }

    /**
     * loop goes to Player.setLoopCount, where -1 repeats forever and n above zero plays n times.
     * Zero there throws, and an index outside 0 to 8 throws too, and both are caught below.
     */
    public static void play(int index, int loop) {
        try {
            if (e.a_14[index]) {
                // Stopping the old player first keeps only one clip running. Rewinding to time 0
                // makes a clip played before start again from its beginning.
                if (currentSound != null)
                    stopSound();
                currentSound = sounds[index];
                currentSound.setLoopCount(loop);
                currentSound.setMediaTime(0);
                currentSound.start();
            }
        } catch (Exception ignored) {
        }
    }

    public static void stopSound() {
        try {
            // Clearing the field makes a second call do nothing.
            if (currentSound != null) {
                currentSound.stop();
                currentSound = null;
            }
        } catch (Exception ignored) {
        }
    }
}
