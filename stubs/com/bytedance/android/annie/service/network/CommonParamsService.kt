// Stand-in for the hybrid container SDK's common parameters service
// (com.bytedance.android.annie.service.network): the parameters the host adds to trusted pages' URLs.
package com.bytedance.android.annie.service.network

import com.bytedance.android.annie.service.AnnieService

interface CommonParamsService : AnnieService {
    fun getCommonParams(): Map<String, String?>
}
