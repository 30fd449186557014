/*
 * Checks that start waits at least two seconds before showing the game screen with its three
 * texts, and that paint draws visible text.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {

    @Test
    public void startShowsTheGameScreenWithItsTexts() throws Exception {
        long start = System.currentTimeMillis();
        e screen = Emulator.start();
        // Emulator.start returns only once sound 0 has started, so the elapsed time covers the
        // whole splash.
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertSame(screen, Emulator.current());
        assertEquals("Help", GameScreen.getLabelA());
        assertEquals("Menu", GameScreen.getLabelB());
        assertEquals("Error", GameScreen.getLabelC());

        int w = screen.getWidth(), h = screen.getHeight();
        Image image = Image.createImage(w, h);
        screen.paint(image.getGraphics());
        int[] rgb = new int[w * h];
        image.getRGB(rgb, 0, w, 0, 0, w, h);
        int lit = 0;
        // Paint fills the screen black and draws the text in white, so any non-black pixel is
        // drawn text.
        for (int p = 0; p < rgb.length; p++)
            if ((rgb[p] & 0xffffff) != 0)
                lit++;
        assertTrue("the texts are drawn", lit > 0);
    }
}
