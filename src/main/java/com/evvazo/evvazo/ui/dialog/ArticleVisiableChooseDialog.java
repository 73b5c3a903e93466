/*
 * Bottom-anchored popup in which the user chooses who can see an article and for how long, and
 * sets three on/off options. Two independent groups of three rows each keep their choice as an int
 * flag from 1 to 3, and clicks on a row update the flag and repaint that group. Nothing is
 * reported while the popup is open. When it is dismissed, onDismiss reads the three switches and
 * passes them, together with both flags, to the registered listener in one call.
 */
package com.evvazo.evvazo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import butterknife.BindView;

import com.evvazo.evvazo.R;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ArticleVisiableChooseDialog extends BasePopupWindow implements View.OnClickListener {

    /**
     * Visibility-range rows and their check icons, in order: square (flag 1), fans (2), own (3).
     */
    @BindView(R.id.rl_davc_visiable_range_square)
    RelativeLayout rlSquare;
    @BindView(R.id.ib_davc_visiable_range_square)
    ImageButton ibSquareHint;
    @BindView(R.id.rl_davc_visiable_range_fans)
    RelativeLayout rlFans;
    @BindView(R.id.ib_davc_visiable_range_fans)
    ImageButton ibFansHint;
    @BindView(R.id.rl_davc_visiable_range_own)
    RelativeLayout rlOwn;
    @BindView(R.id.ib_davc_visiable_range_own)
    ImageButton ibOwnHint;
    /**
     * Visibility-time rows and their check icons, in order: forever (flag 1), month (2), three
     * days (3).
     */
    @BindView(R.id.rl_davc_visiable_time_forever)
    RelativeLayout rlForever;
    @BindView(R.id.ib_davc_visiable_time_forever)
    ImageButton ibForeverHint;
    @BindView(R.id.rl_davc_visiable_time_month)
    RelativeLayout rlMonth;
    @BindView(R.id.ib_davc_visiable_time_month)
    ImageButton ibMonthHint;
    @BindView(R.id.rl_davc_visiable_time_three_days)
    RelativeLayout rl3Days;
    @BindView(R.id.ib_davc_visiable_time_three_days)
    ImageButton ib3DaysHint;

    /**
     * Switches that are only read when the popup is dismissed.
     */
    @BindView(R.id.switch_davc_forbid_download)
    Switch switchDownload;
    @BindView(R.id.switch_davc_forbid_forward)
    Switch switchForward;
    @BindView(R.id.switch_davc_is_carry)
    Switch switchIsCarry;

    /**
     * Both flags start at 1, the first row of each group, until a row is clicked.
     */
    private int visiableRangeFlag = 1;
    private int visiableTimeFlag = 1;

    /**
     * Receives the final choices when the popup is dismissed. It may stay null, and then nothing
     * is reported.
     */
    private ArticleVisiableChooseDialog.OnInfoBackListener mListener;

    public ArticleVisiableChooseDialog(Context context) {
        super(context);

        // Only these six rows get this class as their click listener. The switches are not
        // registered and keep their own state. The rows must already be bound by onViewCreated at
        // this point.
        setViewClickListener(this, rlSquare, rlFans, rlOwn, rlForever, rlMonth, rl3Days);

        //沉浸式
        setOverlayNavigationBar(true);
        // Anchors the popup to the bottom of the screen, which matches the slide-in and slide-out
        // animations below.
        setPopupGravity(Gravity.BOTTOM);
    }

    @Override
    public View onCreateContentView() {
        // Inflates the layout that holds all the views bound below.
        return createPopupById(R.layout.dialog_article_visiable_choose);
    }

    @Override
    public void onViewCreated(View contentView) {
        // Binds the @BindView fields to the inflated content view.
        ButterKnifeUtil.bind(this,contentView);
    }


    /**
     * Slides the popup in from the bottom edge.
     */
    @Override
    protected Animation onCreateShowAnimation() {
        //动画
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.FROM_BOTTOM)
                .toShow();
    }

    /**
     * Slides the popup out toward the bottom edge.
     */
    @Override
    protected Animation onCreateDismissAnimation() {
        //动画
        return AnimationHelper.asAnimation()
                .withTranslation(TranslationConfig.TO_BOTTOM)
                .toDismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Reports on every dismissal, whatever the cause, so the caller always gets the latest
        // flags and switch states.
        if (mListener != null){
            boolean forbidDownloadFlag = switchDownload.isChecked();
            boolean forbidForwardFlag = switchForward.isChecked();
            boolean isCarryFlag = switchIsCarry.isChecked();
            mListener.info(visiableRangeFlag,visiableTimeFlag,
                    forbidDownloadFlag,forbidForwardFlag,isCarryFlag);
        }
    }


    /**
     * Maps each row id to its group and flag value. Any other id falls to default and changes
     * nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_davc_visiable_range_square:
                updateRangeView(1);
                break;
            case R.id.rl_davc_visiable_range_fans:
                updateRangeView(2);
                break;
            case R.id.rl_davc_visiable_range_own:
                updateRangeView(3);
                break;

            case R.id.rl_davc_visiable_time_forever:
                updateTimeView(1);
                break;
            case R.id.rl_davc_visiable_time_month:
                updateTimeView(2);
                break;
            case R.id.rl_davc_visiable_time_three_days:
                updateTimeView(3);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the range flag and repaints the range group so that at most one row is highlighted.
     */
    private void updateRangeView(int flag) {
        visiableRangeFlag = flag;

        // All three rows are first reset to the gray, unchecked look, so a row selected earlier
        // loses its highlight.
        rlSquare.setBackgroundResource(R.drawable.shape_white_gray_8);
        ibSquareHint.setImageResource(R.drawable.common_not_choose);
        rlFans.setBackgroundResource(R.drawable.shape_white_gray_8);
        ibFansHint.setImageResource(R.drawable.common_not_choose);
        rlOwn.setBackgroundResource(R.drawable.shape_white_gray_8);
        ibOwnHint.setImageResource(R.drawable.common_not_choose);

        // Only flags 1 to 3 highlight a row. Any other value is still stored, but leaves every row
        // gray.
        if (flag == 1){
            rlSquare.setBackgroundResource(R.drawable.shape_white_blue_8);
            ibSquareHint.setImageResource(R.drawable.common_choose);
        }else if (flag == 2){
            rlFans.setBackgroundResource(R.drawable.shape_white_blue_8);
            ibFansHint.setImageResource(R.drawable.common_choose);
        }else if (flag == 3){
            rlOwn.setBackgroundResource(R.drawable.shape_white_blue_8);
            ibOwnHint.setImageResource(R.drawable.common_choose);
        }

    }

    /**
     * Same reset-then-highlight scheme as updateRangeView, applied to the time group.
     */
    private void updateTimeView(int flag) {
        visiableTimeFlag = flag;

        rlForever.setBackgroundResource(R.drawable.shape_white_gray_8);
        ibForeverHint.setImageResource(R.drawable.common_not_choose);
        rlMonth.setBackgroundResource(R.drawable.shape_white_gray_8);
        ibMonthHint.setImageResource(R.drawable.common_not_choose);
        rl3Days.setBackgroundResource(R.drawable.shape_white_gray_8);
        ib3DaysHint.setImageResource(R.drawable.common_not_choose);

        // Flag 2, for example, turns the month row blue with a check icon, after all three rows
        // were reset to gray.
        if (flag == 1){
            rlForever.setBackgroundResource(R.drawable.shape_white_blue_8);
            ibForeverHint.setImageResource(R.drawable.common_choose);
        }else if (flag == 2){
            rlMonth.setBackgroundResource(R.drawable.shape_white_blue_8);
            ibMonthHint.setImageResource(R.drawable.common_choose);
        }else if (flag == 3){
            rl3Days.setBackgroundResource(R.drawable.shape_white_blue_8);
            ib3DaysHint.setImageResource(R.drawable.common_choose);
        }

    }

    /**
     * Only one listener is kept, and a later call replaces the earlier one.
     */
    public void setOnInfoBackListener(ArticleVisiableChooseDialog.OnInfoBackListener listener){
        this.mListener = listener;
    }

    /**
     * visiableRange and visiableTime are the 1-to-3 flags above. The three booleans are the
     * checked states of the download, forward and carry switches.
     */
    public interface OnInfoBackListener{
        void info(int visiableRange,int visiableTime,boolean forbidDownloadFlag,boolean forbidForwardFlag,
                  boolean isCarryFlag);
    }
}
