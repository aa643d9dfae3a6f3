/*
 * Gives a screen bound to one user session default methods that derive everything from
 * getSession2. The component and the scope key are built by ViewPassportHelper. The four
 * user-state callbacks hand the screen and the state to PassportScopeHandlers.
 */
package app.passport6;

import app.di.UserSessionComponent;
import app.either.Wrapper;
import com.ss.android.lark.passportc.api.PassportController;
import com.ss.android.lark.passportc.api.PassportScopeHandlers;
import com.ss.android.lark.passportc.entity.UserSession;

import lark.lifecycle.events.UserStatePayload;

/** A screen (activity or fragment) that runs in one user's session, and holds that session's component. */
public interface ViewPassportScope extends Wrapper {
    /** The session this screen belongs to. */
    UserSession getSession2();

    /** The same session ({@link #getSession2}). */
    default UserSession getUserSession() {
        return getSession2();
    }

    /** The session's component: where its services are registered (the start's Koin modules). */
    @Override
    default UserSessionComponent getComponent() {
        // A new component is built on every call, from the current session and the Koin root
        // scope.
        return ViewPassportHelper.createSessionComponent(this);
    }

    /** The scope's key (its session's user id). */
    default Object getValue4() {
        return ViewPassportHelper.getValue4(this);
    }

    default PassportController getPassport() {
        return ViewPassportHelper.getPassportService(this);
    }

    /**
     * Each of the four callbacks goes to a different handler: onUserOnline to checkHandlerD,
     * onUserOffline to checkHandlerC, afterUserOnline to checkHandlerB, and afterUserOffline to
     * checkHandler.
     */
    default void onUserOnline(UserStatePayload state) {
        PassportScopeHandlers.checkHandlerD(this, state);
    }

    default void onUserOffline(UserStatePayload state) {
        PassportScopeHandlers.checkHandlerC(this, state);
    }

    default void afterUserOnline(UserStatePayload state) {
        PassportScopeHandlers.checkHandlerB(this, state);
    }

    default void afterUserOffline(UserStatePayload state) {
        PassportScopeHandlers.checkHandler(this, state);
    }
}
