/*
 * Plain response object holding eight string fields on top of BaseResponse, all null until set.
 */
package unnamed;

/**
 * Error report sent through the statistics upload.
 */
public class ErrorReport extends BaseResponse {
    public String type;
    public String code;
    public String message;
    public String tag;
    public String key;
    public String value;
    public String reason;
    public String data;
}
