/*
 * Holds the views of the server screen as final public fields, filled once through the constructor
 * so callers reach them without repeated lookups. The constructor's parameter names differ from
 * the field names: fastestLoader lands in loadingView, fastestInfo in speedText, fastestRow in
 * contentView, and returnButton in menuButton.
 */
package layouts;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.ybq.android.spinkit.SpinKitView;

/**
 * The views of sun_activity_server: the fastest server's row (its ping, or a spinner while it is
 * measured), the back and refresh buttons and the list of countries.
 */
public final class ServerViewHolder {
    public final ConstraintLayout root;
    public final SpinKitView loadingView;
    public final TextView speedText;
    public final LinearLayout contentView;
    public final View line;
    public final View line1;
    public final FrameLayout refreshButton;
    public final FrameLayout menuButton;
    public final ExpandableListView serverListView;

    public ServerViewHolder(ConstraintLayout root, SpinKitView fastestLoader, TextView fastestInfo, LinearLayout fastestRow,
            View line, View line1, FrameLayout refreshButton, FrameLayout returnButton, ExpandableListView serverList) {
        this.root = root;
        this.loadingView = fastestLoader;
        this.speedText = fastestInfo;
        this.contentView = fastestRow;
        this.line = line;
        this.line1 = line1;
        this.refreshButton = refreshButton;
        // menuButton is the return button passed in, not a menu control.
        this.menuButton = returnButton;
        this.serverListView = serverList;
    }
}
