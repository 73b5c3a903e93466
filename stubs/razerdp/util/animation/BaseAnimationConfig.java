// Stands in for BasePopup 2.x (razerdp.util.animation); the real 2.x library is not served by any
// registry here.
package razerdp.util.animation;

import android.view.animation.Animation;

/** One part of a popup animation. */
public abstract class BaseAnimationConfig {

    abstract Animation buildAnimation();
}
