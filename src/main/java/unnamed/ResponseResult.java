/*
 * Adds an error type and a result text to the fields BaseResponse already carries.
 */
package unnamed;

/**
 * A failed config request, sent through the statistics upload.
 */
public class ResponseResult extends BaseResponse {
    public String errorType;
    public String resultInfo;
}
