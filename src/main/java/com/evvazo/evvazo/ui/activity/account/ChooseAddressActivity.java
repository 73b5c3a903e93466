/*
 * Lets the user pick a province, city and county on a three-level wheel and saves the choice as
 * either the hometown or the location, depending on the type extra. The wheel data loads
 * asynchronously from a bundled JSON asset and arrives through onAddressReceived. That callback
 * also preselects the incoming value when it splits into exactly three names. Saving joins the
 * three current names with spaces, uploads them, and on success returns the same string to the
 * caller as the result.
 */
package com.evvazo.evvazo.ui.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;
import com.github.gzuliyujiang.wheelpicker.impl.AddressProvider;
import com.github.gzuliyujiang.wheelpicker.impl.AssetAddressLoader;
import com.github.gzuliyujiang.wheelpicker.utility.AddressJsonParser;
import com.github.gzuliyujiang.wheelpicker.widget.LinkageWheelLayout;
import com.evvazo.evvazo.R;
import com.evvazo.evvazo.helper.UserHelper;
import com.evvazo.evvazo.mode.UserExtendModel;
import com.zl.frame.base.BaseActivity;
import com.zl.frame.utils.StringUtils;
import com.zl.frame.utils.ToastUtils;

import java.util.List;

public class ChooseAddressActivity extends BaseActivity implements AddressReceiver {


    @BindView(R.id.tv_aci_sub_title)
    TextView tvTitle;
    @BindView(R.id.lwl_choose_address)
    LinkageWheelLayout wheelAddress;
    /**
     * Compared against TYPE_HOMETOWN (4) and TYPE_LOCATION (7); any other value leaves the title
     * unchanged and sends no address field.
     */
    private int type;
    /**
     * The previous address, in the same space-separated form that save produces; it is used only
     * to preselect the wheels.
     */
    private String value;
    public static String PARAM_KEY_TYPE = "param_key_type";
    public static int TYPE_HOMETOWN = 4;
    public static int TYPE_LOCATION = 7;

    public static String PARAM_KEY_VALUE = "param_key_value";

    @Override
    public void initParams(Bundle bundle) {
        this.type = bundle.getInt(PARAM_KEY_TYPE);
        this.value = bundle.getString(PARAM_KEY_VALUE);
    }

    @Override
    protected void initAllMembersView(Bundle savedInstanceState) {
        initView();
    }

    @Override
    protected void initAllMembersListener() {

    }

    private void initView() {
        initWheel();
        if (type == TYPE_HOMETOWN){
            tvTitle.setText(R.string.account_card_my_hometown);
        }else if (type == TYPE_LOCATION){
            tvTitle.setText(R.string.account_card_my_location);
        }
    }

    private void initWheel() {
        // The loading indicator stays up until onAddressReceived hides it.
        wheelAddress.showLoading();
        // The parser maps province, city and county objects onto the "code", "name" and nested
        // "children" keys; counties have no child field.
        new AssetAddressLoader(this, "pca-code.json").loadJson(this, new AddressJsonParser.Builder()
                .provinceCodeField("code")
                .provinceNameField("name")
                .provinceChildField("children")
                .cityCodeField("code")
                .cityNameField("name")
                .cityChildField("children")
                .countyCodeField("code")
                .countyNameField("name").build());
    }

    @Override
    public void onAddressReceived(List<ProvinceEntity> provinceList) {
        wheelAddress.hideLoading();
        wheelAddress.setData(new AddressProvider(provinceList, 0));
        // Example: "A B C" splits into three parts and selects A, B and C. A name that itself
        // contains a space yields more than three parts, so no default is applied.
        if (StringUtils.isNotEmpty(value)) {
            String[] split = value.split(" ");
            if (split.length == 3) {
                wheelAddress.setDefaultValue(split[0], split[1], split[2]);
            }
        }

    }

    @OnClick({R.id.ib_common_header_left, R.id.tv_common_header_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_common_header_left:
                finish();
                break;
            case R.id.tv_common_header_right:
                save();
                break;
            default:
                break;
        }
    }

    private void save() {
        // The casts assume the wheels hold the province, city and county entities supplied through
        // AddressProvider. The joined form matches what onAddressReceived splits.
        String value = ((ProvinceEntity) wheelAddress.getFirstWheelView().getCurrentItem()).getName()
                + " " + ((CityEntity) wheelAddress.getSecondWheelView().getCurrentItem()).getName()
                + " " + ((CountyEntity) wheelAddress.getThirdWheelView().getCurrentItem()).getName();

        uploadExtendToServer(value);
    }

    private void uploadExtendToServer(String address) {
        UserExtendModel userExtendModel = new UserExtendModel();
        // Only the field matching type is filled, which lets one screen serve both hometown and
        // location.
        if (type == TYPE_HOMETOWN) {
            userExtendModel.setHometown(address);
        } else if (type == TYPE_LOCATION) {
            userExtendModel.setLocation(address);
        }

        UserHelper.uploadExtendToServer(this, userExtendModel, new UserHelper.OnUpdateListener() {
            @Override
            public void success() {
                Intent intent = new Intent();
                // The caller reads the saved address back under PARAM_KEY_VALUE. On failure the
                // message is shown as a toast and the screen stays open.
                intent.putExtra(PARAM_KEY_VALUE, address);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void fail(String message) {
                ToastUtils.showShort(message);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_address;
    }
}
