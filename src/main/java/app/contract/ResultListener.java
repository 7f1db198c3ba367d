/*
 * Callback interface that receives one Outcome of type T through onResult.
 */
package app.contract;

public interface ResultListener<T> {
    void onResult(Outcome<T> result);
}
