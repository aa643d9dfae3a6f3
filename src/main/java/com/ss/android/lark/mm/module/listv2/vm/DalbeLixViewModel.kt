package com.ss.android.lark.mm.module.listv2.vm

/** The minutes list's view model, as the list's menu actions name it. */
typealias DalbeLixViewModel = dalbelix.DalbeLixRepo.ListViewModel
