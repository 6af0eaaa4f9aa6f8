package unnamed;

/**
 * A load task standing in the stratified chain for the group it loads for.
 */
public abstract class AdLoadTask extends AdLoaderStratifyGroup {
    public AdLoaderStratifyGroup group;

    public AdLoadTask(AdRequestConfig params) {
        super(params);
    }
}
