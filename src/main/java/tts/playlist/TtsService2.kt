package tts.playlist

import androidx.lifecycle.LiveData
import app.tts.m3u8.TtsM3U8Segment
import com.bytedance.ee.bear.middleground.drive.export.player.IPlayer
import com.bytedance.ee.bear.tts.ITtsRecorder
import com.bytedance.ee.bear.tts.TtsLoadScene
import com.bytedance.ee.bear.tts.TtsResult
import com.bytedance.ee.bear.tts.tone.TtsToneBean

/**
 * TTS播放能力的抽象：播放控制与播放状态
 */
interface TtsService2 {
    /** 获取当前token */
    val currentToken: String

    /**
     * 请求播放
     * @param ttsResultCallback 回调
     */
    fun requestPlay(ttsResultCallback: TtsResultCallback)

    /**
     * 加载指定Token
     * @param token 文档token
     * @param ttsResultCallback 回调
     */
    fun loadByToken(token: String, ttsResultCallback: TtsResultCallback)

    /**
     * 加载指定场景
     * @param scene 场景
     * @param ttsResultCallback 回调
     */
    fun loadByScene(scene: TtsLoadScene, ttsResultCallback: TtsResultCallback)

    /**
     * 重新加载
     * @param scene 场景
     * @param ttsResultCallback 回调
     */
    fun reload(scene: TtsLoadScene, ttsResultCallback: TtsResultCallback)

    /**
     * 加载下一个
     * @param token 文档token
     * @param ttsResultCallback 回调
     */
    fun loadNext(token: String, ttsResultCallback: TtsResultCallback)

    /**
     * 切换场景
     * @param scene 场景
     * @param ttsResultCallback 回调
     */
    fun switchScene(scene: TtsLoadScene, ttsResultCallback: TtsResultCallback)

    /**
     * 加载上一个
     * @param scene 场景
     * @param ttsResultCallback 回调
     */
    fun loadPrevious(scene: TtsLoadScene, ttsResultCallback: TtsResultCallback)

    /**
     * 暂停
     */
    fun pause()

    /**
     * 跳转到指定位置
     * @param position 定位点
     * @param ttsResultCallback 回调
     */
    fun seekTo(position: Long, ttsResultCallback: TtsResultCallback)

    /**
     * 设置播放速度
     * @param speed 速度值
     * @param ttsResultCallback 回调
     */
    fun setSpeed(speed: Float, ttsResultCallback: TtsResultCallback)

    /**
     * 获取播放状态
     */
    fun getPlayState(): LiveData<TtsM3U8Segment?>

    /**
     * 获取当前播放的场景
     */
    fun getScene(): LiveData<TtsLoadScene?>

    /**
     * 获取当前播放的音色列表
     */
    fun getToneList(): LiveData<List<TtsToneBean?>?>

    /**
     * 获取当前播放的音色
     */
    val currentTone: LiveData<TtsToneBean>

    /**
     * 设置当前播放的音色
     */
    fun setTone(tone: TtsToneBean, ttsResultCallback: TtsResultCallback)

    /**
     * 播放位置
     */
    val position: LiveData<Long>

    /**
     * 音频时长
     */
    val duration: LiveData<Long>

    /**
     * 当前Item信息
     */
    val currentItemInfo: LiveData<TtsItemInfo>

    /**
     * 播放进度
     */
    val progress: LiveData<Pair<Long, Long>>

    /**
     * 音量
     */
    val volume: LiveData<Float>

    /**
     * 播放器状态
     */
    val playerState: LiveData<IPlayer.State>

    /**
     * 获取指定token的结果
     */
    fun getResult(docToken: String): TtsResult

    /** 录制器 */
    fun getRecorder(): ITtsRecorder?

    /**
     * 销毁播放器
     */
    fun onDestroy()
}
