package com.bytedance.lark.policy.calculate.exception

/** No combine algorithm goes by the given name. */
class NotFoundCombineAlgorithmException(val algorithmName: String) :
    Exception("combine algorithm not found: $algorithmName")
