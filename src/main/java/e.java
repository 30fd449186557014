import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public class e extends GameScreen {

    // Which of the nine sounds loaded, and their names: sound n is the resource b_8[n] + ".mid".
    public static boolean[] a_14;
    public static String[] b_8;

    private static boolean paused;
    private static boolean soundsLoaded;

    /**
     * Sets the directory the nine sounds are read from.
     */
    public static void a(String dir) {
        b_8 = new String[9];
        for (int n = 0; n < 9; n++)
            b_8[n] = dir + "/" + n;
    }

    /**
     * Returns all the bytes of the named resource; a missing one throws.
     */
    public static byte[] a_7(String name) throws IOException {
        InputStream in = e.class.getResourceAsStream(name);
        if (in == null)
            throw new IOException(name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        for (int read; (read = in.read(buffer)) != -1; )
            out.write(buffer, 0, read);
        in.close();
        return out.toByteArray();
    }

    public static void a(boolean pause) {
        paused = pause;
    }

    public static void b(boolean loaded) {
        soundsLoaded = loaded;
    }

    /**
     * Runs on GameMidlet's worker thread: loads the sounds, then loops sound 0.
     */
    public final void a_3() {
        loadSounds();
        play(0, -1);
    }

    public final void k() {
        stopSound();
        a(true);
    }

    public static final void i() {
        stopSound();
    }

    /**
     * Brings this screen back in front of a splash and, after a pause, starts sound 0 again. The host
     * calls it on every setCurrent, and the setCurrent here only runs while a splash is current.
     */
    public void showNotify() {
        if (SplashCanvas.getOtherCurrent() == null)
            GameMidlet.instance.display.setCurrent(this);
        if (paused && soundsLoaded) {
            a(false);
            play(0, -1);
        }
    }

    protected void keyPressed(int keyCode) {
        if (getGameAction(keyCode) == 4194304)
            GameMidlet.exit();
    }

    public void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0xffffff);
        int y = getHeight() / 3;
        g.setFont(plainSmallFont);
        g.drawString(getLabelA(), getWidth() / 2, y, Graphics.HCENTER | Graphics.TOP);
        y += plainSmallFont.getHeight();
        g.setFont(boldSmallFont);
        g.drawString(getLabelB(), getWidth() / 2, y, Graphics.HCENTER | Graphics.TOP);
        y += boldSmallFont.getHeight();
        g.setFont(boldMediumFont);
        g.drawString(getLabelC(), getWidth() / 2, y, Graphics.HCENTER | Graphics.TOP);
    }
}
