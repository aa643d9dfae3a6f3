/*
 * Answers every isEnabled through SyvoRiaServiceImpl's instance, fetched again on each call. The
 * answer therefore follows that service, and nothing is cached here.
 */
package experiment;

import app.syvoria.service.SyvoRiaServiceImpl;

/**
 * The experiments the program runs, each switched on or off for this user by its key; the
 * switches are the feature gates of this session.
 */
public final class ExperimentProvider {
    /** Tells whether an experiment is on. */
    public interface Controller {
        boolean isEnabled(String key);
    }

    private static final Controller CONTROLLER = key -> SyvoRiaServiceImpl.getInstance().isEnable(key);

    private ExperimentProvider() {
    }

    public static Controller getController() {
        return CONTROLLER;
    }
}
