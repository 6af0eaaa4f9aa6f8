package unnamed;

/**
 * 广告层级的辅助对象，层级默认不提供（AdLoaderStratifyGroup.createHelper 返回 null）
 */
public class LoaderHelper {
}
