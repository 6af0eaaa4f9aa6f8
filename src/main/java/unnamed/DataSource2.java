package unnamed;

/** One image that ImageCompressor compresses (Luban's InputStreamProvider). */
public interface DataSource2 extends top.zibin.luban.InputStreamProvider {
}
