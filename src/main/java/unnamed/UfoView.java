/*
 * Animated AnimFrame view that moves its main drawable in from the lower left to a horizontally
 * centered point. On the result step it moves the drawable up past the top edge while shrinking
 * it. When the fly-in ends, resultShown makes onDraw also paint a light drawable just below the
 * main one, and animateResult clears that flag again. animateIn only adds its animator to
 * animatorSet, so the set must be started afterwards.
 */
package unnamed;


import com.lorvaria.cleaner.R;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class UfoView extends AnimFrame {
    public Drawable ufoDrawable;
    public boolean resultShown;

    public UfoView(Context context, int cometLightRes) {
        super(context, cometLightRes);
        this.ufoDrawable = loadDrawable(context, R.mipmap.junk_clean_result_ufo_light);
    }

    public void animateIn(int containerWidth, int containerHeight) {
        int startLeft = -this.drawable.getIntrinsicWidth();
        // Example: in a 1080x1920 container with a 300x300 drawable, left goes from -300 to 390
        // and top from 1920 to 1620 / 2.3 ≈ 704.3; the width math is integer, and the height
        // divisor is a float.
        int centerLeft = (containerWidth - this.drawable.getIntrinsicWidth()) / 2;
        int topStart = containerHeight;
        float topEnd = (containerHeight - this.drawable.getIntrinsicHeight()) / 2.3f;
        ValueAnimator xAnim = createMoveAnimator(startLeft, centerLeft, topStart, topEnd, 1000);
        xAnim.addListener(new AnimatorListenerAdapter() { 
            @Override
            public void onAnimationEnd(Animator animation) {
                UfoView.this.resultShown = true;
            }
        });

        this.animatorSet.play(xAnim);
    }

    public void animateResult(int containerWidth, int containerHeight) {
        resetAnimator();
        int centerX = containerWidth / 2;
        // X stays on the centre column; Y starts at the same divide-by-2.3 height where animateIn
        // ends and finishes at minus the drawable height, fully above the top, while the ratio
        // drops from 1.0 to 0.75 over the same 300 ms.
        ValueAnimator moveOut = createMoveAnimator(centerX - this.drawable.getIntrinsicWidth() / 2, centerX - this.drawable.getIntrinsicWidth() / 2, (containerHeight - this.drawable.getIntrinsicHeight()) / 2.3f, -this.drawable.getIntrinsicHeight(), 300);
        Animator shrink = createRatioAnimator(1.0f, 0.75f, 300);
        this.animatorSet.playTogether(moveOut, shrink);
        startAnimator();
        // Cleared after the animation starts, so the light stops being drawn from the next frame
        // on.
        this.resultShown = false;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Before the fly-in finishes, or when the light failed to load, only the base drawing
        // happens.
        if (!this.resultShown || this.ufoDrawable == null) {
            super.onDraw(canvas);
            return;
        }
        canvas.save();
        // Centres the light horizontally on the main drawable and puts it at 1/1.2 of the main
        // height below currentY; a 400-wide light under a 300-wide drawable starts at currentX -
        // 200 + 150 = currentX - 50, using integer halves.
        canvas.translate(this.currentX - (this.ufoDrawable.getIntrinsicWidth() / 2) + (this.drawable.getIntrinsicWidth() / 2), this.currentY + (this.drawable.getIntrinsicHeight() / 1.2f));
        // Drawn before super.onDraw, so whatever the base class paints lands on top of the light.
        this.ufoDrawable.draw(canvas);
        canvas.restore();
        super.onDraw(canvas);
    }
}
