package com.valreria.platform

import app.passport.listener.PassportGlobalListener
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
                override fun getAppKeyByBizKey(bizKey: String) = userstate.AsrLocalStore.asrKey.ifEmpty { null }
            }

            override val accountService: AccountService
                get() = AccountService

            override val clipBoardService: ClipBoardService
                get() = SystemClipBoardService
        }
    }
    // Each sign-in switch is handed on to the account (a user with a tenant counts as enterprise).
    single<PassportGlobalListener>(createdAtStart = true) {
        object : PassportGlobalListener(get()) {
            override fun onGlobalStateChanged(previous: UserWithSession?, state: AccountState2) =
                AccountService.update(state.account?.session?.userId, !state.account?.user?.tenantId.isNullOrEmpty())
        }
    }
}
