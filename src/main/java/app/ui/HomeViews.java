/*
 * Inflates sun_activity_home and looks up every view by id once in the constructor. Only inflate
 * creates an instance, and all fields stay fixed for its life. A field is null if its id is
 * missing from the layout, since findViewById returns null then.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import jaltavik.ajngf.dortano.R$id;
import jaltavik.ajngf.dortano.R$layout;

/**
 * The views of sun_activity_home, bound like a generated view binding.
 */
public final class HomeViews {
    /**
     * The top of the inflated hierarchy; every other field is found beneath it.
     */
    public final View root;
    public final TextView connectButton;
    /**
     * The layout must hold a ConnectAnimView under this id, or the assignment in the constructor
     * throws ClassCastException.
     */
    public final ConnectAnimView connectAnim;
    public final View serverPanel;
    public final ImageView flagImage;
    public final TextView countryText;
    public final TextView cityText;
    public final TextView protocolText;
    public final View autoTab;
    /**
     * Together with typeTwoTab, these map to the layout ids named tcp and udp; the three tabs pair
     * with the three icons below.
     */
    public final View typeOneTab;
    public final View typeTwoTab;
    public final ImageView autoIcon;
    public final ImageView typeOneIcon;
    public final ImageView typeTwoIcon;
    public final View menuButton;
    public final View shareButton;
    public final View questionButton;
    /**
     * Looked up under the menu's linear layout id.
     */
    public final View popupAnchor;
    public final View refreshImage;
    public final View indicatorView;
    public final FrameLayout adContainer;

    private HomeViews(View root) {
        this.root = root;
        connectButton = root.findViewById(R$id.sun_home_switch_button);
        connectAnim = root.findViewById(R$id.sun_home_progress_view);
        serverPanel = root.findViewById(R$id.sun_home_server_layout);
        flagImage = root.findViewById(R$id.sun_home_server_image);
        countryText = root.findViewById(R$id.sun_home_server_country_fullname);
        cityText = root.findViewById(R$id.sun_home_server_name);
        protocolText = root.findViewById(R$id.sun_home_server_protocol);
        autoTab = root.findViewById(R$id.sun_auto_frame);
        typeOneTab = root.findViewById(R$id.sun_tcp_frame);
        typeTwoTab = root.findViewById(R$id.sun_udp_frame);
        autoIcon = root.findViewById(R$id.sun_auto_image);
        typeOneIcon = root.findViewById(R$id.sun_tcp_image);
        typeTwoIcon = root.findViewById(R$id.sun_udp_image);
        menuButton = root.findViewById(R$id.sun_menu_menu_layout);
        shareButton = root.findViewById(R$id.sun_menu_share_layout);
        questionButton = root.findViewById(R$id.sun_menu_question_layout);
        popupAnchor = root.findViewById(R$id.sun_menu_linear_layout);
        refreshImage = root.findViewById(R$id.sun_menu_arrow_layout);
        indicatorView = root.findViewById(R$id.sun_home_point);
        // A FrameLayout slot in the home layout, exposed typed so views can be added to it.
        adContainer = root.findViewById(R$id.sun_home_frame);
    }

    public static HomeViews inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root unattached; the
        // caller decides where it goes.
        return new HomeViews(inflater.inflate(R$layout.sun_activity_home, null, false));
    }
}
