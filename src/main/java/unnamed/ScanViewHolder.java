/*
 * Holds references to a scanning screen's list with its header and footer, title and size labels,
 * the CleanerScaningView, the clean button and the action bar. All fields start null until
 * assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvaria.base.view.CommonActionBar;
import com.lorvaria.base.view.CommonCleanButton;
import com.lorvaria.cleaner.view.CleanerScaningView;

public class ScanViewHolder {

    public ListView listView;
    public View headerView;
    public View footerView;
    public TextView titleText;
    public TextView sizeText;
    public CleanerScaningView scanView;
    public CommonCleanButton cleanButton;
    public CommonActionBar actionBar;
}
