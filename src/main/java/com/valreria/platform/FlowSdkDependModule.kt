/*
 * Declares the Koin bindings that give the flow pages the host's services and keep their view of
 * the account in step with sign-in. The IFlowSdkDepend single hands out fixed service objects and
 * leaves chat at the interface's default of none. A listener created as soon as Koin starts hears
 * each sign-in change and passes it on to AccountService and then to the flow SDK's host account.
 */
package com.valreria.platform

import app.passport.listener.PassportGlobalListener
import com.valreria.flowsdk.export.garnorex.deps.FlowHostAccountDependencyDelegate
import com.valreria.platform.service.AccountService
import com.valreria.platform.service.ClipBoardService
import com.valreria.platform.service.SystemClipBoardService
import lark.lifecycle.events.AccountState2
import lark.lifecycle.events.UserWithSession
import org.koin.dsl.module

/** What the program itself gives the flow pages at the start: the account it holds. */
val flowSdkDependModule = module {
    single<IFlowSdkDepend> {
        object : IFlowSdkDepend {
            override val creationService: com.valreria.platform.service.CreationService = template.list.TemplateCreationService

            override val renvilixService: com.valreria.platform.service.RenvilixService = renvilix.artifact.RenvilixArtifactService

            // The speech key that the audio launch config stored; none until one is stored.
            override fun getAudioService() = object : com.valreria.platform.service.AudioService {
                // The key is read on each call, so a key stored after startup is picked up; an
                // empty stored key reads as none.
                override fun getAppKeyByBizKey(bizKey: String) = userstate.AsrLocalStore.asrKey.ifEmpty { null }
            }

            override val accountService: AccountService
                get() = AccountService

            override val clipBoardService: ClipBoardService
                get() = SystemClipBoardService
        }
    }
    // Each sign-in switch is handed on to the account (a user with a tenant counts as enterprise),
    // and to the flow SDK's host account: the new user's id, name and avatar; the user that left
    // signs out there and the new one signs in.
    single<PassportGlobalListener>(createdAtStart = true) {
        object : PassportGlobalListener(get()) {
            override fun onGlobalStateChanged(previous: UserWithSession?, state: AccountState2) {
                val user = state.account?.user
                // A tenant id that is null or empty counts as a personal account.
                val enterprise = !user?.tenantId.isNullOrEmpty()
                // No account means a null user id, which signs AccountService out.
                AccountService.update(state.account?.session?.userId, enterprise)
                FlowHostAccountDependencyDelegate.update(FlowHostAccountDependencyDelegate.HostAccount(
                    userId = state.account?.session?.userId.orEmpty(), displayName = user?.userName.orEmpty(),
                    avatarUrl = user?.avatarUrl, enterprise = enterprise,
                ))
                // With no account now, only the logout runs; with no previous user, only the
                // login.
                previous?.let { FlowHostAccountDependencyDelegate.onHostLogout(it.session.userId, "") }
                state.account?.let { FlowHostAccountDependencyDelegate.onHostLogin(it.session.userId, "") }
            }
        }
    }
}
