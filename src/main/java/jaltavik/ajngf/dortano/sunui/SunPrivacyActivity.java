/*
 * Shows the privacy layout and connects its back control to a shared listener, passing the number
 * 2.
 */
package jaltavik.ajngf.dortano.sunui;

import android.os.Bundle;
import android.view.View;

import app.clicks.HomeMenuClickListener;
import jaltavik.ajngf.dortano.R$id;
import jaltavik.ajngf.dortano.R$layout;

/**
 * The privacy policy, with a back control.
 */
public class SunPrivacyActivity extends SunBaseActivity {
    public static final int DEFAULT_STATE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.sun_activity_privacy);
        View back = findViewById(R$id.sun_privacy_return);
        // findViewById returns null if the layout lacks this id, and this call would then throw.
        back.setOnClickListener(new HomeMenuClickListener(this, 2));
    }
}
