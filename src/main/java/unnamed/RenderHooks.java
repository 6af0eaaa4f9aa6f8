/*
 * An empty static hook: calling beforeAnimationStart has no effect.
 */
package unnamed;

/** Hook the interstitial style (InteractionAdRender) calls before its button's pulse starts; the app sets nothing on it. */
public final class RenderHooks {

    private RenderHooks() {
    }

    public static void beforeAnimationStart() {
    }
}
