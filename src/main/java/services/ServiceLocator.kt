package services

import android.content.Context
import org.koin.java.KoinJavaComponent

/** Finds the program's services, as registered at its start. */
object ServiceLocator {
    @JvmStatic
    fun <T : Any> getService(context: Context, type: Class<T>): T = KoinJavaComponent.get(type)
}
