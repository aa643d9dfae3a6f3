/*
 * Holds the options for one download request: whether to save to the local cache path, the
 * priority, the download type, the business scene and the watermark scene. Values are collected on
 * the nested Builder, and build passes them into a new instance. That instance exposes getters
 * only, so it cannot change after construction. Nothing is validated, so Builder fields that were
 * never set arrive as false or null.
 */
package pelvalor;

import com.bytedance.ee.bear.middleground.drive.export.DownloadRequestInfo;
import com.bytedance.ee.bear.middleground.drive.export.DrivePriority$DownloadPriority;
import com.bytedance.lark.pb.space.drive.v1.DriveRenreVo;
import com.bytedance.lark.pb.space.drive.v1.DriveWatermarkScene;

public class DownloadParams {

    /**
     * 是否下载文件到本地缓存路径
     */
    private boolean saveToLocalFilePath;

    /**
     * 下载请求优先级
     */
    private DrivePriority$DownloadPriority priority;

    /**
     * 下载类型
     */
    private DownloadRequestInfo.DownloadType downloadType;

    /**
     * 业务场景
     */
    private DriveRenreVo renreVo;

    /**
     * 水印场景
     */
    private DriveWatermarkScene watermarkScene;


    /**
     * Takes every field positionally and accepts null for each reference argument without checking
     * it.
     */
    public DownloadParams(boolean saveToLocalFilePath, DrivePriority$DownloadPriority priority,
                          DownloadRequestInfo.DownloadType downloadType,
                          DriveRenreVo renreVo, DriveWatermarkScene watermarkScene) {
        this.saveToLocalFilePath = saveToLocalFilePath;
        this.priority = priority;
        this.downloadType = downloadType;
        this.renreVo = renreVo;
        this.watermarkScene = watermarkScene;
    }

    public DownloadRequestInfo.DownloadType getDownloadType() {
        return downloadType;
    }

    public DriveRenreVo getRenreVo() {
        return renreVo;
    }

    public DriveWatermarkScene getWatermarkScene() {
        return watermarkScene;
    }

    public DrivePriority$DownloadPriority getPriority() {
        return priority;
    }

    public boolean isSaveToLocalFilePath() {
        return saveToLocalFilePath;
    }

    @Override
    public String toString() {
        // Labels renreVo and watermarkScene as driveRenreVo and driveWatermarkScene, so log
        // searches should use those names.
        return "DownloadParams{" +
                "saveToLocalFilePath=" + saveToLocalFilePath +
                ", priority=" + priority +
                ", downloadType=" + downloadType +
                ", driveRenreVo=" + renreVo +
                ", driveWatermarkScene=" + watermarkScene +
                '}';
    }

    /**
     * The Builder is mutable and reusable. Each setter returns this for chaining. Each build call
     * creates a separate DownloadParams from the current values, so later setter calls do not
     * change instances already built.
     */
    public static class Builder {
        /**
         * 是否下载文件到本地缓存路径
         */
        private boolean saveToLocalFilePath;

        /**
         * 下载请求优先级
         */
        private DrivePriority$DownloadPriority priority;

        /**
         * 下载类型
         */
        private DownloadRequestInfo.DownloadType downloadType;

        /**
         * 业务场景
         */
        private DriveRenreVo renreVo;

        /**
         * 水印场景
         */
        private DriveWatermarkScene watermarkScene;



        /**
         * Example: new Builder().setPriority(p).build() yields saveToLocalFilePath false, priority
         * p, and null download type, renreVo and watermarkScene.
         */
        public DownloadParams build() {
            return new DownloadParams(saveToLocalFilePath, priority,
                    downloadType, renreVo, watermarkScene);
        }

        public Builder setDownloadType(DownloadRequestInfo.DownloadType downloadType) {
            this.downloadType = downloadType;
            return this;
        }

        public Builder setRenreVo(DriveRenreVo renreVo) {
            this.renreVo = renreVo;
            return this;
        }

        public Builder setWatermarkScene(DriveWatermarkScene watermarkScene) {
            this.watermarkScene = watermarkScene;
            return this;
        }

        public Builder setPriority(DrivePriority$DownloadPriority priority) {
            this.priority = priority;
            return this;
        }

        public Builder setSaveToLocalFilePath(boolean saveToLocalFilePath) {
            this.saveToLocalFilePath = saveToLocalFilePath;
            return this;
        }
    }
}
