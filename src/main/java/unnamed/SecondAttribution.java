package unnamed;

/**
 * The second attribution as the attribution response carries it.
 */
public class SecondAttribution extends SecondAttributionInfo {
}
