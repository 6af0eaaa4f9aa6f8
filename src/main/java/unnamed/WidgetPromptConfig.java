/*
 * Reads KEY_WIDGET_PROMPT_ENABLED from MmkvStore2, defaulting to true, so a flag never written
 * means prompting is allowed.
 */
package unnamed;

/** Whether the app may ask to add its boost widget (on unless a page turned it off). */
public final class WidgetPromptConfig {
    private WidgetPromptConfig() {
    }

    public static boolean isEnabled() {
        return MmkvStore2.getBoolean("KEY_WIDGET_PROMPT_ENABLED", true);
    }
}
