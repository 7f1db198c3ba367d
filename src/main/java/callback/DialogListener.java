/*
 * A callback with two outcomes: the shown item was closed, or it failed.
 */
package callback;

/**
 * Told how a shown ad or dialog ended: confirm when it was closed, cancel when it failed.
 */
public interface DialogListener {
    void onConfirm();

    void onCancel();
}
