package com.zenlafen.animax;

import playback.BasePlayer;

/**
 * Stand-in for the vendor's AnimaX animation SDK player. No animation engine is here: the player
 * only runs the metrics callbacks it is handed, as every player does.
 */
public class AnimaXPlayer extends BasePlayer {
}
