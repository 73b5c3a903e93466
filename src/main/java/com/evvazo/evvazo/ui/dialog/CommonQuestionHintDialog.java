/*
 * Shows a short hint text in a popup whose side, offset and bubble background are picked from one
 * of four location codes. The constructor writes the text into tvContent and sets the position
 * right after super(context). It therefore relies on onViewCreated having bound llMain and
 * tvContent through ButterKnifeUtil by the time the superclass constructor returns. Showing and
 * dismissing both use a plain alpha fade.
 */
package com.evvazo.evvazo.ui.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvazo.evvazo.R;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.use.basepop.ButterKnifeUtil;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AlphaConfig;
import razerdp.util.animation.AnimationHelper;

/**
 * 说明 常见问题提示弹窗
 */
public class CommonQuestionHintDialog extends BasePopupWindow implements View.OnClickListener {
    /**
     * Root layout whose background drawable is swapped for each location, to match where the popup
     * sits.
     */
    @BindView(R.id.ll_dcqh_main)LinearLayout llMain;
    @BindView(R.id.tv_dcqh_hint)TextView tvContent;

    /**弹窗位置
     * 1-右下 2-左下 3-左上 4-右上
     */
    public static final int RIGHT_BOTTOM = 1;
    public static final int LEFT_BOTTOM = 2;
    public static final int LEFT_TOP = 3;
    public static final int RIGHT_TOP = 4;

    public CommonQuestionHintDialog(Context context,int location,String content) {
        super(context);

        tvContent.setText(content);

        // Only RIGHT_BOTTOM and LEFT_BOTTOM set offsets. For RIGHT_BOTTOM the popup moves 12dp in
        // negative Y and 8dp in positive X, each converted to pixels for the current density. A
        // location outside 1 to 4 matches no branch, so gravity, offsets and llMain's background
        // keep their defaults.
        if(location==RIGHT_BOTTOM){
            setPopupGravity(Gravity.RIGHT);
            setOffsetY(ConvertUtils.dp2px(-12));
            setOffsetX(ConvertUtils.dp2px(8));
            llMain.setBackgroundResource(R.drawable.shape_common_question_hint_1);
        }else if(location==LEFT_BOTTOM){
            setPopupGravity(Gravity.LEFT);
            setOffsetY(ConvertUtils.dp2px(-24));
            llMain.setBackgroundResource(R.drawable.shape_common_question_hint_2);
        }else if(location==LEFT_TOP){
            setPopupGravity(Gravity.RIGHT);
            llMain.setBackgroundResource(R.drawable.shape_common_question_hint_3);
        }else if(location==RIGHT_TOP){
            setPopupGravity(Gravity.LEFT);
            llMain.setBackgroundResource(R.drawable.shape_common_question_hint_4);
        }

        // Sits after the branch, so it runs for every location value, including unmatched ones.
        setBackground(0);
    }

    @Override
    public View onCreateContentView() {
        // Inflates the hint layout; onViewCreated then binds its views.
        return createPopupById(R.layout.dialog_common_question_hint);
    }

    @Override
    public void onViewCreated(View contentView) {
        ButterKnifeUtil.bind(this, contentView);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected Animation onCreateShowAnimation() {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.IN).toShow();
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        return AnimationHelper.asAnimation().withAlpha(AlphaConfig.OUT).toDismiss();
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }
}
