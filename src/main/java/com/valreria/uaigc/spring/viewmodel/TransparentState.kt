package com.valreria.uaigc.spring.viewmodel

/** The transparent page's state: whether the keyboard and the menu have been shown. */
data class TransparentState(
    val hasShowIme: Boolean = false,
    val hasShowMenu: Boolean = false,
)
