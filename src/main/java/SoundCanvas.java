/*
 * Sets up a full-screen canvas, turns key codes into action values and plays MIDI resources
 * through one shared static player. loadSounds records which of 9 resources open, and playSound
 * checks those flags, so loadSounds must run first. playSound closes any current player before
 * building the next, either directly or on the display's serial queue when serialAudio is set.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public class SoundCanvas extends Canvas
{
	public final static String getHelpText() {
		return i.a(24);
	}

	public final static String getMenuText() {
		return i.a(29);
	}

	public final static String getErrorText() {
		return i.a(36);
	}

	/**
	 * Starts true, but each constructor call overwrites it, and a null platform property gives
	 * false.
	 */
	public static boolean serialAudio = true;
	public static final Font smallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public static final Font boldSmallFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	public static final Font boldFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	/**
	 * Holds the one active player; stopSound closes it and resets it to null, so only one tune
	 * plays at a time.
	 */
	public static Player musicPlayer = null;

	public SoundCanvas()
	{
		setFullScreenMode(true);

		// M65/S65 devices need playback started through the display's serial queue
		final String platformName = System.getProperty("microedition.platform");
		serialAudio = platformName != null && (platformName.indexOf("M65") != -1 || platformName.indexOf("S65") != -1);
	}

	public final void keyRepeated(int i)
	{
	}

	// Maps raw key codes to the game's action codes
	public final int getGameAction(int i)
	{
		// Example: code 54 or -62 returns 5, while an unlisted code such as 0 returns 65536.
		int j = 65536;
		switch(i) {
			case -62: 
			case 54: 
				j = 5;
				break;

			case -59: 
			case 50: 
				j = 1;
				break;

			case -60: 
			case 56: 
				j = 6;
				break;

			case -61: 
			case 52: 
				j = 2;
				break;

			case -12: 
			case -11: 
				j = 2097152;
				break;

			case -26: 
			case 53: 
				j = 8;
				break;

			default:
				j = 65536;
		}
		return j;
	}

	public void paint(Graphics paramGraphics)
	{
	}

	public static void loadSounds() {
		e.a("/sounds");
		e.a_14 = new boolean[9];
		for(int i = 0; i < 9; i++)
			try {
				// Cleared first so a resource that fails to open stays false; the probe player is
				// closed at once, since only its creation matters.
				e.a_14[i] = false;
				Manager.createPlayer(GameMidlet.instance.getClass().getResourceAsStream(e.b_8[i] + ".mid"), "audio/midi").close();
				e.a_14[i] = true;

			} catch(Exception e) {
				continue;
			}
		e.b(true);
	}

	public static void playSound(final int soundId, final int loopCount) {
		if(serialAudio) {
			// callSerially only invokes run on the event thread, so this Thread is used as a
			// Runnable and never started; the initializer copies the arguments into fields.
			GameMidlet.instance.display.callSerially(new Thread() {

				public final void run() {
					try {
						if(e.a_14[soundIndex]) {
							if(musicPlayer != null)
								stopSound();
							musicPlayer = Manager.createPlayer(GameMidlet.instance.getClass().getResourceAsStream(e.b_8[soundIndex] + ".mid"), "audio/midi");
							musicPlayer.realize();
							musicPlayer.prefetch();
							// The loop count is set before start because it can't be changed on a
							// started player.
							musicPlayer.setLoopCount(loops);
							musicPlayer.start();
						} else {
							return;
						}
					} catch(Exception _ex) {
						return;
					}
				}

				private final int soundIndex;
				private final int loops;

				{
					soundIndex = soundId;
					loops = loopCount;
				}
			});
			return;
		}

		// Any failure, such as a missing resource or an index beyond the 9 flags, is swallowed and
		// nothing plays.
		try {
			if(e.a_14[soundId]) {
				if(musicPlayer != null)
					stopSound();
				musicPlayer = Manager.createPlayer(GameMidlet.instance.getClass().getResourceAsStream(e.b_8[soundId] + ".mid"), "audio/midi");
				musicPlayer.realize();
				musicPlayer.prefetch();
				musicPlayer.setLoopCount(loopCount);
				musicPlayer.start();
			}
		} catch(Exception _ex) { }
	}

	public static void stopSound() {
		try {
			if(musicPlayer != null) {
				musicPlayer.close();
				musicPlayer = null;
			}
		} catch(Exception _ex) { }
	}
}
