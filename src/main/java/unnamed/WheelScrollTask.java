/*
 * Timer task that plays one fling on a wheel. Each run shifts the wheel's total scroll by a
 * hundredth of the velocity. It clamps at the ends when the wheel's ooOO0oOO flag is false, moves
 * the velocity 20 toward zero and sends message 1000. Once the velocity is within 20 of zero, it
 * calls oo0o000O on the wheel and sends message 2000 instead.
 */
package unnamed;

import com.contrarywind.view.WheelView;

import java.util.TimerTask;

public final class WheelScrollTask extends TimerTask {
    public final float initialVelocity;
    public final WheelView wheelView;
    /**
     * Integer.MAX_VALUE marks that the first run has not yet taken the fling velocity.
     */
    public float velocity = Integer.MAX_VALUE;

    public WheelScrollTask(final WheelView wheelView, final float velocityY) {
        this.wheelView = wheelView;
        this.initialVelocity = velocityY;
    }

    @Override
    public final void run() {
        final int MAX_SPEED = 2000;
        final int MAX_SPEED_FOR_CALCULATE = 20;
        if (velocity == Integer.MAX_VALUE) {
            // Example: a fling of -3500 is capped at -2000, so the first run raises the total
            // scroll by 20.
            if (Math.abs(initialVelocity) > MAX_SPEED) {
                velocity = initialVelocity > 0 ? MAX_SPEED : -MAX_SPEED;
            } else {
                velocity = initialVelocity;
            }
        }

        if (Math.abs(velocity) >= 0f && Math.abs(velocity)
                <= MAX_SPEED_FOR_CALCULATE) {
            wheelView.oo0o000O();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // The cast truncates, so a velocity of 150 gives a step of 1.
        int y = (int) (velocity / 100.0f);

        wheelView.setTotalScrollY(wheelView.getTotalScrollY() - y);

        if (!wheelView.ooOO0oOO) {
            float itemHeight = wheelView.getItemHeight();
            float top = -wheelView.getInitPosition() * itemHeight;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.getInitPosition())
                    * itemHeight;
            // Within a quarter item of an end, that end becomes the scroll value before this step,
            // so the clamp below fires only if this step moved outward.
            if (wheelView.getTotalScrollY() - itemHeight * 0.25 < top) {
                top = wheelView.getTotalScrollY() + y;
            } else if (wheelView.getTotalScrollY() + itemHeight * 0.25 > bottom) {
                bottom = wheelView.getTotalScrollY() + y;
            }

            // At an end, velocity becomes 40 pointing back inside; the decay leaves 20, and the
            // next run stops the fling.
            if (wheelView.getTotalScrollY() <= top) {
                velocity = MAX_SPEED_FOR_CALCULATE * 2;
                wheelView.setTotalScrollY((int) top);
            } else if (wheelView.getTotalScrollY() >= bottom) {
                wheelView.setTotalScrollY((int) bottom);
                velocity = -MAX_SPEED_FOR_CALCULATE * 2;
            }
        }

        // Example: starting from 2000, velocity reaches 20 after 99 runs, and the 100th run stops.
        if (velocity < 0f) {
            velocity = velocity + MAX_SPEED_FOR_CALCULATE;
        } else {
            velocity = velocity - MAX_SPEED_FOR_CALCULATE;
        }

        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
