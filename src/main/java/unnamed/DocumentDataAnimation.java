/*
 * Holds the keyframes of an animated text document value. When asked for an animation, it wraps
 * the same inherited keyframe list in a new TextFrameAnimation.
 */
package unnamed;

import com.airbnb.lottie.model.DocumentData;

import java.util.List;

public class DocumentDataAnimation extends KeyframesValue<DocumentData, DocumentData> {

    public DocumentDataAnimation(List<ValueKeyframe<DocumentData>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeAnimationBase createAnimation() {
        return new TextFrameAnimation(keyframes);
    }
}
