/*
 * A single abstract method, so a lambda or method reference can implement it.
 */
package callback;

/**
 * Receives the engine configuration that the API returned, still encoded.
 */
public interface VpnConfigCallback {
    void startVpn(String encodedConfig);
}
