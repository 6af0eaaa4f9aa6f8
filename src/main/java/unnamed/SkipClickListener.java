/*
 * Implements Kotlin's Function1 raw so it can be passed where a one-argument lambda is expected.
 * Invoking it ignores the argument, finishes the owner's activity and returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** The close-VIP prompt's retry view after the ad could not be shown: skips the prompt. */
public final class SkipClickListener implements Function1 {

    public final CloseVipAdListener owner;

    public SkipClickListener(CloseVipAdListener owner) {
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        owner.activity.finish();
        return null;
    }
}
