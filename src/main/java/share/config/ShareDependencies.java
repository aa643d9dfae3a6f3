package share.config;

import android.content.Context;

import com.norriren.component.openplatform.plugins.config.LKPluginConfig;
import com.ss.android.lark.elranor.base.export.ShareEntity;

import java.util.List;

/**
 * 分享配置对外提供的依赖
 */
public interface ShareDependencies {

    /**
     * 注册分享自定义H5插件
     */
    void registerH5SharePlugin();

    /**
     * 获取分享内容卡片的可扩展配置
     * 包含小程序分享配置，以及提供内容预览图绘制能力
     */
    ShareHostDependencies getDep();

    /**
     * 封装三方分享
     */
    void share(Context context, ShareEntity shareEntity);

    /**
     * 需要注册到开放平台的分享插件配置
     */
    List<LKPluginConfig> getSharePluginConfigs();

    /**
     * 是否允许微信 SDK
     */
    boolean isAdminWeChatSDKEnabled();

    /**
     * 是否允许 QQ SDK
     */
    boolean isAdminQQSDKEnabled();

    /**
     * 是否允许微博SDK
     */
    boolean isAdminWeiBoSDKEnabled();
}
