/*
 * Builds a form screen with two text inputs, a submit button and a back button. onCreate verifies
 * every view by ID, wraps them in a binding and gives that binding to the submit listener, which
 * is how the inputs reach the submit logic. showMessage shows an alert, and its reference is kept
 * so onDestroy can dismiss it.
 */
package jaltavik.ajngf.dortano.sunui;

import app.clicks.MenuClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewutil.ViewLookup;

import com.google.android.gms.internal.ads.ActivitySuggestBinding;

import jaltavik.ajngf.dortano.R$layout;
import jaltavik.ajngf.dortano.R$mipmap;
import jaltavik.ajngf.dortano.sunviews.sundialog.SunAlertDialog;

import handlers.SuggestConfirmListener;

public class SunSuggestActivity extends SunBaseActivity {
    public static final int NONE = 0;
    /**
     * Holds the most recent dialog only. Each showMessage call replaces it, so onDestroy dismisses
     * just the latest one.
     */
    public SunAlertDialog alertDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate the layout and look up its required views
        View view = getLayoutInflater().inflate(R$layout.sun_activity_suggest, null, false);
        // Each nested if sets missingId before its lookup, so the first null lookup decides which
        // resource name the exception reports.
        int missingId = 2131296714;
        AppCompatButton submitButton = (AppCompatButton) ViewLookup.findChildById(view, 2131296714);
        if (submitButton != null) {
            missingId = 2131296804;
            View firstDivider = ViewLookup.findChildById(view, 2131296804);
            if (firstDivider != null) {
                missingId = 2131296805;
                View secondDivider = ViewLookup.findChildById(view, 2131296805);
                if (secondDivider != null) {
                    missingId = 2131296806;
                    EditText firstInput = (EditText) ViewLookup.findChildById(view, 2131296806);
                    if (firstInput != null) {
                        missingId = 2131296807;
                        EditText secondInput = (EditText) ViewLookup.findChildById(view, 2131296807);
                        if (secondInput != null) {
                            missingId = 2131296808;
                            FrameLayout backButton = (FrameLayout) ViewLookup.findChildById(view, 2131296808);
                            if (backButton != null) {
                                missingId = 2131296809;
                                ConstraintLayout contentLayout = (ConstraintLayout) ViewLookup.findChildById(view,
                                        2131296809);
                                if (contentLayout != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                                    // The binding is local. The submit listener is its only holder
                                    // once onCreate returns, and it reaches both inputs through
                                    // it.
                                    ActivitySuggestBinding binding = new ActivitySuggestBinding(rootLayout, submitButton, firstDivider,
                                            secondDivider, firstInput, secondInput, backButton, contentLayout);
                                    setContentView(rootLayout);

                                    // Set up the button for closing the current activity when clicked
                                    backButton.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Closes only this activity and returns to whatever
                                            // lies below it on the back stack.
                                            finish();
                                        }
                                    });

                                    // Set up button listeners for submit button
                                    submitButton.setOnClickListener(new MenuClickListener(this, binding, 2));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    // Displays a message using an alert dialog
    public final void showMessage(int str) {
        try {
            alertDialog = new SunAlertDialog(this, 4)
                    .setContentText(str)
                    .setCustomImage(R$mipmap.app_icon)
                    .setConfirmText("Ok")
                    .setConfirmClickListener(new SuggestConfirmListener(this, 3));
            // The user can dismiss the dialog with back or by tapping outside it, as well as with
            // the confirm button.
            alertDialog.setCancelable(true);
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Dismissing here keeps the dialog window from outliving its activity. An exception is
        // printed rather than rethrown, so teardown continues.
        try {
            // Dismiss the dialog if it exists
            if (alertDialog != null) {
                alertDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
