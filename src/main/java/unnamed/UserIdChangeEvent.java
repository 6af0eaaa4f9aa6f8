/*
 * An event that carries the new user id along with the caller's what code.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * 用户 id 变化
 */
public class UserIdChangeEvent extends BaseEvent<String> {
    public UserIdChangeEvent(int what, String userId) {
        super(what, userId);
    }
}
