/*
 * Dependency contract through which the speed view pushes a picked speed, on top of PlayerDepend's
 * host access.
 */
package playspeed;

import layer.PlayerDepend;

public interface PlaySpeedListener extends PlayerDepend {

    void setSpeed(float speed);

}
