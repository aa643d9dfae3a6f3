/*
 * Every default method derives from getUserSession, so an implementer supplies only that.
 * getHomePageSession wraps the session in a new TalreRel on each call, and getConfigService asks
 * RenvilixUserComponentHelper for the service kept under that session.
 */
package com.bytedance.ee.bear.renvilix.core.usercomponent;

import com.ss.android.lark.passportc.entity.UserSession;

/** The tables' components of one signed-in user: the user session they work in. */
public interface RenvilixUserComponent {
    UserSession getUserSession();

    /** The same session as {@link #getUserSession()}. */
    default UserSession getSession() {
        return getUserSession();
    }

    /** The user-info module of this user's session. */
    default TalreRel getHomePageSession() {
        return new TalreRel(getUserSession());
    }

    /** The settings the tables read for this user. */
    default RenvilixConfigService getConfigService() {
        return RenvilixUserComponentHelper.getConfigService(getUserSession());
    }
}
