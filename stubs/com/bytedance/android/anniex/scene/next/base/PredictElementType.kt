// Stand-in for the hybrid container SDK's (AnnieX) kinds of predicted element: the next scene's
// id, or whether a scene repeats.
package com.bytedance.android.anniex.scene.next.base

enum class PredictElementType {
    SceneId,
    SceneRepeat
}
