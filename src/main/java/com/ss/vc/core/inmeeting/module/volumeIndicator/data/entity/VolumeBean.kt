package com.ss.vc.core.inmeeting.module.volumeIndicator.data.entity

/** A meeting's volume reading, as the volume indicator shows it. */
class VolumeBean
