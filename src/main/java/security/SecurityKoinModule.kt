package security

import com.ss.android.lark.conditional.access.traffic.RegulateDispatcher
import com.ss.android.lark.security.integrator.export.ISecurityComplianceModuleDependency
import com.ss.android.lark.security.integrator.export.SecurityComplianceModuleDependency
import di.presenter.H5OpenerProvider
import org.koin.dsl.module
import security.compliance.SecurityComplianceProvider
import security.dependency.DependencyProvider
import security.dependency.SecurityDependencyImpl
import security.policy3.SecurityPolicyEngine
import vc.account.AccountService2

/** The security code's services, registered at the start. */
val securityKoinModule = module {
    single<ISecurityComplianceModuleDependency> { SecurityComplianceModuleDependency(get()) }
    single<H5OpenerProvider> { SecurityComplianceProvider() }
    single<DependencyProvider> { SecurityDependencyImpl() }
    single<AccountService2> { SecurityPolicyEngine() }
    single(createdAtStart = true) { RegulateDispatcher.apply { initialize() } }
}
