/*
 * Binds the security interfaces to their implementations as Koin singletons. Most are built on
 * first request. The two marked createdAtStart are built when Koin creates its eager instances:
 * RegulateDispatcher, initialized at that moment, and the conditional access implementation. Each
 * get() is resolved from the loaded Koin graph by the expected type, so that type must be declared
 * here or in another loaded module.
 */
package security

import com.ss.android.lark.conditional.access.display.CustomDisplayService
import com.ss.android.lark.conditional.access.nopermission.manager.NoPermissionModuleManager
import com.ss.android.lark.conditional.access.traffic.PushRegulateReceiver
import com.ss.android.lark.conditional.access.traffic.RegulateDispatcher
import com.ss.android.lark.security.integrator.export.ISecurityComplianceModuleDependency
import com.ss.android.lark.security.integrator.export.SecurityComplianceModuleDependency
import di.presenter.H5OpenerProvider
import org.koin.dsl.module
import security.compliance.SecurityComplianceProvider
import security.dependency.DependencyProvider
import security.dependency.SecurityDependencyImpl
import security.policy2.ConditionalAccess
import security.policy2.ConditionalAccessImpl
import security.policy3.SecurityPolicyEngine
import vc.account.AccountService2

/** The security code's services, registered at the start. */
val securityKoinModule = module {
    // The compliance dependency takes its argument from Koin by type.
    single<ISecurityComplianceModuleDependency> { SecurityComplianceModuleDependency(get()) }
    single<H5OpenerProvider> { SecurityComplianceProvider() }
    single<DependencyProvider> { SecurityDependencyImpl() }
    // Requests for AccountService2 receive the SecurityPolicyEngine singleton.
    single<AccountService2> { SecurityPolicyEngine() }
    // The singleton is the RegulateDispatcher object itself, and initialize runs once, when Koin
    // first creates the entry.
    single(createdAtStart = true) { RegulateDispatcher.apply { initialize() } }
    single { NoPermissionModuleManager(get()) }
    single { PushRegulateReceiver() }
    single { CustomDisplayService() }
    // Conditional access starts with the program: its switches, the pushes it takes, the policy component.
    single<ConditionalAccess>(createdAtStart = true) {
        // dependency is assigned inside apply before init runs, so init already sees it. Both
        // constructor arguments and init's argument are resolved from Koin by their parameter
        // types.
        ConditionalAccessImpl(get(), get()).apply {
            dependency = get()
            init(get())
        }
    }
}
