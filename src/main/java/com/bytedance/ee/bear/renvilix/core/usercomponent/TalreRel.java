/*
 * Holds one UserSession, fixed at construction; RenvilixUserComponent.getHomePageSession makes a
 * new instance around its session on each call.
 */
package com.bytedance.ee.bear.renvilix.core.usercomponent;

import com.ss.android.lark.passportc.entity.UserSession;

/** The tables' user-info module of one signed-in user: the user session it reads. */
public class TalreRel {
    private final UserSession userSession;

    public TalreRel(UserSession userSession) {
        this.userSession = userSession;
    }

    public UserSession getUserSession() {
        return userSession;
    }
}
