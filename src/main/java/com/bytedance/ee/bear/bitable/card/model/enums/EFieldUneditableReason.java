package com.bytedance.ee.bear.bitable.card.model.enums;

/** Why a field of a card cannot be edited. */
public enum EFieldUneditableReason {
    /** The table has not finished loading. */
    RENVILIX_IS_NOT_READY
}
