/*
 * Builds a menu screen. onCreate inflates the menu layout and checks, in a fixed order, that each
 * required child view is present. Before each lookup it records the id it is about to check, so a
 * failure names the first missing view. Only when every lookup succeeds does it install the layout
 * and attach a click listener to each of six items. Each listener receives this activity, and some
 * also receive a small integer that the listener class interprets.
 */
package jaltavik.ajngf.dortano.sunui;

import jaltavik.ajngf.dortano.R$layout;
import clicks.ActionClickListener;
import app.clicks.AgreementClickListener;
import app.clicks.FinishClickListener;
import app.clicks.MenuClickListener;
import app.clicks.PrivacyClickListener;
import app.clicks.UserTermClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewutil.ViewLookup;

public class SunMenuActivity extends SunBaseActivity {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is inflated with a null parent and attachToRoot false, so it stays a detached
        // tree until every check has passed.
        View rootView = getLayoutInflater().inflate(R$layout.sun_activity_menu, null, false);
        // id reported when a required view is missing
        int missingId = 2131296742;
        // Some views are only checked for presence and are not kept, because nothing later needs a
        // reference to them.
        if (ViewLookup.findChildById(rootView, 2131296742) != null) {
            missingId = 2131296743;
            if (ViewLookup.findChildById(rootView, 2131296743) != null) {
                missingId = 2131296746;
                LinearLayout privacyItem = (LinearLayout) ViewLookup.findChildById(rootView, 2131296746);
                if (privacyItem != null) {
                    missingId = 2131296748;
                    LinearLayout menuItem = (LinearLayout) ViewLookup.findChildById(rootView, 2131296748);
                    if (menuItem != null) {
                        missingId = 2131296749;
                        FrameLayout backButton = (FrameLayout) ViewLookup.findChildById(rootView, 2131296749);
                        if (backButton != null) {
                            missingId = 2131296750;
                            LinearLayout share = (LinearLayout) ViewLookup.findChildById(rootView, 2131296750);
                            if (share != null) {
                                missingId = 2131296752;
                                LinearLayout termsItem = (LinearLayout) ViewLookup.findChildById(rootView, 2131296752);
                                if (termsItem != null) {
                                    missingId = 2131296753;
                                    LinearLayout contact = (LinearLayout) ViewLookup.findChildById(rootView, 2131296753);
                                    if (contact != null) {
                                        missingId = 2131296754;
                                        if ((ConstraintLayout) ViewLookup.findChildById(rootView, 2131296754) != null) {
                                            // The root is cast to ConstraintLayout, so the
                                            // layout's root element must be that type or the cast
                                            // throws ClassCastException.
                                            setContentView((ConstraintLayout) rootView);

                                            // Listeners are attached only on the path where every
                                            // view was found, so none of the local references used
                                            // here can be null.
                                            backButton.setOnClickListener(new FinishClickListener(this, DEFAULT_MODE));
                                            privacyItem.setOnClickListener(new PrivacyClickListener(this, this));
                                            share.setOnClickListener(new MenuClickListener(this, this, 1));
                                            termsItem.setOnClickListener(new AgreementClickListener(this, this, 1));
                                            contact.setOnClickListener(new UserTermClickListener(this, this));
                                            menuItem.setOnClickListener(new ActionClickListener(this, DEFAULT_INDEX));
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null. getResourceName turns the
        // recorded id into its resource name for the message, and throws NotFoundException itself
        // if the id is not a resource.
        String resourceName = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    
    /**
     * These are the integer arguments handed to the finish and action click listeners; their
     * meaning lies in those listener classes.
     */
    private static final int DEFAULT_MODE = 0, DEFAULT_INDEX = 2;
}
