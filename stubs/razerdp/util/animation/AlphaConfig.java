// Stands in for BasePopup 2.x (razerdp.util.animation); the real 2.x library is not served by any
// registry here.
package razerdp.util.animation;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/** Fade part: IN goes from transparent to opaque, OUT the other way. */
public class AlphaConfig extends BaseAnimationConfig {

    public static final AlphaConfig IN = new AlphaConfig(0f, 1f);
    public static final AlphaConfig OUT = new AlphaConfig(1f, 0f);

    private final float from;
    private final float to;

    private AlphaConfig(float from, float to) {
        this.from = from;
        this.to = to;
    }

    @Override
    Animation buildAnimation() {
        return new AlphaAnimation(from, to);
    }
}
