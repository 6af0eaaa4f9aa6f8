/*
 * A callback with one method that receives each address the page moves to.
 */
package unnamed;

/**
 * 网页内跳转新地址时的监听
 */
public interface CusWebLoadListener {
    void onUrlLoading(String url);
}
