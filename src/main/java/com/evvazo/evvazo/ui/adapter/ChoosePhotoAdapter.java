/*
 * Shows a list of user photos with a check mark on selected ones, and makes each row bob up and
 * down endlessly. Animators are kept per adapter position in anims, which is created on the first
 * bind. stopAnim cancels them all while keeping their entries, so a later rebind of those
 * positions starts nothing new.
 */
package com.evvazo.evvazo.ui.adapter;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.UserPhotoBean;
import com.evvazo.evvazo.view.CircleImageView;
import com.zl.frame.loader.LoaderManager;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ChoosePhotoAdapter extends BaseQuickAdapter<UserPhotoBean.DataBean, BaseViewHolder> {
    /**
     * Animator per layout position, null until the first bind.
     */
    private HashMap<Integer, ObjectAnimator> anims;

    public ChoosePhotoAdapter(List<UserPhotoBean.DataBean> data) {
        super(R.layout.item_choose_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserPhotoBean.DataBean item) {
        CircleImageView circleImageView = helper.getView(R.id.iv_icp_photo);
        LoaderManager.getLoader().loadNet(circleImageView, item.getUrl(), null);

        RelativeLayout layout = helper.getView(R.id.item_af);
        startAnim(helper.getLayoutPosition(), layout);

        // The mark follows isCheck on every bind, so changing the flag and notifying the adapter
        // updates it.
        if (item.isCheck()) {
            helper.setGone(R.id.iv_icp_check, true);
        } else {
            helper.setGone(R.id.iv_icp_check, false);
        }
    }

    private void startAnim(int position, View view) {
        if (anims == null) {
            anims = new HashMap<>();
        }

        // Each position gets one animator only, and ones cancelled by stopAnim stay in the map. A
        // holder rebound to a position already in the map starts nothing new.
        if (anims.containsKey(position)) {
            return;
        }

        // A recycled view may still run the animator of its previous position; drop that one.
        Iterator<Map.Entry<Integer, ObjectAnimator>> it = anims.entrySet().iterator();
        while (it.hasNext()) {
            ObjectAnimator old = it.next().getValue();
            if (old.getTarget() == view) {
                old.cancel();
                it.remove();
            }
        }

        // Start delay of 1 to 1000 ms so rows don't bob in step: Math.random() stays below 1, so
        // the value plus 1 is under 1001 before truncation.
        int randomDelayTime = (int) (Math.random() * 1000 + 1);

        // One 4000 ms cycle moves the row 20 px down, back, 20 px up and back, repeating until
        // cancelled.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0, 20, 0, -20, 0);
        animator.setDuration(4000);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setStartDelay(randomDelayTime);
        animator.start();

        anims.put(position, animator);
    }

    public void stopAnim() {
        if (anims != null) {
            Collection<ObjectAnimator> animators = anims.values();
            for (ObjectAnimator animator : animators) {
                animator.cancel();
            }
        }
    }
}
