/*
 * Looks up the views of one server-list row once, by id, so the row's parts can be used without
 * searching again.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jaltavik.ajngf.dortano.R$id;

/**
 * The views of sun_item_view, a row of the server list.
 */
public final class ItemServerBinding {
    public final View root;
    public final View itemBackground;
    public final ImageView flagImage;
    public final TextView nameText;
    public final TextView pingText;
    public final View loadingView;
    public final ImageView stateIcon;

    /**
     * findViewById searches only below root, so an id missing from the row leaves its field null.
     */
    private ItemServerBinding(View root) {
        this.root = root;
        itemBackground = root.findViewById(R$id.sun_item_linear);
        flagImage = root.findViewById(R$id.sun_item_image);
        nameText = root.findViewById(R$id.sun_item_text_content);
        pingText = root.findViewById(R$id.sun_item_ping);
        loadingView = root.findViewById(R$id.sun_item_anim);
        stateIcon = root.findViewById(R$id.sun_item_selected);
    }

    /**
     * Builds a new binding on every call; nothing is cached on the view.
     */
    public static ItemServerBinding bind(View root) {
        return new ItemServerBinding(root);
    }
}
