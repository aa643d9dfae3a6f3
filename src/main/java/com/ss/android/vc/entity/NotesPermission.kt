package com.ss.android.vc.entity

/** Who may edit a meeting's notes. */
class NotesPermission
