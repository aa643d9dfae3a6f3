// Stand-in for the video engine SDK's player params (com.ss.ttm.player): the playback speed (-1:
// not set).
package com.ss.ttm.player;

public class PlaybackParams {
    private float speed = -1f;

    public PlaybackParams setSpeed(float speed) {
        this.speed = speed;
        return this;
    }

    public float getSpeed() {
        return speed;
    }
}
