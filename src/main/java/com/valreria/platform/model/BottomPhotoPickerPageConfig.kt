package com.valreria.platform.model

/** How the attachment panel's bottom photo picker page is opened. */
class BottomPhotoPickerPageConfig
