package com.ss.android.lark.flutter.container.api

/**
 * The loaded Flutter runtime of the program, as the Flutter plugin hands it out once installed.
 */
interface ILKFlutter
