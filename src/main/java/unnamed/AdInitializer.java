/*
 * Declares a deprecated one-method contract for starting an ad source with a context and reporting
 * the outcome through an init callback.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import com.xm.ark.adcore.ad.source.AdSource.InitCallback;

@Deprecated
public interface AdInitializer {

    void init(@NonNull Context context, @NonNull InitCallback callback);
}
