/*
 * Singleton function object that builds a new MmRecordingMapReadHelper on each invoke.
 */
package com.ss.android.lark.miriza.minutes.ui.record.endwindow.web

import com.ss.android.lark.miriza.minutes.service.recording.common.repo.location.utils.MmRecordingMapReadHelper

private object MapReadHelperFactory : () -> MmRecordingMapReadHelper {

    override fun invoke() = MmRecordingMapReadHelper()
}
