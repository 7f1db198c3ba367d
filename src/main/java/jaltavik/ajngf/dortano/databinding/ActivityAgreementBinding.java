/*
 * Inflates the agreement layout and looks up its logo, two text links and accept button once by
 * id, exposing them as final fields.
 */
package jaltavik.ajngf.dortano.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jaltavik.ajngf.dortano.R$id;
import jaltavik.ajngf.dortano.R$layout;

/**
 * The views of sun_activity_agreement.
 */
public final class ActivityAgreementBinding {
    public final View root;
    public final ImageView ivLogo;
    public final TextView tvPrivacyPolicy;
    public final TextView tvTerm;
    public final View btnAccept;

    private ActivityAgreementBinding(View root) {
        this.root = root;
        ivLogo = root.findViewById(R$id.sun_agreement_icon);
        tvPrivacyPolicy = root.findViewById(R$id.sun_agreement_privacy);
        tvTerm = root.findViewById(R$id.sun_agreement_term);
        btnAccept = root.findViewById(R$id.sun_agreement_button);
    }

    public static ActivityAgreementBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the layout attributes on the root element in the XML are
        // dropped until a parent attaches the view.
        return new ActivityAgreementBinding(inflater.inflate(R$layout.sun_activity_agreement, null, false));
    }

    public View getRoot() {
        return root;
    }
}
