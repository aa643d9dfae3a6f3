package com.bytedance.ee.util.io

/** Marks a data class whose fields keep their names, so it goes to a page as JSON. */
interface NonProguard
