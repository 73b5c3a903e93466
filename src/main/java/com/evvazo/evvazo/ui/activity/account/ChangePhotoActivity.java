/*
 * Lets the user pick a new profile photo from a list fetched from the server and submit it. On
 * creation it shows the stored photo, builds a three-column grid over the userPhotos list, and
 * fetches the photos into that same list. Each tap in the grid checks one item and records its id
 * and URL in photoId and photoUrl. The done button sends photoId to the server and, on success,
 * stores photoUrl locally and closes the screen.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.api.BasicService;
import com.evvazo.evvazo.api.UserService;
import com.evvazo.evvazo.bean.UserPhotoBean;
import com.evvazo.evvazo.config.SPConstant;
import com.evvazo.evvazo.helper.SPHelper;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.mode.UserModel;
import com.evvazo.evvazo.ui.adapter.ChoosePhotoAdapter;
import com.evvazo.evvazo.view.CircleImageView;
import com.evvazo.evvazo.view.RecycleViewDivider;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.http.ZHttp;
import com.zl.frame.http.api.sub.A2Callback;
import com.zl.frame.http.api.sub.Api2CallbackSubscriber;
import com.zl.frame.http.api.sub.BaseBean;
import com.zl.frame.http.core.ApiTransformer;
import com.zl.frame.utils.ConvertUtils;
import com.zl.frame.utils.need.RequestBodyUtil;

import java.util.ArrayList;
import java.util.List;

public class ChangePhotoActivity extends BaseActivity {
    @BindView(R.id.tv_common_header_title)
    TextView tvHead;
    @BindView(R.id.civ_acp_photo)
    CircleImageView civPhoto;
    @BindView(R.id.rv_acp_photo)
    RecyclerView rvPhoto;

    /**
     * Filled from the "labels" extra, the same key string that ChooseLabelActivity writes its
     * chosen labels under.
     */
    private ArrayList<String> choosedList;
    public static String PARAM_KEY_LABLES = "labels";

    @Override
    public void initParams(Bundle bundle) {
        choosedList = bundle.getStringArrayList(PARAM_KEY_LABLES);
    }

    /**
     * The adapter is built over this same list object, so the list must exist before initRv runs.
     * Updates go through addAll plus a refresh rather than by reassigning the field.
     */
    private List<UserPhotoBean.DataBean> userPhotos;
    /**
     * Stays 0 until a grid item is tapped; updatePhoto treats 0 as no selection and sends nothing.
     */
    private int photoId;
    private String photoUrl;
    private ChoosePhotoAdapter choosePhotoAdapter;
    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        tvHead.setText(R.string.account_change_photo);
        // Created before initRv because the adapter wraps this list. initRv must also precede
        // getUserPhotos, since the response handler refreshes choosePhotoAdapter.
        this.userPhotos = new ArrayList<>();
        initView();
        initRv();
        getUserPhotos();
    }

    @Override
    protected void initAllMembersListener() {
        // initRvListener dereferences choosePhotoAdapter, so it relies on initRv having already
        // run.
        initRvListener();
    }

    private void initView() {
        String photoUrl = SPHelper.getPhotoUrl();
        int sex = SPHelper.getSex();
        // Shows the locally stored photo URL; the stored sex value is passed to UserHelper along
        // with it.
        UserHelper.setPhoto(civPhoto, photoUrl, sex);
    }

    private void initRv() {
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvPhoto.setLayoutManager(manager);
        rvPhoto.setNestedScrollingEnabled(false);

        // The divider is 24 dp converted to pixels and drawn in a light gray.
        rvPhoto.addItemDecoration(new RecycleViewDivider(this, LinearLayout.HORIZONTAL, ConvertUtils.dp2px(24), ContextCompat.getColor(this, R.color.gray_F5F5F5)));
        choosePhotoAdapter = new ChoosePhotoAdapter(this.userPhotos);
        rvPhoto.setAdapter(choosePhotoAdapter);
        choosePhotoAdapter.bindToRecyclerView(rvPhoto);
    }

    private void updateView(UserPhotoBean userPhotoBean){
        List<UserPhotoBean.DataBean> userPhotoBeans = userPhotoBean.getData();
        if (userPhotoBeans != null && userPhotoBeans.size() > 0) {
            // Appends rather than replaces, so items would accumulate if this ran more than once.
            // Null or empty data leaves both the list and the grid untouched.
            userPhotos.addAll(userPhotoBeans);
            choosePhotoAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Holds the last checked item so the next tap can clear its check flag.
     */
    private UserPhotoBean.DataBean oldPhotoBean;
    private void initRvListener() {
        choosePhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserPhotoBean.DataBean item = (UserPhotoBean.DataBean) adapter.getItem(position);
                if (item != null){

                    // Example: tapping position 2 and then position 5 unchecks item 2, checks item
                    // 5, and leaves photoId and photoUrl from item 5. Tapping the same item twice
                    // unchecks and then rechecks it, so it stays selected.
                    if (oldPhotoBean != null){
                        oldPhotoBean.setCheck(false);
                    }
                    item.setCheck(true);

                    // A full refresh redraws both the old and the new item with their updated
                    // check state.
                    adapter.notifyDataSetChanged();
                    photoId = item.getId();
                    photoUrl = item.getUrl();
                    oldPhotoBean = item;
                }
            }
        });
    }

    @OnClick({R.id.ib_common_header_left, R.id.btn_acp_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;

            case R.id.btn_acp_done:
                updatePhoto();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getUserPhotos(){
        ZHttp.RETROFIT()
                .create(BasicService.class)
                .getUserPhotos()
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<UserPhotoBean>(this, false, new A2Callback<UserPhotoBean>() {
                    @Override
                    public void onSuccess(UserPhotoBean userPhotoBean) {
                        // A null response is ignored, and a failed request leaves the grid empty.
                        if (userPhotoBean != null){
                            updateView(userPhotoBean);
                        }
                    }

                    @Override
                    public void onFail(UserPhotoBean userPhotoBean) {

                    }
                }));

    }

    private void updatePhoto() {
        int userId = SPHelper.getUserId();
        // Nothing is sent, and no message is shown, when no user id is stored or no photo has been
        // picked.
        if (userId == 0 || photoId == 0)return;

        // Only the user id and the photo id are set; RequestBodyUtil turns the model into the
        // request body.
        UserModel userModel = new UserModel();
        userModel.setId(userId);
        userModel.setPhotoId(photoId);

        ZHttp.RETROFIT()
                .create(UserService.class)
                .updateUserInfo(RequestBodyUtil.create(userModel))
                .compose(ApiTransformer.norTransformer())
                .subscribe(new Api2CallbackSubscriber<BaseBean>(this, true,new A2Callback<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean userModels) {
                        // Stores the chosen URL under the photo-URL preference key so local views
                        // show the new photo. onFail does nothing, which leaves the screen open
                        // for another try.
                        SPHelper.put(SPConstant.PHOTO_URL, photoUrl);
                        finish();
                    }

                    @Override
                    public void onFail(BaseBean userModels) {

                    }
                }));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_change_photo;
    }
}
