package com.bytedance.lark.ixmevio_android

/** The member benefit that applies to a knowledge space. */
class AiMiviTroMemberBenefitType
