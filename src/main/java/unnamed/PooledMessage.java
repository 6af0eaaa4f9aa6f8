/*
 * Message node reused through the static POOL. obtain takes the last pooled instance under the
 * POOL lock and overwrites payload, target and next, or builds a new node when the pool is empty.
 * next links messages into a chain, so it is reset to keep a reused node from carrying an old
 * chain.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息池 - 复用消息对象，减少 GC
 */
public final class PooledMessage
{
    public static final List<PooledMessage> POOL = new ArrayList<>();
    
    public Object payload;
    public Subscription target;
    public PooledMessage next;
    
    public PooledMessage(Object payload, Subscription target) {
        this.payload = payload;
        this.target = target;
    }
    
    /**
     * 从池中获取消息
     */
    public static PooledMessage obtain(Subscription target, Object payload) {
        // The lock covers only the pool lookup; building a new message happens outside it.
        synchronized (POOL) {
            int size = POOL.size();
            if (size > 0) {
                // Taking from the end avoids shifting the ArrayList's elements.
                PooledMessage msg = POOL.remove(size - 1);
                msg.payload = payload;
                msg.target = target;
                msg.next = null;
                return msg;
            }
        }
        // 池为空，创建新消息
        return new PooledMessage(payload, target);
    }
}
