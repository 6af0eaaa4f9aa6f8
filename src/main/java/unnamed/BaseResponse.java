package unnamed;

/**
 * An object reported as a whole through StatisticsReporter.reportObject.
 */
public class BaseResponse {
}
