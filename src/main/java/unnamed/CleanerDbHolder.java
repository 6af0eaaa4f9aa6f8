/*
 * Creates one CleanerDbHelper from the given Context and exposes it through a public field.
 */
package unnamed;

import android.content.Context;

public class CleanerDbHolder {

    public CleanerDbHelper helper;

    public CleanerDbHolder(Context context) {
        helper = new CleanerDbHelper(context);
    }
}
