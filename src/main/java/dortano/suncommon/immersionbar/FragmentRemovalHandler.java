/*
 * Keeps four lookup maps, keyed by fragment managers or by strings, and removes their entries on
 * the main thread when messages arrive. A Handler bound to the main looper passes each Message to
 * handleMessage, where msg.what from 1 to 4 picks the map and msg.obj is the key to drop. One
 * shared instance is reached through SingletonHolder.
 */
package dortano.suncommon.immersionbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;

public final class FragmentRemovalHandler implements Handler.Callback {

    /**
     * Set once in the constructor and never changed afterwards.
     */
    public final String tagPrefix;

    /**
     * Raw HashMap keyed by android.app.FragmentManager, as the removal in case 1 shows; it is a
     * plain HashMap, so reads and writes need to stay on the main thread where removals run.
     */
    public final HashMap platformFragments;

    public final HashMap supportFragments;

    public final HashMap pendingTags;

    public final HashMap pendingIds;

    public final Handler handler;

    // Removes the pending entry whose key is carried in msg.obj; msg.what selects the map.
    @Override
    public final boolean handleMessage(Message msg) {

        var message = msg.what;
        var handleResult = true;
        switch(message) {
            case 1:
                android.app.FragmentManager platformManager = (android.app.FragmentManager)msg.obj;
                this.platformFragments.remove(platformManager);
                break;
            case 2:
                FragmentManager supportManager = (FragmentManager)msg.obj;
                this.supportFragments.remove(supportManager);
                break;
            case 3:
                String tag = (String)msg.obj;
                this.pendingTags.remove(tag);
                break;
            case 4:
                String id = (String)msg.obj;
                this.pendingIds.remove(id);
                break;
            // Returning false for any other what value lets the Handler fall back to its own
            // handleMessage.
            default:
                handleResult = false;
        }

        return handleResult;
    }

    public FragmentRemovalHandler() {
        // This is the ImmersionBar class name plus a dot, e.g.
        // "dortano.suncommon.immersionbar.ImmersionBar.".
        this.tagPrefix = ImmersionBar.class.getName().concat(".");
        this.platformFragments = new HashMap();
        this.supportFragments = new HashMap();
        this.pendingTags = new HashMap();
        this.pendingIds = new HashMap();
        // Bound to the main looper, so queued removals run on the main thread no matter which
        // thread sent the message.
        this.handler = new Handler(Looper.getMainLooper(), this);
    }

    /**
     * The JVM initializes this holder once, on the first access to INSTANCE, so the shared handler
     * is created lazily.
     */
    public static final class SingletonHolder {

        public static final FragmentRemovalHandler INSTANCE = new FragmentRemovalHandler();

    }
}
