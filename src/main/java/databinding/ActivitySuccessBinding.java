/*
 * Holds the success screen's views in public final fields, so the screen reads them without
 * lookups. The caller finds the views and passes them in, and the binding keeps them as given.
 */
package databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of sun_activity_success, bound like a generated view binding.
 */
public final class ActivitySuccessBinding {
    public final ConstraintLayout root;
    public final TextView stateText;
    public final WebView webView;
    public final ImageView stateImage;
    public final TextView stateTitle;
    public final TextView downloadText;
    public final TextView uploadText;
    public final TextView connectedTimeText;
    public final FrameLayout adContainer;
    public final View line;
    public final FrameLayout refreshButton;
    public final FrameLayout serverButton;

    /**
     * Parameters are assigned by position, not by name: cityText becomes stateText, flagImage
     * stateImage, countryText stateTitle, durationText connectedTimeText and returnButton
     * serverButton. Callers must pass the views in this order.
     */
    public ActivitySuccessBinding(ConstraintLayout root, TextView cityText, WebView webView, ImageView flagImage,
            TextView countryText, TextView downloadText, TextView uploadText, TextView durationText,
            FrameLayout adContainer, View line, FrameLayout refreshButton, FrameLayout returnButton) {
        this.root = root;
        this.stateText = cityText;
        this.webView = webView;
        this.stateImage = flagImage;
        this.stateTitle = countryText;
        this.downloadText = downloadText;
        this.uploadText = uploadText;
        this.connectedTimeText = durationText;
        this.adContainer = adContainer;
        this.line = line;
        this.refreshButton = refreshButton;
        this.serverButton = returnButton;
    }
}
