/*
 * Tells a list item holding a recording apart from one holding only notes.
 */
package com.ss.android.lark.mm.module.listv2.vm.structure

/**
 * What a minutes list item holds: a recording, or only notes.
 */
enum class MmListItemType {
    NORMAL,
    ONLY_NOTE,
}
