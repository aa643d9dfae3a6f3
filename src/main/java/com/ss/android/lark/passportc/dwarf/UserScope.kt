package com.ss.android.lark.passportc.dwarf

/** Marks a class that lives once per signed-in user: one instance for each user's session. */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER)
annotation class UserScope
