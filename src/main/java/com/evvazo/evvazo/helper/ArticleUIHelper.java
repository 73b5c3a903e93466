/*
 * Wires the taps inside rows of a MainArticleMultiAdapter2 to their actions: the delete dialog,
 * the Diooto image viewer, the article or video detail screens, or audio playback. setRvListener
 * installs one child-click listener that reads the row's DataBean and branches on the tapped view
 * id, and each private method handles one branch. Deletion first removes the row from the
 * adapter's list, then calls ArticleHelper.articleDelete. The activity and fragment passed to
 * setRvListener are captured by the listener and used for every later tap.
 */
package com.evvazo.evvazo.helper;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.bean.ArticleListBean;
import com.evvazo.evvazo.ui.activity.article.ArticleDetailActivity;
import com.evvazo.evvazo.ui.activity.article.VideoDetailActivity;
import com.evvazo.evvazo.ui.adapter.MainArticleMultiAdapter2;
import com.evvazo.evvazo.ui.dialog.ArticleDeleteDialog;
import com.evvazo.evvazo.utils.MediaPlayerManager;
import com.evvazo.evvazo.view.diooto.Diooto;
import com.evvazo.evvazo.view.diooto.config.DiootoConfig;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.use.ActivityUtils;

import me.panpf.sketch.SketchImageView;

/**
 * 文章UI帮助类
 */
public class ArticleUIHelper {

    /**
     * recycle view 监听设置
     */
    public static void setRvListener(Activity activity, Fragment fragment, MainArticleMultiAdapter2 articleAdapter) {
        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A null item ends the handler, so none of the branches below run.
                ArticleListBean.DataBean item = (ArticleListBean.DataBean) adapter.getItem(position);
                if (item == null) {
                    // 数据为空直接返回，防止意外
                    return;
                }

                // The tapped child's id picks the branch. For image rows, the number argument is
                // the index of the tapped picture, and the views are every thumbnail of that
                // layout in order. For example, tapping riv_imapth_pic_2 opens the viewer at index
                // 1 with the three riv_imapth thumbnails. A tap on any view not listed below does
                // nothing.
                int id = view.getId();
                if (id == R.id.iv_ima_more) {
                    // 删除 - 弹出对话层
                    openDeleteDialog(activity, articleAdapter, item.getId(), position);
                } else if (id == R.id.riv_imapo_pic) {
                    // 跳转到图片浏览界面
                    toImageDetail(activity, fragment, item, 0, adapter.getViewByPosition(position, R.id.riv_imapo_pic));
                } else if (id == R.id.riv_imapt_pic_1) {
                    // 跳转到图片浏览界面
                    toImageDetail(activity, fragment, item, 0, adapter.getViewByPosition(position, R.id.riv_imapt_pic_1), adapter.getViewByPosition(position, R.id.riv_imapt_pic_2));
                } else if (id == R.id.riv_imapt_pic_2) {
                    // 跳转到图片浏览界面
                    toImageDetail(activity, fragment, item, 1, adapter.getViewByPosition(position, R.id.riv_imapt_pic_1), adapter.getViewByPosition(position, R.id.riv_imapt_pic_2));
                } else if (id == R.id.riv_imapth_pic_1) {
                    // 跳转到图片浏览界面
                    toImageDetail(activity, fragment, item, 0, adapter.getViewByPosition(position, R.id.riv_imapth_pic_1), adapter.getViewByPosition(position, R.id.riv_imapth_pic_2), adapter.getViewByPosition(position, R.id.riv_imapth_pic_3));
                } else if (id == R.id.riv_imapth_pic_2) {
                    // 跳转到图片浏览界面
                    toImageDetail(activity, fragment, item, 1, adapter.getViewByPosition(position, R.id.riv_imapth_pic_1), adapter.getViewByPosition(position, R.id.riv_imapth_pic_2), adapter.getViewByPosition(position, R.id.riv_imapth_pic_3));
                } else if (id == R.id.riv_imapth_pic_3) {
                    // 跳转到图片浏览界面
                    toImageDetail(activity, fragment, item, 2, adapter.getViewByPosition(position, R.id.riv_imapth_pic_1), adapter.getViewByPosition(position, R.id.riv_imapth_pic_2), adapter.getViewByPosition(position, R.id.riv_imapth_pic_3));
                } else if (id == R.id.riv_imapf_pic_1) {
                    // 跳转到图片浏览界面
                    toImageDetail(activity, fragment, item, 0, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1), adapter.getViewByPosition(position, R.id.riv_imapf_pic_2), adapter.getViewByPosition(position, R.id.riv_imapf_pic_3), adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));
                } else if (id == R.id.riv_imapf_pic_2) {
                    // 跳转到图片浏览界面
                    toImageDetail(activity, fragment, item, 1, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1), adapter.getViewByPosition(position, R.id.riv_imapf_pic_2), adapter.getViewByPosition(position, R.id.riv_imapf_pic_3), adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));
                } else if (id == R.id.riv_imapf_pic_3) {
                    // 跳转到图片浏览界面
                    toImageDetail(activity, fragment, item, 2, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1), adapter.getViewByPosition(position, R.id.riv_imapf_pic_2), adapter.getViewByPosition(position, R.id.riv_imapf_pic_3), adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));
                } else if (id == R.id.riv_imapf_pic_4) {
                    // 跳转到图片浏览界面
                    toImageDetail(activity, fragment, item, 3, adapter.getViewByPosition(position, R.id.riv_imapf_pic_1), adapter.getViewByPosition(position, R.id.riv_imapf_pic_2), adapter.getViewByPosition(position, R.id.riv_imapf_pic_3), adapter.getViewByPosition(position, R.id.riv_imapf_pic_4));
                } else if (id == R.id.item_af) {
                    // 跳转到文章详情界面
                    toArticleDetail(activity, item, false);
                } else if (id == R.id.iv_lvlc_main_click) {
                    // 跳转到视频详情界面
                    toVideoDetail(activity, item);
                } else if (id == R.id.rl_imaa_audio) {
                    // 播放音频
                    toAudioPlay(item);
                }
            }
        });
    }

    /**
     * 跳转到 图片浏览界面
     */
    private static void toImageDetail(Activity activity, Fragment fragment, ArticleListBean.DataBean articleData, int position, View... view) {
        // The image URLs are stored as one string separated by semicolons. For example,
        // "a.jpg;b.jpg" gives two URLs, and position indexes into this array.
        String[] urls = articleData.getImageUrls().split(";");
        // The thumbnails are handed to views2 in layout order. The lambda given to
        // loadPhotoBeforeShowBigImage displays urls[position2] in the SketchImageView it receives.
        // start gets the fragment and the article bean.
        new Diooto(activity)
                .urls(urls)
                .type(DiootoConfig.PHOTO)
                .immersive(true)
                .position(position, 0)
                .views2(view)
                .loadPhotoBeforeShowBigImage((sketchImageView, position2) -> sketchImageView.displayImage(urls[position2]))
                .start(fragment, articleData);
    }

    /**
     * 弹出删除框
     */
    private static void openDeleteDialog(Activity activity, MainArticleMultiAdapter2 articleAdapter, int articleId, int adapterPosition) {
        // Nothing is removed until the dialog's delete callback runs.
        ArticleDeleteDialog articleDeleteDialog = new ArticleDeleteDialog(activity);
        articleDeleteDialog.setOnClickListener(new ArticleDeleteDialog.OnClickListener() {
            @Override
            public void delete() {
                // The row of this article is looked up now, since the list may have changed while
                // the dialog was open.
                int currentPosition = -1;
                // Linear search by article id over the adapter's current data; the first match
                // wins.
                for (int i = 0; i < articleAdapter.getData().size(); i++) {
                    if (articleAdapter.getData().get(i).getId() == articleId) {
                        currentPosition = i;
                        break;
                    }
                }
                // If the article is no longer in the list, the adapter is left alone, but the
                // delete request below is still sent.
                if (currentPosition >= 0) {
                    articleAdapter.getData().remove(currentPosition);
                    articleAdapter.notifyItemRemoved(currentPosition);
                    // After the removal, the rows from currentPosition to the end have moved up
                    // one, so they are rebound. Example: with 10 rows, removing index 3 leaves 9
                    // and notifies 6 rows, indexes 3 to 8.
                    articleAdapter.notifyItemRangeChanged(currentPosition, articleAdapter.getData().size() - currentPosition);
                }
                // 调用接口删除
                ArticleHelper.articleDelete(activity, articleId);
            }
        });
        articleDeleteDialog.showPopupWindow();
    }

    /**
     * 跳转到内容详情界面
     *
     * @param isShowCommonUi 是否展示评论窗口
     */
    private static void toArticleDetail(Activity activity, ArticleListBean.DataBean articleData, boolean isShowCommonUi) {
        Intent intent = new Intent(activity, ArticleDetailActivity.class);
        intent.putExtra(ArticleDetailActivity.PARAM_KEY_ARTICLE, articleData);
        // The extra is added only when asked for. The call in setRvListener passes false, so a tap
        // on item_af opens the detail screen without it.
        if (isShowCommonUi) {
            intent.putExtra(ArticleDetailActivity.PARAM_KEY_NEWSHOWCD, true);
        }
        ActivityUtils.startActivity(intent);
    }

    /**
     * 跳转到 视频详情界面
     */
    private static void toVideoDetail(Activity activity, ArticleListBean.DataBean articleData) {
        // The video screen gets the activity and the article bean; its second parameter is passed
        // as null here.
        VideoDetailActivity.startVideoActivity(activity, null, articleData);
    }

    /**
     * 跳转到 音频播放
     */
    private static void toAudioPlay(ArticleListBean.DataBean articleData) {
        String voiceUrl = articleData.getVoiceUrl();
        // Returns without touching the player unless StringUtils.isNotEmpty accepts the URL, so a
        // tap on a row without a voice URL does nothing.
        if (!StringUtils.isNotEmpty(voiceUrl)) {
            return;
        }
        MediaPlayerManager.getInstance().playVoice(voiceUrl);
    }


}
