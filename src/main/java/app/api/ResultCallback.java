/*
 * Receives one t0.b_2 result through onResult.
 */
package app.api;

public interface ResultCallback {
    void onResult(t0.b_2 result);
}
