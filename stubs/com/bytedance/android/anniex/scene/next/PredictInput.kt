// Stand-in for the hybrid container SDK's (AnnieX) scene prediction inputs: what a prediction is
// made from, for a scene switch (the scene now shown) or a scene repeat (the scene reopened).
package com.bytedance.android.anniex.scene.next

interface PredictInput

class SceneSwitchInput : PredictInput

class SceneRepeatInput : PredictInput
