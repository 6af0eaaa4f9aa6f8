/*
 * Eager singleton whose reporter list is fixed at construction: the exposure check first, then the
 * frequency control.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The ad event reporters AdLoader tells of each request and asks before loading a source: the exposure
 * frequency check and the daily frequency control; GlobalConfigManager sets them up from the global config.
 */
public final class AdEventReporter {

    private static final AdEventReporter INSTANCE = new AdEventReporter();

    /**
     * Arrays.asList gives a fixed-size list, so adding or removing throws and only set works.
     */
    public final List<AdEventReporter2> reporters = Arrays.asList(new ExposureFrequencyChecker(), new AdFrequencyController());

    private AdEventReporter() {
    }

    public static AdEventReporter getInstance() {
        return INSTANCE;
    }
}
