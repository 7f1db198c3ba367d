/*
 * Lets the welcome screen launch an Intent through the activity result API and turns the result
 * into a String or null.
 */
package jaltavik.ajngf.dortano.sunui;

import contracts.ResultContract;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;

public final class WelcomeResultContract extends ResultContract {
    @Override
    public final Intent createIntent(ComponentActivity componentActivity, Object input) {
        return (Intent) input;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        if (intent == null) {
            // An OK result with no data returns the literal text "null", unlike the real null
            // returned for other result codes.
            return "null";
        }
        return intent.getStringExtra("sun_activity");
    }
}
