/*
 * Callback contract that starts playback, exposes a Player and receives volume, position, duration
 * and repeat count.
 */
package unnamed;

public interface ProgressCallback {
    void start();

    Player getPlayer();

    void setVolume(int volume);

    void setPosition(long progress);

    void setDuration(long duration);

    void setRepeatCount(int count);


}
