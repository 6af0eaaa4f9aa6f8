/*
 * Interface whose nested implementation simply carries a given Looper in a final field.
 */
package unnamed;

import android.os.Looper;

public interface LooperProvider {
    public static class SimpleLooperProvider implements LooperProvider {

        public final Looper looper;

        public SimpleLooperProvider(Looper looper) {
            this.looper = looper;
        }
    }
}
