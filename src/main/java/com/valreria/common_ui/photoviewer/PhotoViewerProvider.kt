package com.valreria.common_ui.photoviewer

/**
 * What a photo viewer page restores its dismiss transition to (the viewer's pages only hand it
 * on).
 */
interface PhotoViewerProvider
