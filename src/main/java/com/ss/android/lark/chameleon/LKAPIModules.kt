package com.ss.android.lark.chameleon

/** The names of the bridge APIs the program gives its pages, by module. */
object LKAPIModules {

    enum class Passport(val value: String) {
        GetCurrentUserInfo("passport.getCurrentUserInfo")
    }

    object Biz {
        enum class Todo(val value: String) {
            ShowDialog("biz.todo.showDialog")
        }
    }
}
