package com.ss.android.lark.search.dto.info

/** A result the search's customization (a block of the tenant's own) shows; its block is cached per result. */
class SearchCustomizationInfo : SearchBaseInfo()
