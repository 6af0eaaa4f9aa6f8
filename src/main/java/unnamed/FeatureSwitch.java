/*
 * Process-wide mutable switch that starts out enabled.
 */
package unnamed;

public class FeatureSwitch {

    public static boolean enabled = true;

}
