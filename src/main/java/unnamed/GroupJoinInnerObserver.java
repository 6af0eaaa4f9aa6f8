/*
 * Callbacks that RxJava group-join inner subscribers use to hand values, completions, close
 * signals and errors back to their parent.
 */
package unnamed;

import io.reactivex.internal.operators.flowable.FlowableGroupJoin;

public interface GroupJoinInnerObserver {

    void innerError(Throwable error);

    void innerComplete(FlowableGroupJoin.LeftRightSubscriber sender);

    void innerValue(boolean isLeft, Object o);

    void innerClose(boolean isLeft, FlowableGroupJoin.LeftRightEndSubscriber index);

    void innerCloseError(Throwable error);

}
