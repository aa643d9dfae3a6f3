package com.ss.vc.core.inmeeting.module

/** The meeting's models, as the view modes name the container. */
typealias ModelContainer = MeetingModelContainer
