/*
 * Binds a user session to the Koin scope that holds its services, and serves as the sidebar's
 * fragment injector for that session.
 */
package app.di

import com.ss.android.lark.passportc.entity.UserSession
import org.koin.core.scope.Scope
import sidebar2.FragmentInjector
import sidebar2.SidebarHomeTreeFragment

/**
 * The injection component of one user session: the session and the scope its services are
 * registered in (the start's Koin modules). Screens of the session are injected through it.
 */
class UserSessionComponent(val session: UserSession, val scope: Scope) : FragmentInjector {

    /**
     * Each call looks the type up in the scope again through resolveUserSessionComponent.
     */
    fun <T : Any> get(clazz: Class<T>): T = scope.resolveUserSessionComponent(clazz)

    /** The sidebar's home tree page gets its view and view model itself: it has no injected fields. */
    override fun inject(sidebarHomeTreeFragment: SidebarHomeTreeFragment) {
    }
}
