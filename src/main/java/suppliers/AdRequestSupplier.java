/*
 * Single-method interface, so a lambda can supply the Object.
 */
package suppliers;

/**
 * Supplies a new object on each call.
 */
public interface AdRequestSupplier {
    Object get();
}
