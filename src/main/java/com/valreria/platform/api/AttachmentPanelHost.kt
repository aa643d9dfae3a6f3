package com.valreria.platform.api

/** A page shown in the chat's attachment panel, such as the bottom photo picker. */
interface AttachmentPanelHost
