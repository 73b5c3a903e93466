// Stands in for BasePopup 2.x (razerdp.util.animation); the real 2.x library is not served by any
// registry here.
package razerdp.util.animation;

/** Entry point for building a popup's show / dismiss animation. */
public class AnimationHelper {

    private AnimationHelper() {
    }

    public static AnimationBuilder asAnimation() {
        return new AnimationBuilder();
    }
}
