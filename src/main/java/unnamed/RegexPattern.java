/*
 * Abstract regex pattern whose static factory always builds a JdkPattern over
 * java.util.regex.Pattern, once the platform has been checked.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.JdkPattern;

import java.util.Objects;
import java.util.regex.Pattern;

@GwtCompatible
public abstract class RegexPattern {
    public abstract GwtSafeBase matcher(CharSequence t);
    public abstract String pattern();
    public abstract int flags();
    @Override public abstract String toString();

    public static RegexPattern compile(String pattern) {
        RegexPlatformBase javaPlatform = RegexPlatform.platform;
        Objects.requireNonNull(pattern);
        // Throws NullPointerException for a null pattern or platform, and ClassCastException
        // unless the platform is a JdkPlatform.
        Objects.requireNonNull((RegexPlatform.JdkPlatform) RegexPlatform.platform);
        return new JdkPattern(Pattern.compile(pattern));
    }
    
    public static boolean isPcreLike() {
        Objects.requireNonNull(RegexPlatform.platform);
        // Only the platform's presence is checked; the result is true whenever it is set.
        return true;
    }
}
