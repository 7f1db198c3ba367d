/*
 * Static forwarder to View.findViewById, which also checks root itself.
 */
package viewutil;

import android.view.View;

public final class ViewLookup {
    /**
     * The view with the id in the tree under root (root included), or null.
     */
    public static View findChildById(View root, int id) {
        return root.findViewById(id);
    }
}
