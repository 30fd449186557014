/*
 * Checks that the splash ends by counting time per frame, not by measuring the time that has
 * passed, so slow updates do not lengthen it.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SplashTest {

    @Test
    public void slowFramesStillHandOverAfterDuration() throws Exception {
        Emulator.start();
        final int[] frames = {0};
        SplashCanvas splash = new SplashCanvas(GameMidlet.instance) {
            public void update() {
                frames[0]++;
                try {
                    Thread.sleep(frameTime / 2);
                } catch (InterruptedException ignored) {
                }
            }
        };
        splash.duration = 500;
        splash.run();
        // For a duration of 500, 500 / 50 + 1 gives 11 update calls, even though each call sleeps
        // only half of frameTime.
        assertEquals("each shown frame counts frameTime", 500 / 50 + 1, frames[0]);
    }
}
