package container.flowmonitor

import com.ss.android.lark.log.trace.StepTrace

/** Holds the trace of the user flow being monitored. */
class FlowTraceProvider(val trace: StepTrace = StepTrace("user_flow"))
