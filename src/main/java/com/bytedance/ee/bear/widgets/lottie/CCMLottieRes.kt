package com.bytedance.ee.bear.widgets.lottie

/** The Lottie animation shown for a document; no first-commit file reads a field of it. */
class CCMLottieRes
