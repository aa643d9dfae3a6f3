/*
 * Plain constants naming the countdown commands a request can carry.
 */
package com.ss.vc.network.biz.request.countdown

/** What a meeting countdown request asks the server to do. */
enum class CountdownAction {
    START,
    END,
    PROLONG,
    PRE_END,
    RESET
}
