package com.ss.android.vc.module.inmeeting.controlpanel.repo

/**
 * The data source of the meeting's control panel, that the bottom bar holds and hands to the
 * routers that read it ([com.ss.android.vc.meeting.module.bottombar.BottomBarControl.getPanelRepo]).
 */
class PanelRepo
