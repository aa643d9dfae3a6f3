/*
 * A callback interface that receives a volume index as an Int.
 */
package volume.indicator

interface VolumeIndexListener {

    fun onVolumeIndexChanged(volumeIndex: Int)

}
