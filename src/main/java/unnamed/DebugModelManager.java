/*
 * Lazily creates one shared manager holding DebugModel entries both as an ordered list and as a
 * map keyed by a Long id.
 */
package unnamed;

import android.content.Context;

import com.xm.ark.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * debug model manager
 */
public class DebugModelManager {

    /**
     * Volatile is required for the double-checked locking in getInstance, so no thread sees a
     * partly constructed instance.
     */
    public static volatile DebugModelManager instance;

    public List<DebugModel> debugModels;
    public HashMap<Long, DebugModel> debugModelMap;


    public DebugModelManager(Context context) {
        context = context.getApplicationContext();
        debugModels = new ArrayList<>();
        debugModelMap = new HashMap<>();
    }


    /**
     * Only the first caller's context is used to build the instance; later arguments are ignored.
     */
    public static DebugModelManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DebugModelManager.class) {
                if (instance == null) {
                    instance = new DebugModelManager(context);
                }
            }
        }
        return instance;
    }

}
