// Stand-in for androidx.viewbinding.ViewBinding (Android Gradle plugin's view binding runtime,
// not served by the registry): the one member the binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
