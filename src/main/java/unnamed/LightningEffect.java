/*
 * Launches one animated lightning streak. A frame image is chosen at random, a start point is
 * placed off the top or right edge, and the frame is moved along a steep downward-left line.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import com.lorvaria.cleaner.R;

import java.util.Random;

public class LightningEffect {
    public static final int[] LIGHTING_IMAGES = {R.mipmap.boost_anim_lighting_1, R.mipmap.boost_anim_lighting_2, R.mipmap.boost_anim_lighting_3, R.mipmap.boost_anim_lighting_4, R.mipmap.boost_anim_lighting_5, R.mipmap.boost_anim_lighting_6};
    public Paint paint;
    public boolean reversed;
    public float sqrtThree;
    public float startX;
    public float startY;
    public AnimFrame lighting;

    public LightningEffect() {
        this.paint = new Paint();
        this.paint.setColor(Color.parseColor(""));
        this.paint.setAntiAlias(true);
    }

    public static LightningEffect create(Context context, int width, int height, boolean fromTop) {
        return launch(new AnimFrame(context, LIGHTING_IMAGES[new Random().nextInt(LIGHTING_IMAGES.length)]), width, fromTop);
    }

    public static LightningEffect launch(AnimFrame animFrame, int width, boolean fromTop) {
        Random random = new Random();
        LightningEffect lightningEffect = new LightningEffect();
        lightningEffect.lighting = animFrame;
        if (fromTop) {
            // From the top: x falls anywhere in [0, width), and y sits one frame size above the
            // edge, so the streak starts hidden.
            lightningEffect.startX = random.nextFloat() * ((float) width);
            lightningEffect.startY = -lightningEffect.lighting.getSize();
        } else {
            // From the side: the streak starts at the right edge, with y at a random height in [0,
            // width) minus the frame size.
            lightningEffect.startX = (float) width;
            lightningEffect.startY = (lightningEffect.startX * random.nextFloat()) - animFrame.getSize();
        }
        lightningEffect.sqrtThree = (float) Math.sqrt(3.0d);
        // x moves by -width and y by width·√3, so the path slopes at 60° below horizontal. For
        // width 100, x goes from 100 to 0 while y grows by about 173.2, with a duration argument
        // of 500.
        ValueAnimator createAnimator = lightningEffect.lighting.createAnimator(lightningEffect.startX, lightningEffect.startX - ((float) width), lightningEffect.startY, lightningEffect.startY + (((float) width) * lightningEffect.sqrtThree), 500);
        // Random scale in [0.5, 1.0).
        lightningEffect.lighting.scale = (random.nextFloat() * 0.5f) + 0.5f;
        lightningEffect.lighting.animatorSet.play(createAnimator);
        AnimFrame frame = lightningEffect.lighting;
        LightningAnimatorListener listener = new LightningAnimatorListener(lightningEffect);
        AnimatorSet animatorSet = frame.animatorSet;
        // The listener is attached and the set started only if the frame has an animator set.
        if (animatorSet != null) {
            animatorSet.addListener(listener);
            frame.animatorSet.start();
        }
        return lightningEffect;
    }
}
