/*
 * Three nullable fields hold one help page URL per language, each null until filled.
 */
package com.bytedance.ee.bear.middleground.permission.leader

/** The "leader_perm_center" setting: the help page of the leader permission centre in Chinese, Japanese and English. */
class LeaderPermCenterConfig {
    var cn_url: String? = null
    var jp_url: String? = null
    var en_url: String? = null
}
