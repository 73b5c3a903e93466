/*
 * Wraps ShengKaService requests for shengka items: praise toggling, three paged list queries,
 * detail and delete. It also animates the praise icon in a ShengKaAdapter row. A praise tap goes
 * through shengkaPraiseOrNo first, which flips the bean's count and flag locally and sends the
 * request, then updateItemByZan redraws the row from that already-changed bean. Every request
 * except delete is sent only when SPHelper gives a non-zero user id. List and detail results reach
 * callers through the two listener interfaces, and their failures are shown as a toast of the
 * response message.
 */
package com.evvazo.evvazo.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.SLApplication;
import com.evvazo.evvazo.api.ShengKaService;
import com.evvazo.evvazo.bean.ShengKaBean;
import com.evvazo.evvazo.bean.ShengKaListBean;
import com.evvazo.evvazo.ui.adapter.ShengKaAdapter;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ToastUtils;

public class ShengkaHelper {
    /**
     * 更新声咖点赞信息
     */
    public static void shengkaPraiseOrNo(Activity activity, ShengKaListBean.DataBean shengka) {
        // The bean is changed before the request goes out, so the row can be redrawn at once.
        // Example: praiseNum 5 with selfPraise 1 becomes 4 with selfPraise 0 and sends operate 0;
        // a second tap restores 5 and 1 and sends operate 1.
        if (shengka.getSelfPraise() == 1) {
            shengka.setPraiseNum(shengka.getPraiseNum() - 1);
            shengka.setSelfPraise(0);
            ShengkaHelper.shengkaPraise(activity, shengka.getId(), 0);
        } else {
            shengka.setPraiseNum(shengka.getPraiseNum() + 1);
            shengka.setSelfPraise(1);
            ShengkaHelper.shengkaPraise(activity, shengka.getId(), 1);
        }
    }

    /**
     * 更新点赞后的item
     */
    public static void updateItemByZan(ShengKaListBean.DataBean shengka, ShengKaAdapter mAdapter, int position) {
        // Either view may be null; the icon and the count are each updated only when their own
        // view is found.
        LottieAnimationView imageView = (LottieAnimationView) mAdapter.getViewByPosition(position, R.id.lav_is_zan);
        if (imageView != null) {
            // Reads the flag shengkaPraiseOrNo just set: 1 plays the one-shot praise animation and
            // then the loop, while 0 plays the cancel animation once.
            if (shengka.getSelfPraise() == 1) {
                imageView.setAnimation("shengka_zan_do.json");
                imageView.setRepeatCount(0);
                // The loop starts 300 ms after the "do" animation ends, unless the item was
                // unpraised, praised again or its row rebound meanwhile. new Handler() needs a
                // Looper on the calling thread, so call this on the main thread.
                final Runnable startLoop = new Runnable() {
                    @Override
                    public void run() {
                        // The tag holds the newest pending loop for this view, so a later praise
                        // replaces it and an older runnable sees a different tag and returns; the
                        // last check compares the view now at this position with the one captured.
                        if (imageView.getTag(R.id.lav_is_zan) != this || shengka.getSelfPraise() != 1
                                || mAdapter.getViewByPosition(position, R.id.lav_is_zan) != imageView) {
                            return;
                        }
                        imageView.setAnimation("shengka_zan_ing.json");
                        imageView.setRepeatCount(ValueAnimator.INFINITE);
                        imageView.setRepeatMode(LottieDrawable.RESTART);
                        imageView.playAnimation();
                    }
                };
                // Keyed by the view id so the runnable can compare itself with the latest one
                // stored on the same view.
                imageView.setTag(R.id.lav_is_zan, startLoop);
                // The listener removes itself on end or cancel, so repeated taps don't stack
                // listeners, and a cancelled play removes it without scheduling the loop.
                imageView.addAnimatorListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        imageView.removeAnimatorListener(this);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        imageView.removeAnimatorListener(this);
                        new Handler().postDelayed(startLoop, 300);
                    }
                });
                // Played only after the listener is attached, so the end of this run is observed.
                imageView.playAnimation();

            } else {
                // This path sets no tag, but a still-pending loop runnable returns anyway because
                // selfPraise is now 0.
                imageView.setAnimation("shengka_zan_cancel.json");
                imageView.setRepeatCount(0);
                imageView.playAnimation();
            }
        }

        TextView tvNum = (TextView) mAdapter.getViewByPosition(position, R.id.tv_is_zan_num);
        if (tvNum != null) {
            // Zero shows the R.string.praise label instead of a digit; e.g. unpraising 1 → 0 shows
            // the label, while 3 shows "3".
            int praiseNum = shengka.getPraiseNum();
            if (praiseNum == 0) {
                tvNum.setText(SLApplication.getInstance().getString(R.string.praise));
            } else {
                tvNum.setText(praiseNum + "");
            }
        }
    }

    /**
     * 点赞
     */
    public static void shengkaPraise(Activity activity, int shengkaId, int operate) {//0:取消赞 1：点赞
        // With no stored user id (0) nothing is sent, and the local change made by
        // shengkaPraiseOrNo stays; both callbacks are empty, so the server reply is discarded.
        final int userId = SPHelper.getUserId();
        if (userId != 0) {
            ZHttp.RETROFIT()
                    .create(ShengKaService.class)
                    .shengkaPraise(userId, shengkaId, operate)
                    .compose(ApiTransformer.<BaseBean>norTransformer())
                    .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<BaseBean>() {
                        @Override
                        public void onFail(BaseBean t) {

                        }

                        @Override
                        public void onSuccess(BaseBean t) {

                        }
                    }));
        }
    }

    /**
     * 根据声咖用户id获取声咖列表
     */
    public static void getShengkaListByUserId(Activity activity, int shengkaUserId, int page, OnGetShengkaListListener listener) {
        // The service takes the viewer id, then the page, then the owner's id, in that order.
        final int userId = SPHelper.getUserId();
        if (userId != 0) {
            ZHttp.RETROFIT()
                    .create(ShengKaService.class)
                    .getShengkaListByUserId(userId, page, shengkaUserId)
                    .compose(ApiTransformer.<ShengKaListBean>norTransformer())
                    .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<ShengKaListBean>() {
                        @Override
                        public void onSuccess(ShengKaListBean t) {
                            // A null listener simply drops the result; failures never reach the
                            // listener and only show a toast.
                            if (listener != null) {
                                listener.success(t);
                            }
                        }

                        @Override
                        public void onFail(ShengKaListBean t) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }));
        }
    }

    /**
     * Same flow as the list above, for the current user's own items, keyed by user id and page
     * only.
     */
    public static void getMyShengkaList(Activity activity, int page, OnGetShengkaListListener listener) {
        final int userId = SPHelper.getUserId();
        if (userId != 0) {
            ZHttp.RETROFIT()
                    .create(ShengKaService.class)
                    .getMyShengkaList(userId, page)
                    .compose(ApiTransformer.<ShengKaListBean>norTransformer())
                    .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<ShengKaListBean>() {
                        @Override
                        public void onSuccess(ShengKaListBean t) {
                            if (listener != null) {
                                listener.success(t);
                            }
                        }

                        @Override
                        public void onFail(ShengKaListBean t) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }));
        }
    }

    /**
     * Same flow as getMyShengkaList, against getMyLovedShengkaList.
     */
    public static void getMyLovedShengkaList(Activity activity, int page, OnGetShengkaListListener listener) {
        final int userId = SPHelper.getUserId();
        if (userId != 0) {
            ZHttp.RETROFIT()
                    .create(ShengKaService.class)
                    .getMyLovedShengkaList(userId, page)
                    .compose(ApiTransformer.<ShengKaListBean>norTransformer())
                    .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<ShengKaListBean>() {
                        @Override
                        public void onSuccess(ShengKaListBean t) {
                            if (listener != null) {
                                listener.success(t);
                            }
                        }

                        @Override
                        public void onFail(ShengKaListBean t) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }));
        }
    }


    /**
     * 获取声卡详情
     */
    public static void getShengkaDetail(Activity activity, int shengkaId, OnGetShengkDetailListener listener) {
        // Passes the viewer id with the item id; the listener receives the whole ShengKaBean.
        final int userId = SPHelper.getUserId();
        if (userId != 0) {
            ZHttp.RETROFIT()
                    .create(ShengKaService.class)
                    .getShengkaDetail(userId, shengkaId)
                    .compose(ApiTransformer.<ShengKaBean>norTransformer())
                    .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<ShengKaBean>() {
                        @Override
                        public void onSuccess(ShengKaBean t) {
                            if (listener != null) {
                                listener.success(t);
                            }
                        }

                        @Override
                        public void onFail(ShengKaBean t) {
                            ToastUtils.showShort(t.getMessage());
                        }
                    }));
        }
    }

    /**
     * 删除声咖
     */
    public static void shengkaDelete(Activity activity, int shengkaId) {
        // Unlike the other requests, delete sends no user id and runs without checking for one;
        // the outcome is not reported to the caller.
        ZHttp.RETROFIT()
                .create(ShengKaService.class)
                .deleteShengka(shengkaId)
                .compose(ApiTransformer.<BaseBean>norTransformer())
                .subscribe(new Api2CallbackSubscriber(activity, false, new A2Callback<BaseBean>() {
                    @Override
                    public void onFail(BaseBean t) {

                    }

                    @Override
                    public void onSuccess(BaseBean t) {

                    }
                }));
    }

    /**
     * Callback for getShengkaDetail; only success is delivered.
     */
    public interface OnGetShengkDetailListener {
        void success(ShengKaBean t);
    }

    /**
     * Shared by the three list queries; only success is delivered.
     */
    public interface OnGetShengkaListListener {
        void success(ShengKaListBean t);
    }

}
