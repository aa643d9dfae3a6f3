package com.valreria.platform

import com.valreria.platform.service.AccountService
import org.koin.dsl.module

/** What the program itself gives the flow pages at the start: the account it holds. */
val flowSdkDependModule = module {
    single<IFlowSdkDepend> {
        object : IFlowSdkDepend {
            override val accountService: AccountService
                get() = AccountService
        }
    }
}
