// Stand-in for the hybrid container SDK's service base type under its shipped name
// (com.bytedance.android.annie.service.a_2): the same type as AnnieService.
package com.bytedance.android.annie.service

typealias a_2 = AnnieService
