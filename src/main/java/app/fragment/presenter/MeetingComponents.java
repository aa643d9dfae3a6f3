package app.fragment.presenter;

/**
 * The user a meeting runs for, as its reports and players see them: the user's id and whether the
 * user runs in the background (another account than the one in front).
 */
public interface MeetingComponents {
    String getUserId();

    boolean isBackgroundEnabled();
}
