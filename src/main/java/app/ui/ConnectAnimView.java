/*
 * A horizontal ProgressBar capped at 100. Its three methods switch it between empty, indeterminate
 * and full, and callers decide when.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The ring around the home screen's connect button: empty when off, turning while connecting,
 * full once connected.
 */
public class ConnectAnimView extends ProgressBar {
    public ConnectAnimView(Context context, AttributeSet attrs) {
        // The horizontal style is passed as the default style, so a determinate bar is drawn
        // rather than a spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    public void idleAnim() {
        setIndeterminate(false);
        setProgress(0);
    }

    public void connectingAnim() {
        setIndeterminate(true);
    }

    public void successAnim() {
        setIndeterminate(false);
        setProgress(100);
    }
}
