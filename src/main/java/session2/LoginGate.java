package session2;

/**
 * @brief 登录 app 状态
 */
public interface LoginGate {
    /**
     * @brief 是否登录
     */
    boolean isLogin();

    /**
     * @brief SyvoRia 结果
     */
    boolean isSyvoRiaEnabled(String key);
}
