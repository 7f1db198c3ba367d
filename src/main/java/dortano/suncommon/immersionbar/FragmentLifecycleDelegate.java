/*
 * Four callbacks without arguments that an implementer receives for fragment lifecycle steps.
 */
package dortano.suncommon.immersionbar;

/**
 * Receives the lifecycle callbacks that LifecycleForwardFragment forwards.
 */
public interface FragmentLifecycleDelegate {
    void onCreated();

    void onConfigChanged();

    void onDestroyed();

    void onResumed();
}
