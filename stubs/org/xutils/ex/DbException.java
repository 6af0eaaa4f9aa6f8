// Stands for xUtils 3's (org.xutils, not served) DbException: a database operation failed.
package org.xutils.ex;

/**
 * xUtils 3's DbException extends BaseException, which is an IOException. This one extends
 * Exception directly, so catch (IOException) blocks don't catch it.
 */
public class DbException extends Exception {

    public DbException() {
    }

    public DbException(String detailMessage) {
        super(detailMessage);
    }

    public DbException(Throwable cause) {
        super(cause);
    }

    public DbException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
