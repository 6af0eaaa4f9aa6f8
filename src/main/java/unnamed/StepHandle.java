package unnamed;

/** Host hook for the current step (SceneAdParams.currentStepHandle). */
public interface StepHandle<T> {
}
