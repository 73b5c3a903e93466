// Stands in for BasePopup 2.x (razerdp.util.animation); the real 2.x library is not served by any
// registry here.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

import java.util.ArrayList;
import java.util.List;

/** Collects alpha / translation parts and builds them into one plain android Animation. */
public class AnimationBuilder {

    static final long DEFAULT_DURATION = 300;

    private final List<BaseAnimationConfig> configs = new ArrayList<>();

    AnimationBuilder() {
    }

    public AnimationBuilder withAlpha(AlphaConfig config) {
        configs.add(config);
        return this;
    }

    public AnimationBuilder withTranslation(TranslationConfig config) {
        configs.add(config);
        return this;
    }

    public Animation toShow() {
        return build();
    }

    public Animation toDismiss() {
        return build();
    }

    private Animation build() {
        AnimationSet set = new AnimationSet(true);
        for (BaseAnimationConfig config : configs) {
            set.addAnimation(config.buildAnimation());
        }
        set.setDuration(DEFAULT_DURATION);
        return set;
    }
}
