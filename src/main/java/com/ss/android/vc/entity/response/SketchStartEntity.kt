package com.ss.android.vc.entity.response

/** The answer to starting a sketch on a meeting's shared screen; it carries no fields. */
class SketchStartEntity
