package com.ss.vc.core.inmeeting.module.morepanel.item

/** An entry of the meeting's more panel. */
interface IMorePanelItem {
    /** The kinds of entries the more panel holds. */
    enum class Type
}
