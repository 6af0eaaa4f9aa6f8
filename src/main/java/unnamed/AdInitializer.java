package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface AdInitializer {

    void init(@NonNull Context context, @NonNull InitCallback callback);
}
