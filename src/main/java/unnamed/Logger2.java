/*
 * Logging contract with a plain and a throwable variant; ConsoleLogger writes both to standard
 * output as "[LEVEL] message", and the throwable variant follows that line with the stack trace.
 */
package unnamed;

import java.util.logging.Level;

public interface Logger2 {
    void log(Level level, String message);
    void logThrowable(Level level, String message, Throwable throwable);

    class ConsoleLogger implements Logger2 {
        @Override
        public void log(Level level, String message) {
            System.out.println("[" + level + "] " + message);
        }

        @Override
        public void logThrowable(Level level, String message, Throwable throwable) {
            System.out.println("[" + level + "] " + message);
            throwable.printStackTrace(System.out);
        }
    }
}
