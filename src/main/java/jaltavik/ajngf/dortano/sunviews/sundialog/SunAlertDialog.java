/*
 * Builds a styled dialog from values gathered by chained setters, each of which only stores a
 * field and returns this. onCreate reads those fields once to fill the layout, so the setters must
 * run before the dialog is first created; later calls change nothing on screen. Both buttons go
 * through click, which hands the dialog to the matching listener or, when there is none, dismisses
 * it. A listener that wants the dialog closed therefore has to call dismiss itself.
 */
package jaltavik.ajngf.dortano.sunviews.sundialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import jaltavik.ajngf.dortano.R$id;
import jaltavik.ajngf.dortano.R$layout;
import jaltavik.ajngf.dortano.R$style;

/**
 * The app's alert: an image, a text, a confirm button and, once it has a text, a cancel button.
 * A button without a listener dismisses the dialog.
 */
public class SunAlertDialog extends Dialog {
    public final int alertType;
    private String contentText;
    private int contentTextId;
    private int customImageId;
    /**
     * The confirm button reads "Ok" unless setConfirmText replaces it.
     */
    private String confirmText = "Ok";
    /**
     * Stays null until setCancelText is called; while null the cancel button is GONE, and any
     * non-null text makes it visible.
     */
    private String cancelText;
    private OnClickListener confirmListener;
    private OnClickListener cancelListener;

    public interface OnClickListener {
        void onClick(SunAlertDialog dialog);
    }

    public SunAlertDialog(Context context, int alertType) {
        super(context, R$style.alertDialog);
        this.alertType = alertType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.sun_dialog_view);
        // Zero means setCustomImage was never called, so the image the layout declares stays.
        if (customImageId != 0) {
            ((ImageView) findViewById(R$id.custom_image)).setImageResource(customImageId);
        }
        TextView content = findViewById(R$id.content_text);
        // A nonzero resource id wins over the string. setContentText(String) resets the id to 0,
        // so a later string call takes effect, but setContentText(int) keeps the stored string,
        // which is then not shown.
        if (contentTextId != 0) {
            content.setText(contentTextId);
        } else {
            content.setText(contentText);
        }
        Button confirm = findViewById(R$id.confirm_button);
        confirm.setText(confirmText);
        confirm.setOnClickListener(v -> click(confirmListener));
        Button cancel = findViewById(R$id.cancel_button);
        cancel.setVisibility(cancelText == null ? View.GONE : View.VISIBLE);
        cancel.setText(cancelText);
        cancel.setOnClickListener(v -> click(cancelListener));
    }

    /**
     * The lambdas read confirmListener and cancelListener at click time, so a listener set after
     * onCreate is still used, unlike the texts and image.
     */
    private void click(OnClickListener listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    public SunAlertDialog setContentText(String text) {
        contentText = text;
        contentTextId = 0;
        return this;
    }

    public SunAlertDialog setContentText(int textId) {
        contentTextId = textId;
        return this;
    }

    public SunAlertDialog setCustomImage(int imageId) {
        customImageId = imageId;
        return this;
    }

    public SunAlertDialog setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public SunAlertDialog setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public SunAlertDialog setConfirmClickListener(OnClickListener listener) {
        confirmListener = listener;
        return this;
    }

    public SunAlertDialog setCancelClickListener(OnClickListener listener) {
        cancelListener = listener;
        return this;
    }
}
