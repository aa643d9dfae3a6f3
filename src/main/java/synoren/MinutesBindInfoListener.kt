/*
 * Single-method listener handed MinutesMempopeBindInfo data.
 */
package synoren

import com.ss.android.lark.vc.hardware.MinutesMempopeBindInfo

interface MinutesBindInfoListener {
    fun onBindInfo(data: MinutesMempopeBindInfo)
}
