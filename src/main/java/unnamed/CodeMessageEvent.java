/*
 * Event carrying an integer code and a String payload through BaseEvent.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

public class CodeMessageEvent extends BaseEvent<String> {

    public CodeMessageEvent(int code, String message) {
        super(code, message);
    }

}
