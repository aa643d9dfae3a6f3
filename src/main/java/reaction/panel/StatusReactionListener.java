package reaction.panel;

/**
 * 快速响应回调
 */
public interface StatusReactionListener {

    /**
     * 回调快速离开状态变化
     *
     * @param isQuickLeave 是否是快速离开
     */
    void onQuickLeaveChanged(boolean isQuickLeave);

    /**
     * 回调举手表情的状态变化
     *
     * @param isHandsUp  是否举手
     * @param currentKey 当前的表情key
     * @param switchKey  是否切换了表情key
     */
    void onHandsUpChanged(boolean isHandsUp, String currentKey, boolean switchKey);
}
