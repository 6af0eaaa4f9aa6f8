/*
 * Holds one shared platform object, created once in the static initializer as a DefaultPlatform,
 * which adds no members to RegexPlatformBase. The logger obtained there is not kept.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.logging.Logger;

@GwtCompatible(emulated = true)
public final class EmptyHolder {

    public static final RegexPlatformBase platform;

    static {
        Logger.getLogger(EmptyHolder.class.getName());
        platform = new DefaultPlatform();
    }

    /**
     * Provides a default platform.
     */
    public static final class DefaultPlatform implements RegexPlatformBase {
        public DefaultPlatform() {}
    }
}
