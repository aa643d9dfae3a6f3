/*
 * Two plain constants with no fields; their order gives ordinals 0 and 1.
 */
package com.ss.android.lark.zaltaza.rustwrapper.usertrack

/**
 * What a user did in a scene, as the user track counts it: saw the entrance to the scene, or
 * the scene itself.
 */
enum class Action {
    ExposeEntrance,
    ExposeScene,
}
