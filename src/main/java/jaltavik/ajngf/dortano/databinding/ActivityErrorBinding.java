/*
 * Inflates the connection-failed layout and finds its close control and three text views once by
 * id.
 */
package jaltavik.ajngf.dortano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import jaltavik.ajngf.dortano.R$id;
import jaltavik.ajngf.dortano.R$layout;

/**
 * The views of sun_activity_failed.
 */
public final class ActivityErrorBinding {
    public final View root;
    public final View ivClose;
    public final TextView tvText1;
    public final TextView tvText2;
    public final TextView tvText3;

    private ActivityErrorBinding(View root) {
        this.root = root;
        ivClose = root.findViewById(R$id.sun_connect_failed_close);
        tvText1 = root.findViewById(R$id.sun_failed_one);
        tvText2 = root.findViewById(R$id.sun_failed_two);
        tvText3 = root.findViewById(R$id.sun_failed_three);
    }

    public static ActivityErrorBinding inflate(LayoutInflater inflater) {
        // Each call inflates a new view tree, and an id missing from the layout leaves its field
        // null.
        return new ActivityErrorBinding(inflater.inflate(R$layout.sun_activity_failed, null, false));
    }

    public View getRoot() {
        return root;
    }
}
