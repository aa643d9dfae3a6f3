package com.bytedance.lark.ixmevio_android

/** Why the user can't stay in (or was removed from) a knowledge space. */
class AiMiviTroQuitReasonInfo
