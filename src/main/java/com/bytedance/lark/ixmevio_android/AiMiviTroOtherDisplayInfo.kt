package com.bytedance.lark.ixmevio_android

/** What else the knowledge space detail page displays. */
class AiMiviTroOtherDisplayInfo
