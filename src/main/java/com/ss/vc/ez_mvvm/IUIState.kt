package com.ss.vc.ez_mvvm

/** The state a view model hands its view to render: each screen's UI state implements it. */
interface IUIState
