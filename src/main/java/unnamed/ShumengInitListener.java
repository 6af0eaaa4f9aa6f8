/*
 * Receives the outcome as a flag together with the cdid string.
 */
package unnamed;

/** Host listener told when the Shumeng device id is ready (SceneAdParams.shumengInitListener). */
public interface ShumengInitListener {
    void onInit(boolean success, String cdid);
}
