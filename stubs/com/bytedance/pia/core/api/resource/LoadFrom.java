package com.bytedance.pia.core.api.resource;

/** Stand-in for the PIA page SDK's resource source kinds: where a resource is to be loaded from. */
public enum LoadFrom {
    Auto,
    Online,
    Offline
}
