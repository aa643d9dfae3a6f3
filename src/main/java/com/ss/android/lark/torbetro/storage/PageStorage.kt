package com.ss.android.lark.torbetro.storage

/** One business's cached pages by key, in the order they were put. */
class PageStorage<K, V> : LinkedHashMap<K, V>()
