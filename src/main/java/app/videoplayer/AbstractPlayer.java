/*
 * Keeps one player status that subclasses set and everything else only reads, and answers
 * questions about that status. The field is volatile, so a read on any thread sees the latest
 * value set.
 */
package app.videoplayer;

import com.ss.android.lark.inno.common.player.constants.PlayerStatus;

/**
 * A player's status and the questions asked of it: where it is between idle, preparing,
 * playing, paused, complete, stopped and failed.
 */
public abstract class AbstractPlayer {
    /**
     * Starts as IDLE and changes only through setStatus.
     */
    private volatile PlayerStatus status = PlayerStatus.IDLE;

    protected void setStatus(PlayerStatus status) {
        this.status = status;
    }

    public PlayerStatus getStatus() {
        return status;
    }

    public PlayerStatus getPlayerStatus() {
        return status;
    }

    /**
     * True in four states, so a stopped, finished or failed player counts as idle just as a fresh
     * one does.
     */
    public boolean isIdle() {
        return status == PlayerStatus.IDLE || status == PlayerStatus.STOPPED || status == PlayerStatus.COMPLETE
                || status == PlayerStatus.ERROR;
    }

    public boolean isPreparing() {
        return status == PlayerStatus.PREPARING;
    }

    public boolean isPrepared() {
        return status == PlayerStatus.PREPARED;
    }

    public boolean isPlaying() {
        return status == PlayerStatus.PLAYING;
    }

    public boolean isPaused() {
        return status == PlayerStatus.PAUSED;
    }

    public boolean isComplete() {
        return status == PlayerStatus.COMPLETE;
    }

    /**
     * Gives the same answer as isComplete, under a second name.
     */
    public boolean isCompleted() {
        return isComplete();
    }

    public boolean isStopped() {
        return status == PlayerStatus.STOPPED;
    }

    public boolean isError() {
        return status == PlayerStatus.ERROR;
    }
}
