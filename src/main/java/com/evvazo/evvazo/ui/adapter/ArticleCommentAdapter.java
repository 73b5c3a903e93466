/*
 * Binds one comment row with the author's avatar and name, a relative creation time and the
 * comment text. When the comment names a target user, the text is prefixed with "@name " and split
 * into two clickable spans. Both spans report taps to one OnItemContentClickListener, passing a
 * flag that tells which part was tapped. The row also shows a praise count and an icon chosen by
 * the selfPraise value, and registers child clicks on the avatar and the praise area.
 */
package com.evvazo.evvazo.ui.adapter;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.CommentListBean;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.view.CircleImageView;
import com.zl.frame.ZApplication;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.use.TimeUtil;

import java.util.List;

public class ArticleCommentAdapter extends BaseQuickAdapter<CommentListBean.DataBean, BaseViewHolder> {
    /**
     * Null until setOnItemContentClickListener is called, and both spans check it, so taps on the
     * text do nothing until a listener is set.
     */
    private OnItemContentClickListener mListener;

    public ArticleCommentAdapter(List<CommentListBean.DataBean> datas) {
        super(R.layout.item_article_comment, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentListBean.DataBean item) {
        UserHelper.setPhoto((CircleImageView) helper.getView(R.id.iv_iac_photo), item.getUserPhotoUrl(), 1);
        helper.setText(R.id.tv_iac_nickname, item.getUserName());

        String createTime = item.getCreateTime();
        // With no create time, the time view is cleared.
        if (StringUtils.isNotEmpty(createTime)) {
            // Parses the stored time with the TimeUtil year-month-day-hour-minute-second format,
            // then formats the gap from now and appends "前".
            long mills = TimeUtil.getDatelongMills(TimeUtil.dateFormatYMDHMS, createTime);
            helper.setText(R.id.tv_iac_time, TimeUtil.getFriendTimeOffer(System.currentTimeMillis() - mills) + "前");
        } else {
            helper.setText(R.id.tv_iac_time, "");
        }

        TextView contentText = helper.getView(R.id.tv_iac_content);
        String targetUserName = item.getTargetUserName();
        String content;
        // Zero means no prefix, so the second span starts at index 0 and covers the whole text.
        int endIndex = 0;
        if (StringUtils.isNotEmpty(targetUserName)) {
            content = "@" + targetUserName + " " + item.getContent();
            // Counts the "@" and the trailing space: for "Amy", content is "@Amy " plus the text
            // and endIndex is 5, so the first span covers indices 0 to 4.
            endIndex = targetUserName.length() + 2;
        } else {
            content = item.getContent();
        }
        SpannableStringBuilder span = new SpannableStringBuilder(content);
        // The layout position is captured at bind time, so it is what the listener receives even
        // if rows move before the tap.
        span.setSpan(new TextWithClick(item, helper.getLayoutPosition()), 0, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        span.setSpan(new TextWithClick2(item, helper.getLayoutPosition()), endIndex, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // ClickableSpan.onClick only fires when the TextView uses a link movement method.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(span);

        int praiseNum = item.getPraiseNum();
        // A zero count shows the praise label instead of the digit "0".
        if (praiseNum == 0) {
            helper.setText(R.id.iv_iac_zan_num, mContext.getString(R.string.praise));
        } else {
            helper.setText(R.id.iv_iac_zan_num, praiseNum + "");
        }

        // Only the value 1 selects the main_item_zan drawable; every other value shows
        // main_item_article_not_zan.
        if (item.getSelfPraise() == 1) {
            helper.setImageResource(R.id.iv_iac_zan, R.drawable.main_item_zan);
        } else {
            helper.setImageResource(R.id.iv_iac_zan, R.drawable.main_item_article_not_zan);
        }

        helper.addOnClickListener(R.id.iv_iac_photo);
        helper.addOnClickListener(R.id.ll_iac_zan);
    }

    public void setOnItemContentClickListener(OnItemContentClickListener listener){
        this.mListener = listener;
    }

    public interface OnItemContentClickListener{
        /**
         * click
         * @param flag  true 点击@用户名，false 点击评论内容
         */
        void click(boolean flag,CommentListBean.DataBean item,int position);
    }

    /**
     * Covers the comment body from endIndex to the end and reports false to the listener.
     * updateDrawState does not call the superclass, so the text gets this colour without the
     * default link underline.
     */
    private class TextWithClick2 extends ClickableSpan {
        private CommentListBean.DataBean bean;
        private int position;
        public TextWithClick2(CommentListBean.DataBean item, int position) {
            this.bean = item;
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            if (mListener != null) {
                mListener.click(false,bean,position);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(ZApplication.getInstance(), R.color.black_21283B));
        }
    }

    private class TextWithClick extends ClickableSpan {
        private CommentListBean.DataBean bean;
        private int position;

        public TextWithClick(CommentListBean.DataBean item, int position) {
            this.bean = item;
            this.position = position;
        }

        @Override
        public void onClick(View widget) {
            if (mListener != null) {
                mListener.click(true,bean,position);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(ZApplication.getInstance(), R.color.blue_00a3ff));
        }
    }
}
