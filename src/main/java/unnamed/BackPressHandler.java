/*
 * Implemented by anything that may consume the back key; a false return means it did not.
 */
package unnamed;

public interface BackPressHandler {
    /**
     * @return true 表示返回键已被处理
     */
    boolean onBackPressed();
}
