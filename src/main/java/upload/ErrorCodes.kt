package upload

/** The numeric form of an upload error code for reports; -1 when the code is not a number. */
fun String.errorCodeOf(): Int = trim().toIntOrNull() ?: -1
