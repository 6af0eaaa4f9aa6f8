/*
 * Stateless singleton dialog click handler that dismisses the dialog whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissOnClickListener implements DialogInterface.OnClickListener {
    public static final DismissOnClickListener INSTANCE = new DismissOnClickListener();


    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
