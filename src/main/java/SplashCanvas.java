/*
 * Shows a centred splash image on a black full-screen canvas, which becomes current as soon as it
 * is built. Its own thread counts time in fixed frames and advances only while the canvas is
 * shown. At the end it calls onSplashDone and then startGame on the stored MIDlet. midlet is
 * static and shared by every instance. finish casts it to GameMidlet, so only that MIDlet can
 * drive it.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class SplashCanvas extends FullCanvas implements Runnable {

    /**
     * With 50 and 2000 the loop runs while elapsed is 0, 50, and so on up to 2000, which is 41
     * frames, and it ends at 2050.
     */
    public int frameTime = 50;
    public long duration = 2000;
    public long elapsed = 0;

    public static MIDlet midlet;

    private Image splash;

    public SplashCanvas(MIDlet m) {
        midlet = m;
        loadImage();
        Display.getDisplay(midlet).setCurrent(this);
    }

    /**
     * Returns the current Displayable, but gives null when there is none or when it is a
     * SplashCanvas.
     */
    public static Displayable getOtherCurrent() {
        Displayable retour = null;

        if (Display.getDisplay(midlet).getCurrent() == null)
            retour = null;
        else if (Display.getDisplay(midlet).getCurrent() instanceof SplashCanvas)
            retour = null;
        else
            retour = Display.getDisplay(midlet).getCurrent();

        return retour;
    }

    public void startThread() {
        new Thread(this).start();
    }

    public void run() {
        while (elapsed <= duration) {
            if (isShown()) {
                long iterationStartTime = System.currentTimeMillis();
                update();
                repaint();
                serviceRepaints();
                // elapsed counts frames, not clock time. A frame whose work took 120 ms still adds
                // only 50, so on a slow device the splash lasts longer than two seconds.
                int workTime = (int) (System.currentTimeMillis() - iterationStartTime);
                if (workTime < frameTime) {
                    // Sleep.
                    try {
                        // For example, 15 ms of work leaves a 35 ms sleep.
                        Thread.sleep(frameTime - workTime);
                    } catch (Exception e) {
                    }

                    // The frame lasted frameTime in all, its work and its sleep together.
                    elapsed += frameTime;
                } else {
                    elapsed += frameTime;
                }
            } else {
                // Gives way while hidden, so that the host's thread can show it and this loop sees
                // that it is shown.
                Thread.yield();
            }
        }

        onFinish();

        // Any exception from startGame is dropped here, and the thread then ends.
        try {
            finish();
        } catch (Exception ignored) {

        }
    }

    private void onFinish() {

    }

    public void loadImage() {
        try {
            // If the image cannot be loaded, splash stays null and paint draws only the black
            // background.
            splash = Image.createImage("/minisoyo.png");
        } catch (Exception e) {
        }
    }

    public void update() {

    }

    public void finish() throws Exception {
        ((GameMidlet) midlet).onSplashDone();
        ((GameMidlet) midlet).startGame();
    }

    protected void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());

        g.setColor(0xffffff);
        if (splash != null) {
            g.drawImage(splash, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
    }
}
