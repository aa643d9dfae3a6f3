package screenlock;

/**
 * Whether the user has locked the player's screen: while locked, turning the device does not
 * switch the player between inline and full screen.
 */
public final class ScreenLockManager {
    private static final ScreenLockManager INSTANCE = new ScreenLockManager();

    private volatile boolean locked;

    private ScreenLockManager() {
    }

    public static ScreenLockManager getInstance() {
        return INSTANCE;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }
}
