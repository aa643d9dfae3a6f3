package services

import android.content.Context

/** The service of that type registered at the program's start (Koin). */
fun <T : Any> resolveApplication(context: Context, clazz: Class<T>): T = app.di.resolveApplication(context, clazz)
