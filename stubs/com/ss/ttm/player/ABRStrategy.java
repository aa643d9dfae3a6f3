// Stand-in for the video engine SDK's adaptive bitrate strategies (com.ss.ttm.player.ABRStrategy).
package com.ss.ttm.player;

public enum ABRStrategy {
    DEFAULT
}
