/*
 * Callback told whether an ad has become visible or hidden.
 */
package common;

public interface AdListener {
    void notifyAdVisible(boolean isVisible);
}
