/*
 * Shows a fixed terms-of-use page. onCreate inflates the layout and checks five views by ID, one
 * after another; the first missing view stops the chain and raises a NullPointerException with its
 * resource name. When all are present, the root becomes the content view, the back button gets its
 * click handler and the text view is filled with HTML converted to styled text. The text is set
 * once at creation and nothing changes it afterwards.
 */
package jaltavik.ajngf.dortano.sunui;

import jaltavik.ajngf.dortano.R$layout;
import app.clicks.ServerSelectClickListener;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import viewutil.ViewLookup;

/**
 * Has no per-instance state. Everything on screen is built in onCreate, so a recreated activity
 * rebuilds the same page.
 */
public class SunUserTermActivity extends SunBaseActivity {
    public static final int NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; the platform throws if an Activity subclass skips it.
        super.onCreate(savedInstanceState);

        // Inflate the layout and look up its required views
        View view = getLayoutInflater().inflate(R$layout.sun_activity_userterm, null, false);
        // missingId starts at the first ID looked up, so a failure on that very first lookup is
        // reported correctly.
        int missingId = 2131296814;
        // Kept in a variable because it later receives the terms text.
        TextView contentText = (TextView) ViewLookup.findChildById(view, 2131296814);
        if (contentText != null) {
            missingId = 2131296815;
            // This view and the next are only checked for presence and then discarded; the layout
            // must still contain them or the screen fails to open.
            if (ViewLookup.findChildById(view, 2131296815) != null) {
                // Each step updates missingId before its lookup, so a null here reports 2131296816
                // rather than an earlier ID.
                missingId = 2131296816;
                if (ViewLookup.findChildById(view, 2131296816) != null) {
                    missingId = 2131296817;
                    // The cast runs before the null check. A view with this ID of another type
                    // throws ClassCastException instead of the missing-view message.
                    FrameLayout backButton = (FrameLayout) ViewLookup.findChildById(view, 2131296817);
                    if (backButton != null) {
                        missingId = 2131296818;
                        // The view found by this ID is only tested; the root view is what gets
                        // cast and installed on the next line.
                        if ((ConstraintLayout) ViewLookup.findChildById(view, 2131296818) != null) {
                            // The listener gets the argument 2. Html.fromHtml with flags 0 uses
                            // the legacy mode, where block tags such as p, h1, h2 and li produce
                            // the line breaks and the literal "\n" characters count only as
                            // collapsible whitespace, so the layout comes from the tags. Each
                            // &nbsp;&nbsp; gives a two-space indent that does not collapse. This
                            // two-argument fromHtml exists only from API level 24, so the app's
                            // minimum SDK must be at least that.
                            setContentView((ConstraintLayout) view);

                            // Click handling for the frame button
                            backButton.setOnClickListener(new ServerSelectClickListener(this, 2));

                            // Set the content of the TextView with HTML-formatted text
                            contentText.setText(Html.fromHtml("<h1>Term of User</h1>\n" +
                                    "\n" +
                                    "\n" +
                                    "<p>&nbsp;&nbsp;Welcome to 'Harbor Shield'. Please read the following document carefully as it outlines the terms of user.</p>\n" +
                                    "\n" +
                                    "<p>&nbsp;&nbsp;You (Users) may not use the Service if you disagree with any part of the Terms, accordingly, please read them carefully and make sure nothing missed.</p>\n" +
                                    "\n" +
                                    "<p>&nbsp;&nbsp;By visiting, installing or using the Service, you understand and consent to be legally bound by the Terms. By agreeing to the Terms, you are also agreeing to be bound by our Privacy Policy.</p>\n" +
                                    "\n" +
                                    "<p>&nbsp;&nbsp;We may amend the Terms from time to time, continued visiting, installing or using the Service after each amendment in effect means that you understand and consent to the revised Terms.</p>\n" +
                                    "\n" +
                                    "\n" +
                                    "<h2>1.The Service</h2>\n" +
                                    "\n" +
                                    "\n" +
                                    "<p>&nbsp;&nbsp;We provide the Service by establishing a secure Virtual Private Network (“VPN”) connection when connecting to the Internet. The Service’s VPN utilizes a proxy Internet Protocol (“IP”) address (a “Proxy IP Address”).</p>\n" +
                                    "<p>&nbsp;&nbsp;The Service is provided on an 'AS IS', and “AS AVAILABLE” basis, we disclaim all warranties of any kind, whether express or implied. We make no warranty that the Service will meet your requirements, or that the Service will be uninterrupted, timely, secure, or error-free. We make no guarantee as to the results to be obtained from the use of the Service. You understand and consent that your access to or use of the Service is at your sole discretion and risk. You agree neither to hold Harbor Shield responsible nor to seek indemnification for any damages that may arise as a result of the loss of use, data, or profits connected to the performance of the Service or failure in such performance.</p>\n" +
                                    "\n" +
                                    "\n" +
                                    "<h2>2.Harbor Shield Privacy Policy</h2>\n" +
                                    "\n" +
                                    "\n" +
                                    "<p>&nbsp;&nbsp;Your privacy is important to us. Harbor Shield Privacy Policy is hereby incorporated into this Agreement by reference. Please read this Privacy Policy carefully for information relating to collection, use, and disclosure of your personal information.</p>\n" +
                                    "\n" +
                                    "\n" +
                                    "<h2>3.Prohibited Uses</h2>\n" +
                                    "\n" +
                                    "\n" +
                                    "<p>&nbsp;&nbsp;Your access to and use of the Service is subject to the Terms and all applicable laws. You may use the Service only in lawful and reasonable ways. You guarantee to not misuse, abuse, or fraudulently use of the Service by:</p>\n" +
                                    "\n" +
                                    "<ul>\n" +
                                    "<li>&nbsp;&nbsp;infringement or misappropriation of any intellectual property rights;</li>\n" +
                                    "<li>&nbsp;&nbsp;spamming, or other offensive or harassing conduct;</li>\n" +
                                    "<li>&nbsp;&nbsp;publishing or sharing materials that advocate bigotry, religious, racial or ethnic hatred;</li>\n" +
                                    "<li>&nbsp;&nbsp;defamation, libel, slander, obscenity, pornography, or violation of the rights of privacy of publicity;</li>\n" +
                                    "<li>&nbsp;&nbsp;illegal or unauthorized access to other computers or networks;</li>\n" +
                                    "<li>&nbsp;&nbsp;reproduction or distribution of Internet viruses, worms or other destructive activities;</li>\n" +
                                    "<li>&nbsp;&nbsp;violations of the Terms, all applicable laws, or others' rights and freedom.</li>\n" +
                                    "</ul>\n" +
                                    "\n" +
                                    "\n" +
                                    "<h2>4.Disclaimers, No Warranties</h2>\n" +
                                    "\n" +
                                    "\n" +
                                    "<p>&nbsp;&nbsp;The following provisions of this section apply to the fullest extent permitted by law:</p>\n" +
                                    "\n" +
                                    "<ul>\n" +
                                    "<li>&nbsp;&nbsp;No Warranties. Harbor Shield and the Harbor Shield entities disclaim all warranties, statutory, express or implied, including, but not limited to, implied warranties of merchantability, fitness for a particular purpose, and non-infringement of proprietary rights. No information, whether oral or written, obtained by you from Harbor Shield or through the service will create any warranty not expressly stated herein. You expressly acknowledge that as used in this section the term Harbor Shield includes the Harbor Shield entities.</li>\n" +
                                    "<li>&nbsp;&nbsp;“As is” and “As available” and “With All Faults”. You expressly agree that use of the service and the Harbor Shield software is at your sole risk. The service, the Harbor Shield software and any data, information, third-party Harbor Shield software, services, or applications made available in conjunction with or through the service are provided on an “as is” and “as available”, “with all faults” basis and with no assurances that the Harbor Shield software or the service will withstand attempts to evade security mechanisms or that there will be no cracks, bugs, disablements or other circumvention. Harbor Shield and the Harbor Shield entities do not warrant that the service will be uninterrupted or free of errors, viruses or other harmful components and do not warrant that any of the foregoing will be corrected. You understand and agree that you use, access, download the Harbor Shield software and otherwise obtain or transmit materials, data, or other content while using the service at your own discretion and risk.</li>\n" +
                                    "</ul>\n" +
                                    "\n" +
                                    "\n" +
                                    "<h2>5.Governing Law</h2>\n" +
                                    "\n" +
                                    "\n" +
                                    "<P>&nbsp;&nbsp;Claims arising from the Terms or the Service shall be construed and controlled by the law of Hong Kong, without regard to conflict of law provisions.</p>\n" +
                                    "\n" +
                                    "<p>&nbsp;&nbsp;If there are any questions regarding this privacy policy you may contact us using the information below.</p>\n" +
                                    "<p>&nbsp;&nbsp;support@https://harborshield.example/</p>\n" +
                                    "", 0));
                            // Returning here skips the throw below, so reaching the end of the
                            // method always means one lookup returned null.
                            return;
                        }
                    }
                }
            }
        }
        // getResourceName turns the ID into a "package:type/name" string; it throws
        // Resources.NotFoundException if the ID is not a known resource.
        String resourceName = view.getResources().getResourceName(missingId);
        // The exception leaves onCreate, so the activity fails to start rather than running with a
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
