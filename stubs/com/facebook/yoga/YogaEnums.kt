/*
 * Stand-in for the Yoga flexbox layout engine (com.facebook.yoga). Maven Central serves
 * com.facebook.yoga:yoga only as a JNI binding whose native library is built for Android devices,
 * so it can't run in the program's host here, and the view binding (yoga-layout) isn't served.
 * These are the engine's enum types that the program names.
 */
package com.facebook.yoga

enum class YogaAlign { AUTO, FLEX_START, CENTER, FLEX_END, STRETCH, BASELINE, SPACE_BETWEEN, SPACE_AROUND }

enum class YogaEdge { LEFT, TOP, RIGHT, BOTTOM, START, END, HORIZONTAL, VERTICAL, ALL }

enum class YogaFlexDirection { COLUMN, COLUMN_REVERSE, ROW, ROW_REVERSE }

enum class YogaJustify { FLEX_START, CENTER, FLEX_END, SPACE_BETWEEN, SPACE_AROUND, SPACE_EVENLY }

enum class YogaPositionType { RELATIVE, ABSOLUTE }

enum class YogaWrap { NO_WRAP, WRAP, WRAP_REVERSE }
