package com.bytedance.lark.ixmevio_android

/** The tracking parameters of a knowledge space page. */
class AiMiviTroTrackInfo
