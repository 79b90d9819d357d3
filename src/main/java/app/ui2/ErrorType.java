/*
 * Two error categories, network and unknown, with no attached data.
 */
package app.ui2;

public enum ErrorType {
    NETWORK_ERROR,UNKNOWN_ERROR
}
