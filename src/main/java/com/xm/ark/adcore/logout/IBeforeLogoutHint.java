/*
 * A host callback with no input and no result.
 */
package com.xm.ark.adcore.logout;

/**
 * 宿主在注销提示前执行的动作（SceneAdParams.beforeLogoutHint）
 */
public interface IBeforeLogoutHint {
    void run();
}
