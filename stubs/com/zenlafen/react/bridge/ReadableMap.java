// Stand-in for React Native's ReadableMap (the vendor's copy under com.zenlafen.react.bridge): a map of
// options handed in from JS; no member is read here.
package com.zenlafen.react.bridge;

public interface ReadableMap {
}
