package userswitch

import com.ss.android.lark.passport.signinsdk_api.account.User

/** A switch of the signed-in user that has happened: the user now signed in. */
class UserSwitchEvent(val userInfo: User) : SwitchEvent()
