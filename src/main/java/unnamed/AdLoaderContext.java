/*
 * A process-wide list of reporters, created when Holder is first used. It starts with one
 * EcpmPriceReporter, and the copy-on-write list lets reporters be added while others iterate over
 * it.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 广告展示后要上报的归因事件：每个上报者（AdLoadRequester）在展示时各跑一次（LoadAdTask），
 * 给出的事件交给 AttributionManager（StatReportListener）
 */
public class AdLoaderContext {

    public final List<AdLoadRequester> requesters = new CopyOnWriteArrayList<>();

    public AdLoaderContext() {
        requesters.add(new EcpmPriceReporter());
    }

    public static final class Holder {
        public static final AdLoaderContext INSTANCE = new AdLoaderContext();
    }
}
