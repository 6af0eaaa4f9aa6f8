package unnamed;

public class ArrayFilterTransformer implements UpstreamTransformer {

    public final RxPermissionHelper parent;
    public final String[] names;

    public ArrayFilterTransformer(final RxPermissionHelper parent, final String[] names) {
        super();
        this.parent = parent;
        this.names = names;
    }

    @Override
    public ObservableStreamSource apply2(final ObservableStream flowable) {
        return RxPermissionHelper.request(this.parent, flowable, this.names);
    }
}
