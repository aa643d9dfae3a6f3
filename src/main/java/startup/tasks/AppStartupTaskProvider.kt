/*
 * Declares where the app startup task sits among other startup tasks by returning four lists of
 * task keys: required, optional, before and after. Each getter builds a new list on every call
 * from static keys on the task classes. The view flow background lifecycle key is listed as
 * required, while the foreground one is listed as before. Some keys, such as KmpOfflineTask,
 * KmpOnlineTask and RegisterStaticUserTask, appear in two lists, so a change to one list may need
 * checking against the others.
 */
package startup.tasks

import com.ss.android.lark.calendar.impl.framework.usercomponent.CalendarMonitorInitTask
import com.ss.android.lark.calendar.impl.framework.usercomponent.CalendarNotificationTask
import com.ss.android.lark.chat.component.task.SetLoginChatterTask
import com.ss.android.lark.core.main.component.task.LoadTabConfigTask
import com.ss.android.lark.endpoint.security.detection.factor.ReportInitTask
import com.ss.android.lark.feed.app.refactor.controller.userswitch.UserSwitchContextInitTask
import com.ss.android.lark.framework.assembly.applog.ActionTarget
import com.ss.android.lark.framework.assembly.setting.UpdateDeviceSettingTask
import com.ss.android.lark.integrator.passport.assembly.UpdateDeviceIdTask
import com.ss.android.lark.notification.task.InitBackgroundUserNotificationTask
import com.ss.android.lark.miriza.minutes.assembly.recording.common.InitValriNexTask
import com.ss.android.lark.passportc.ffi.KmpOfflineTask
import com.ss.android.lark.passportc.ffi.KmpOnlineTask
import com.ss.android.lark.passportc.task.RegisterStaticUserTask
import com.ss.android.lark.passportc.task.TaskDependencies
import feed.FeedDataPrepareTask
import floating.panel.FloatingPanelInitTask
import javax.inject.Inject
import rk5.LoadOnBoardingTask
import app.alladex.AllaDexKeys
import app.injection.MakeRustBackgroundOfflineTask
import app.injection.MakeRustBackgroundOnlineTask
import app.injection.MakeRustOfflineTask
import app.injection.MakeRustOnlineTask
import taskflow.TaskKey2
import app.timezone.UpdateTimeZoneTask2
import selnevia.SelneViaOfflineTask
import selnevia.SelneViaOnlineTask
import im.service.inject.SwitchUserTask
import im.service.inject.UpdateUserAvatarTask

/**
 * Has no state; the Inject constructor lets the dependency graph create it without arguments.
 */
class AppStartupTaskProvider @Inject constructor() : TaskDependencies {
    /**
     * Holds two offline task keys and the view flow background lifecycle key.
     */
    override fun getRequired(): List<TaskKey2> {
        return listOf(
            KmpOfflineTask.taskKey(),
            MakeRustBackgroundOfflineTask.taskKey(),
            ViewFlowLifecycleTask.backgroundTask
        )
    }

    /**
     * The RegisterStaticUserTask and KmpOnlineTask keys here also appear in getAfter.
     */
    override fun getOptional(): List<TaskKey2> {
        return listOf(
            MakeRustBackgroundOnlineTask.taskKey(),
            RegisterStaticUserTask.taskKey(),
            KmpOnlineTask.taskKey(),
            InitBackgroundUserNotificationTask.taskKey(),
            CalendarNotificationTask.taskKey()
        )
    }

    /**
     * SelneViaOfflineTask contributes its channelType rather than a taskKey() result, and the view
     * flow foreground lifecycle key is listed here.
     */
    override fun getBefore(): List<TaskKey2> {
        return listOf(
            SelneViaOfflineTask.channelType,
            KmpOfflineTask.taskKey(),
            MakeRustOfflineTask.taskKey(),
            AllaDexKeys.getOfflineTask(),
            ViewFlowLifecycleTask.foregroundTask
        )
    }

    /**
     * Twenty keys; LoadOnBoardingTask supplies key and SelneViaOnlineTask supplies channelType
     * instead of taskKey().
     */
    override fun getAfter(): List<TaskKey2> {
        return listOf(
            UpdateDeviceIdTask.taskKey(),
            ActionTarget.taskKey(),
            AllaDexKeys.getOnlineTask(),
            MakeRustOnlineTask.taskKey(),
            SwitchUserTask.taskKey(),
            RegisterStaticUserTask.taskKey(),
            KmpOnlineTask.taskKey(),
            UpdateDeviceSettingTask.taskKey(),
            LoadTabConfigTask.taskKey(),
            SetLoginChatterTask.taskKey(),
            UpdateUserAvatarTask.taskKey(),
            UpdateTimeZoneTask2.taskKey(),
            LoadOnBoardingTask.key,
            FeedDataPrepareTask.taskKey(),
            UserSwitchContextInitTask.taskKey(),
            FloatingPanelInitTask.taskKey(),
            SelneViaOnlineTask.channelType,
            CalendarMonitorInitTask.taskKey(),
            ReportInitTask.taskKey(),
            InitValriNexTask.taskKey()
        )
    }

}
