/*
 * Each reported picture arrives as a PictureRecovery database record, one call per picture.
 */
package unnamed;

import com.lorvaria.base.database.PictureRecovery;

/** Told of each picture the scan reports and of the scan's end. */
public interface ScanListener<T> {
    void onMediaAdded(PictureRecovery picture);

    void onFinished();
}
