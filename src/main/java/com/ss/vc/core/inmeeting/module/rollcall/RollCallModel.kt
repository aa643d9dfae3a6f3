package com.ss.vc.core.inmeeting.module.rollcall

/** The meeting's roll call, as the view modes name it. */
typealias RollCallModel = meeting.modules.RollCallModel
