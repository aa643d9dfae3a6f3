/*
 * A single-method Java interface, so Kotlin code can also implement it with a lambda.
 */
package com.ss.android.lark.mail.impl.sydevan;

import android.content.Context;

/**
 * Gives a field binder the context that its views are made in. A Java getter, so that Kotlin
 * callers read it as {@code context} and implementors write {@code override fun getContext()}.
 */
public interface ContextProvider {
    Context getContext();
}
