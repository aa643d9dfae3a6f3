package com.bytedance.ee.bear.renvilix.core.usercomponent;

import com.ss.android.lark.passportc.entity.UserSession;

/** The tables' components of one signed-in user: the user session they work in. */
public interface RenvilixUserComponent {
    UserSession getUserSession();
}
