/*
 * Shows a splash screen first, and the splash's own thread later calls startGame, which does its
 * work only once: it records the static instance, makes an e screen current, waits 300 ms, calls
 * e.a(false) and starts a thread that calls a_3 on that screen. Any later call only forwards
 * showNotify. Pause and exit forward to that screen and to e.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class GameMidlet extends MIDlet implements Runnable {

    public static GameMidlet instance;
    public Display display;

    private e gameScreen;

    public final void startApp() throws MIDletStateChangeException {
        SplashCanvas splash = new SplashCanvas(this);
        splash.startThread();
    }

    public void onSplashDone() {

    }

    public void startGame() throws MIDletStateChangeException {
        // instance doubles as a first-run flag, and exit() reads it, so exit must not come before
        // this branch has run.
        if (instance == null) {
            instance = this;
            display = Display.getDisplay(this);
            gameScreen = new e();
            display.setCurrent(gameScreen);

            try {
                Thread.sleep(300);
            } catch (Exception ignored) {
            }

            e.a(false);
            // run() waits 100 ms and then calls a_3 on this new thread, so startGame returns to
            // the splash thread without waiting for it.
            new Thread(this).start();
        } else
            gameScreen.showNotify();
    }

    public final void run() {

        try {
            Thread.sleep(100);
        } catch (Exception ignored) {
        }
        gameScreen.a_3();
    }

    /**
     * gameScreen stays null until startGame runs, so a pause during the splash does nothing here.
     */
    public final void pauseApp() {
        if (gameScreen != null)
            gameScreen.k();
    }

    public final void destroyApp(boolean unconditional) {
    }

    public static final void exit() {
        e.i();
        instance.notifyDestroyed();
    }
}
