// Stand-in for the hybrid container SDK's context provider (com.bytedance.android.anniex.ability.service):
// a business's hook that is handed each new container ([l]) and then told its business id ([C]).
package com.bytedance.android.anniex.ability.service

import android.content.Context
import com.bytedance.sdk.xbridge.cn.service.IContainerInstance
import provider3.ServiceRegistry

interface IAnnieXContextProvider {
    fun l(containerInstance: IContainerInstance, context: Context?, registry: ServiceRegistry)

    fun C(bid: String)
}
