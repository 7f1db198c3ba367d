/*
 * Keeps the splash screen's root, version text and loading animation as passed in, for direct
 * access.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of sun_activity_welcome that the splash uses.
 */
public final class WelcomeBinding {
    public final ConstraintLayout root;
    public final TextView versionText;
    public final LottieAnimationView loadingAnimation;

    /**
     * Values are stored as given, with no lookup and no null check.
     */
    public WelcomeBinding(ConstraintLayout root, TextView versionText, LottieAnimationView loadingAnimation) {
        this.root = root;
        this.versionText = versionText;
        this.loadingAnimation = loadingAnimation;
    }
}
