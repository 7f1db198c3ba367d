/*
 * Shows a fixed question-and-answer help screen. onCreate inflates the question layout and
 * verifies sixteen required child views in a nested chain. Before each lookup it stores the id
 * being checked in missingId, so the first absent view is named in the thrown exception. Only when
 * all sixteen are present does it set the layout as content, wire the back button and fill four
 * title/answer text pairs with literal English strings. Containers that are only checked for
 * presence are not kept.
 */
package jaltavik.ajngf.dortano.sunui;

import jaltavik.ajngf.dortano.R$layout;
import app.clicks.FinishClickListener;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewutil.ViewLookup;

public class SunQuestionActivity extends SunBaseActivity {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated detached, so the checks run before anything is shown; if an
        // exception is thrown below, the activity has no content set.
        View rootView = getLayoutInflater().inflate(R$layout.sun_activity_question, null, false);
        // id reported when a required view is missing
        int missingId = 2131296768;
        if (ViewLookup.findChildById(rootView, 2131296768) != null) {
            missingId = 2131296769;
            if (ViewLookup.findChildById(rootView, 2131296769) != null) {
                missingId = 2131296770;
                FrameLayout backButton = (FrameLayout) ViewLookup.findChildById(rootView, 2131296770);
                if (backButton != null) {
                    missingId = 2131296771;
                    if ((ConstraintLayout) ViewLookup.findChildById(rootView, 2131296771) != null) {
                        missingId = 2131296772;
                        if ((LinearLayout) ViewLookup.findChildById(rootView, 2131296772) != null) {
                            missingId = 2131296773;
                            if ((LinearLayout) ViewLookup.findChildById(rootView, 2131296773) != null) {
                                missingId = 2131296774;
                                // Views are fetched in id order rather than question order, so the
                                // fourth question's text views are found before the first's. The
                                // variable names, not the lookup order, decide which text each
                                // view receives.
                                TextView q4Title = (TextView) ViewLookup.findChildById(rootView, 2131296774);
                                if (q4Title != null) {
                                    missingId = 2131296775;
                                    TextView q4Answer = (TextView) ViewLookup.findChildById(rootView, 2131296775);
                                    if (q4Answer != null) {
                                        missingId = 2131296776;
                                        TextView q1Title = (TextView) ViewLookup.findChildById(rootView, 2131296776);
                                        if (q1Title != null) {
                                            missingId = 2131296777;
                                            TextView q1Answer = (TextView) ViewLookup.findChildById(rootView, 2131296777);
                                            if (q1Answer != null) {
                                                missingId = 2131296778;
                                                // Containers checked only for non-null are required
                                                // by the layout, but no reference to them is needed
                                                // afterward.
                                                if ((LinearLayout) ViewLookup.findChildById(rootView, 2131296778)
                                                        != null) {
                                                    missingId = 2131296779;
                                                    TextView q2Title = (TextView) ViewLookup.findChildById(rootView,
                                                            2131296779);
                                                    if (q2Title != null) {
                                                        missingId = 2131296780;
                                                        TextView q2Answer = (TextView) ViewLookup.findChildById(rootView,
                                                                2131296780);
                                                        if (q2Answer != null) {
                                                            missingId = 2131296781;
                                                            if ((LinearLayout) ViewLookup.findChildById(rootView,
                                                                    2131296781) != null) {
                                                                missingId = 2131296782;
                                                                TextView q3Title = (TextView) ViewLookup.findChildById(rootView,
                                                                        2131296782);
                                                                if (q3Title != null) {
                                                                    missingId = 2131296783;
                                                                    TextView q3Answer = (TextView) ViewLookup.findChildById(rootView,
                                                                            2131296783);
                                                                    if (q3Answer != null) {
                                                                        // Content is set only on the fully successful path,
                                                                        // which is also the only path through onCreate that
                                                                        // returns normally.
                                                                        setContentView((ConstraintLayout) rootView);

                                                                        // The back button's listener receives this activity
                                                                        // and the integer 1, which the listener class
                                                                        // interprets.
                                                                        backButton.setOnClickListener(new FinishClickListener(this, 1));

                                                                        // Each title string carries its own number prefix,
                                                                        // so the numbering the user sees comes from the
                                                                        // text, not from view order.
                                                                        q1Title.setText("1.How to use Sunburst VPN?");
                                                                        q1Answer.setText("Tap the white button in the middle of the page then get twinkConnection to the service.You are able to shift the location by click the country button as well. If you didn’t select any location ,we will automatically select the fastest route for you.");

                                                                        q2Title.setText("2.Is Sunburst VPN free?");
                                                                        q2Answer.setText("Yes！We provide unlimited and free VPN service for every users.No register,no log in whenever you access the App.");

                                                                        q3Title.setText("3.Will Sunburst VPN slow down my internet?");
                                                                        q3Answer.setText("It depends on the target location you are linked with and the website you are browsing. The network will be faster when the target location and the website are closer than your true location. If not, your internet may be slightly impacted when you connect to the VPN.This is because your online traffic is routed through a secure encrypted tunnel where VPN encrypts your data to enrue safety and security.");

                                                                        // The fourth pair is filled last even though its
                                                                        // views were looked up first. Each setText targets a
                                                                        // distinct view, so the order of these calls does
                                                                        // not change what is displayed.
                                                                        q4Title.setText("4.How to find the best sever?");
                                                                        q4Answer.setText("When you open Sunburst VPN,the service will automatically select the best route for you by checking all the target service on the server.You can reconnect every hour to get the latest fastest service or going to the server page to refresh it by clicking the button on the top-right.");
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup failed. getResourceName converts the stored id
        // to its name for the message, and throws NotFoundException itself if the id is not a
        // resource.
        String resourceName = rootView.getResources().getResourceName(missingId);
        // A NullPointerException with a descriptive message is thrown here rather than waiting for
        // a later dereference, so the failure happens at creation and names the view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
