package com.bytedance.lark.ixmevio_android

/** Where the knowledge space page may stop the user with a popup. */
class AiMiviTroInterceptPopupScene
