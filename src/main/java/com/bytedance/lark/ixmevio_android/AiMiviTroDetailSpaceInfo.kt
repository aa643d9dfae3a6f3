package com.bytedance.lark.ixmevio_android

/** A knowledge space's details as its detail page shows them. */
class AiMiviTroDetailSpaceInfo
