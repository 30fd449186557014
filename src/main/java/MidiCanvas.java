/*
 * Full-screen canvas that maps keys to game actions and plays MIDI sounds from nine preloaded
 * players. loadSounds fills midiPlayers and marks each player that loaded in e.a_14. playSound
 * stops any current player, then restarts the chosen one from the beginning. loadSounds must run
 * first, since it allocates both arrays.
 */
import java.io.ByteArrayInputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class MidiCanvas extends Canvas
{
	public static final Font plainFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public static final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	public static final Font boldMediumFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);

	public static javax.microedition.media.Player[] midiPlayers;
    public static javax.microedition.media.Player currentPlayer;

    public MidiCanvas()
    {
        setFullScreenMode(true);
    }

    public void paint(Graphics g) {
    }

    // Maps device key codes and the number keys to game actions
    public final int getGameAction(int keyCode)
    {
        // Codes 50, 52, 53, 54 and 56 are the number keys 2, 4, 5, 6 and 8, giving a keypad cross
        // with 5 as fire; the negative codes are device-specific keys.
        switch(keyCode)
        {
        case -11:
            return 0x400000;
        case -1:
        case 50:
            return UP;
        case -5:
        case 53:
            return FIRE;
        case -3:
        case 52:
            return LEFT;
        case -4:
        case 54:
            return RIGHT;
        case -2:
        case 56:
            return DOWN;
        }
        // Every unlisted key ends here instead of using Canvas's own default mapping.
        return 0x10000;
    }

	public static final String firstText()
    {
		return i.a(24);
    }

    public static final String secondText()
    {
		return i.a(29);
    }

    public static final String thirdText()
    {
		return i.a(36);
    }

	public static void loadSounds()
    {
		e.a("/sounds");
		e.a_14 = new boolean[9];
        midiPlayers = new javax.microedition.media.Player[9];
		for(int i=0; i<9; i++) {
			// The flag stays false if creating, realizing or prefetching throws, so playSound
			// silently skips that index.
			e.a_14[i] = false;
			try {
				midiPlayers[i] = javax.microedition.media.Manager.createPlayer(
					new ByteArrayInputStream(e.a_7(e.b_8[i] + ".mid")), "audio/midi");
				midiPlayers[i].realize();
				midiPlayers[i].prefetch();
				e.a_14[i] = true;
			}
            catch (Exception localException) {
			}
        }
		e.b(true);
    }

    public static void playSound(int s, int i){
        try {
			// An index outside 0 to 8 throws, and the catch swallows it.
			if(e.a_14[s]) {
				if (currentPlayer != null)
                    stopSound();
                currentPlayer = midiPlayers[s];
                // The count is passed unchanged: -1 loops forever, and zero throws, which the
                // catch absorbs.
                currentPlayer.setLoopCount(i);
                // Rewinding makes a replayed player start from the beginning rather than where it
                // stopped.
                currentPlayer.setMediaTime(0);
                currentPlayer.start();
            }
        }
		catch(Exception _ex) { }
    }

    public static void stopSound(){
        try {
            if(currentPlayer != null) {
                currentPlayer.stop();
                // The field is cleared only after stop succeeds; if stop throws, currentPlayer
                // keeps its reference.
                currentPlayer = null;
            }
        }
		catch(Exception _ex) { }
    }

}
