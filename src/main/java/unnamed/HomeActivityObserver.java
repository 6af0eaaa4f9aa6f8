/*
 * Observes a boolean value; when it becomes true, it sets the home activity's state to 127 and
 * reapplies it, and false is ignored.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.lorvaria.cleaner.home.HomeActivity;

public class HomeActivityObserver implements Observer {
    public final HomeActivity activity;

    public HomeActivityObserver(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object needShow) {
        // The unboxing throws NullPointerException if a null value is posted.
        if ((Boolean) needShow) {
            activity.state = 127;
            activity.applyState();
        }
    }
}
