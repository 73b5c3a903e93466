/*
 * First step after choosing sex: shows a horizontal grid of avatar photos and keeps exactly one of
 * them checked. It then passes the chosen photo's id and URL on with the incoming extras to the
 * nickname screen. A default photo chosen by sex is listed first and preselected, and server
 * photos are appended after it. The click handler moves the check mark by updating the beans'
 * flags and the visible check icons directly.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.BasicService;
import com.evvazo.evvazo.bean.UserPhotoBean;
import com.evvazo.evvazo.ui.adapter.ChoosePhotoAdapter;
import com.evvazo.evvazo.view.RecycleViewDivider;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.use.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

/***
 * 选择头像
 */

public class ChoosePhotoActivity extends BaseActivity {
    /**
     * Position 0 is always the sex-based default photo; server results are appended after it.
     */
    private List<UserPhotoBean.DataBean> userPhotos;
    /**
     * Points to the currently checked bean and its adapter position, so a click can uncheck the
     * previous choice.
     */
    private UserPhotoBean.DataBean oldPhotoBean;
    private ChoosePhotoAdapter choosePhotoAdapter;

    private int photoId;
    private String photoUrl;
    /**
     * Defaults to 1 when the bundle has no sex value.
     */
    private int sex = 1;
    private int oldPosition;

    @BindView(R.id.rv_acp_photo)
    RecyclerView rvPhoto;

    public static String PARAM_KEY_PHOTO_ID = "photo_id";
    public static String PARAM_KEY_PHOTO_URL = "photo_url";

    @Override
    public void initParams(Bundle params) {
        sex = params.getInt(ChooseSexActivity.PARAM_KEY_SEX, 1);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_photo;
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        setStateBarColorBlack2();

        initRv();
        getUserPhotos();
    }

    @Override
    protected void initAllMembersListener() {
        initRvListener();
    }

    private void initRv() {
        oldPosition = 0;
        userPhotos = new ArrayList<>();

        oldPhotoBean = new UserPhotoBean.DataBean();
        // A sex of 1 preselects photo id 1, and any other value preselects photo id 2, each with
        // its own URL.
        if (sex == 1) {
            photoId = 1;
            photoUrl = "http://cdn.example/photo/photo_2.png";
            oldPhotoBean.setId(1);
            oldPhotoBean.setUrl(photoUrl);
        } else {
            photoId = 2;
            photoUrl = "http://cdn.example/photo/photo_1.png";
            oldPhotoBean.setId(2);
            oldPhotoBean.setUrl(photoUrl);
        }
        oldPhotoBean.setCheck(true);
        userPhotos.add(oldPhotoBean);

        // A horizontal grid with span 3 lays items out in three rows and scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        rvPhoto.setLayoutManager(layoutManager);
        rvPhoto.setNestedScrollingEnabled(false);
        rvPhoto.addItemDecoration(new RecycleViewDivider(this, RecyclerView.HORIZONTAL, ConvertUtils.dp2px(24), ContextCompat.getColor(this, R.color.black_222C2C)));


        choosePhotoAdapter = new ChoosePhotoAdapter(userPhotos);

        rvPhoto.setAdapter(choosePhotoAdapter);
        choosePhotoAdapter.bindToRecyclerView(rvPhoto);
    }

    private void updatePhoto(UserPhotoBean bean) {
        List<UserPhotoBean.DataBean> newUserPhotoBeans = bean.getData();
        if (newUserPhotoBeans != null && newUserPhotoBeans.size() > 0) {
            // Appending keeps the default photo at position 0, so oldPosition stays valid after
            // the refresh.
            userPhotos.addAll(newUserPhotoBeans);

            choosePhotoAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clicking any item, even the one already checked, clears the old flag, sets the new one and
     * swaps the check icons. getViewByPosition returns null for items without a bound view, so
     * those icons are skipped and the flags are left to drive their later display.
     */
    private void initRvListener() {
        choosePhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserPhotoBean.DataBean photoBean = (UserPhotoBean.DataBean) adapter.getItem(position);
                if (photoBean != null) {
                    oldPhotoBean.setCheck(false);
                    photoBean.setCheck(true);

                    ImageView ivOldCheck = (ImageView) adapter.getViewByPosition(oldPosition, R.id.iv_icp_check);
                    if (ivOldCheck != null) {
                        ivOldCheck.setVisibility(View.GONE);
                    }

                    ImageView ivNewCheck = (ImageView) adapter.getViewByPosition(position, R.id.iv_icp_check);
                    if (ivNewCheck != null) {
                        ivNewCheck.setVisibility(View.VISIBLE);
                    }


                    photoId = photoBean.getId();
                    photoUrl = photoBean.getUrl();
                    oldPhotoBean = photoBean;
                    oldPosition = position;
                }
            }
        });
    }

    @OnClick({R.id.ib_common_header_left, R.id.btn_acp_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.btn_acp_next:
                toInputNickName();
                break;
        }
    }

    /**
     * Stops the adapter's animation when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (choosePhotoAdapter != null) {
            choosePhotoAdapter.stopAnim();
        }
    }

    /**
     * 获取用户头像
     */
    private void getUserPhotos() {
        ZHttp.RETROFIT()
                .create(BasicService.class)
                .getUserPhotos()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<UserPhotoBean>(this, false, new A2Callback<UserPhotoBean>() {
                    @Override
                    public void onSuccess(UserPhotoBean bean) {
                        if (bean != null) {
                            updatePhoto(bean);
                        }
                    }

                    @Override
                    public void onFail(UserPhotoBean bean) {
                    }
                }));
    }

    /**
     * Reuses the incoming extras, which carry the sex value, so each later step receives all
     * earlier choices. This requires the starting intent to carry extras.
     */
    private void toInputNickName() {
        Bundle bundle = getIntent().getExtras();

        Intent intent = new Intent(this, InputNickNameActivity.class);
        bundle.putInt(PARAM_KEY_PHOTO_ID, photoId);
        bundle.putString(PARAM_KEY_PHOTO_URL, photoUrl);
        intent.putExtras(bundle);

        ActivityUtils.startActivity(intent);
    }
}
