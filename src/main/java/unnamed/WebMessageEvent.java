/*
 * An SDK BaseEvent: the what code gives the kind and the data is a StringPair2.
 */
package unnamed;

import com.xm.ark.base.common.BaseEvent;

/**
 * 发给网页的消息（键、值）
 */
public class WebMessageEvent extends BaseEvent<StringPair2> {
    public WebMessageEvent(int what, StringPair2 data) {
        super(what, data);
    }
}
