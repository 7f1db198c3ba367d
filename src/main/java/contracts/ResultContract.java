/*
 * Subclasses write only the ComponentActivity overload; the final Context overload casts and
 * forwards to it.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContract;

/**
 * An activity result contract whose intent is made by the launching activity.
 */
public abstract class ResultContract extends ActivityResultContract<Object, Object> {
    public abstract Intent createIntent(ComponentActivity componentActivity, Object input);

    @Override
    public final Intent createIntent(Context context, Object input) {
        // Launching from a Context that is not a ComponentActivity throws ClassCastException here.
        return createIntent((ComponentActivity) context, input);
    }
}
