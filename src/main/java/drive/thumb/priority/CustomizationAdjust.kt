package drive.thumb.priority

/** How a drive thumbnail's load priority is adjusted for a customized file. */
open class CustomizationAdjust
