package com.valreria.im.bean.message

/** One media item of a mixed (text, image and video) message: its image, when it has one. */
data class MixerMedia(val image: VLMImage? = null)
