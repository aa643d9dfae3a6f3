// Stand-in for the RTC engine's description of a published stream.
package com.ss.android.vc.irtc;

public class VcByteStream {
}
