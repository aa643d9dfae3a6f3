package com.bytedance.lark.ixmevio_android

/** The error a knowledge space flow ends with. */
class LarkFlowElveFenError
