package com.ss.vc.base.platform

/** A view form of a meeting panel entry, as the more panel shows it. */
class KeyValuePair
