/*
 * Launches the app through Host and waits. It then replays each entry of the taps property in
 * order, as a leave, as typing into a field, or as a click followed by a wait. Finally it prints
 * and draws the screen it reached.
 */
package host;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * README's start command: runs the app from its launcher icon with the stub servers up, taps the
 * views named in -Dtaps (resource id names, comma-separated) as a user would, waits -Dseconds
 * after each (an entry name=text types the text into that field instead; "leave" leaves the app
 * and comes back), then prints the screen it reached and draws it to target/start/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp")
public class AppStart {
    @Test
    public void run() throws Exception {
        Host host = new Host();
        // Seconds per wait, 5 when the property is unset, converted to milliseconds.
        long wait = Long.getLong("seconds", 5) * 1000;
        host.launch();
        host.step(wait);
        // An unset taps property splits to one empty entry, which the blank check skips; each
        // entry is trimmed before it is used.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (!tap.isBlank()) {
                if (tap.trim().equals("leave")) {
                    host.leaveAndComeBack();
                    host.step(wait);
                    continue;
                }
                // Limit 2 splits only at the first '=', so typed text may itself contain '='; an
                // entry without '=' gives one element and is a click.
                String[] typed = tap.trim().split("=", 2);
                int id = host.app.getResources().getIdentifier(typed[0], "id", host.app.getPackageName());
                // The view may appear only after earlier steps settle, so this waits up to 30 s
                // for it on the current top screen.
                host.await(() -> host.top().findViewById(id) != null, 30000);
                // Typing sets the text directly, with no wait afterwards.
                if (typed.length == 2) {
                    ((TextView) host.top().findViewById(id)).setText(typed[1]);
                } else {
                    host.click(typed[0]);
                    host.step(wait);
                }
            }
        }
        System.out.println("=== screen ===\n" + host.screenText());
        File png = new File("target/start/screen.png");
        host.screenshot(png);
        System.out.println("=== drawn to " + png.getPath() + " ===");
    }
}
