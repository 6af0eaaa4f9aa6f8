/*
 * Wraps an AdLoader so loaders can be sorted by eCPM, highest first, and printed with their
 * priority, weight, position id, source type and eCPM.
 */
package unnamed;

import com.xm.ark.adcore.ad.loader.AdLoader;

public class EcpmComparableLoader implements Comparable {
    public final AdLoader loader;

    public EcpmComparableLoader(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object that) {
        EcpmComparableLoader another = (EcpmComparableLoader) that;
        AdLoader thisLoader = loader;
        AdLoader thatLoader = another.loader;
        // Higher eCPM sorts first: 5 against 3 gives -1. Only the same loader instance gives 0, so
        // two loaders with equal eCPM never tie.
        return thisLoader == thatLoader ? 0 : (thisLoader.getEcpmByProperty() > thatLoader.getEcpmByProperty() ? -1 : 1);
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + loader.getPriorityS() + StringDecoder.decode("") +loader.getWeightL() +StringDecoder.decode("") +loader.getPositionId()+StringDecoder.decode("") +loader.getSource().getSourceType()+StringDecoder.decode("") +loader.getEcpm()+ "}";
    }

}
