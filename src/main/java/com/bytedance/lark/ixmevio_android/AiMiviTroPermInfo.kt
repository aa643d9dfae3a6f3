package com.bytedance.lark.ixmevio_android

/** The user's permissions on a knowledge space. */
class AiMiviTroPermInfo
