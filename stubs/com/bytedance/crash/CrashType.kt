// Stand-in for the crash reporting SDK's crash kinds.
package com.bytedance.crash

enum class CrashType { JAVA, LAUNCH, NATIVE, ANR, ALL }
