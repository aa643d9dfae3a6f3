package com.bytedance.ee.bear.browser.plugin

/** An ability that the documents browser's plug-ins offer and look up by type. */
interface Ability
