package unnamed;

/**
 * The same SDK facade under the name some pieces use.
 */
public class AdSdkGlobals extends AdSdkManager {
}
