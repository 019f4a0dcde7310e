/*
 * Creates or edits a shipping address. start passes an existing address as JSON, or null for a new
 * one. onCreate decodes it, fills the fields, and builds params from it. Tapping the area view
 * loads the area tree and opens a three-level picker whose choice writes province, city and
 * district ids into params. save copies the text fields into params, checks them in order, then
 * calls AddressApi to add or update and finishes on success. AddressListActivity also uses params
 * to set a default address.
 */
package com.renrenia.czg.ui.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.service.AreaCallback;
import com.renrenia.czg.ui.bean.AreaBean;
import com.renrenia.czg.ui.user.account.AddressApi;
import com.renrenia.czg.ui.user.account.AreaApi;
import com.renrenia.czg.ui.user.model.AddressBean;
import com.renrenia.czg.ui.user.model.AddressParamsModel;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.util.JsonUtils;
import com.renrenia.kisoframe.util.SnackbarBuilder;
import com.renrenia.kisoframe.util.ValidateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增或编辑收货地址：收货人、手机号、省市区（选择器）、详细地址、邮编、默认地址
 */
public class AddressEditActivity extends BaseNavigationActivity {

    /** 省市区选好后 */
    interface OnAreaPicked {
        /**
         * Receives the chosen province, city and district, looked up in the same list the picker
         * displayed.
         */
        void onAreaPicked(AreaBean province, AreaBean city, AreaBean area);
    }

    private EditText et_consignee;
    private EditText et_mobile;
    private TextView tv_area;
    private EditText et_address_detail;
    private EditText et_postcode;
    private CheckBox cb_default;
    /** 编辑的地址，新增时为null */
    private AddressBean address;
    /**
     * Area ids live here between picker selections and save. For a new address they come only from
     * the picker.
     */
    private AddressParamsModel params = new AddressParamsModel();

    public static void start(Context context, AddressBean address) {
        context.startActivity(new Intent(context, AddressEditActivity.class)
                .putExtra("address", address == null ? null : JsonUtils.toJson(address)));
    }

    /** 地址的保存参数，默认地址按isDefault */
    static AddressParamsModel params(AddressBean address, boolean isDefault) {
        AddressParamsModel params = new AddressParamsModel();
        params.provinceId = address.provinceId;
        params.cityId = address.cityId;
        params.areaId = address.areaId;
        params.consignee = address.consignee;
        params.mobile = address.mobile;
        params.addressdetail = address.addressdetail;
        params.postcode = address.postcode;
        // sign is computed from the isDefault flag, not copied from the address, so a caller can
        // change the default state; AddressListActivity passes true here.
        params.sign = AddressBean.getSignCode(isDefault);
        return params;
    }

    /** 省市区三级选择器，地区数据来自AreaApi */
    static void pickArea(final Activity activity, final OnAreaPicked listener) {
        AreaApi.loadAreas(activity, false, new AreaCallback() {
            @Override
            public void onAreasLoaded(final List<AreaBean> provinces) {
                // Builds the parallel lists the picker expects: cities.get(p) holds province p's
                // cities, and areas.get(p).get(c) holds the districts of city c in province p.
                // With 2 provinces of 3 and 4 cities, areas holds 2 lists of 3 and 4 district
                // lists.
                List<List<AreaBean>> cities = new ArrayList<>();
                List<List<List<AreaBean>>> areas = new ArrayList<>();
                for (AreaBean province : provinces) {
                    cities.add(province.childAreas);
                    List<List<AreaBean>> areasOfProvince = new ArrayList<>();
                    for (AreaBean city : province.childAreas) {
                        areasOfProvince.add(city.childAreas);
                    }
                    areas.add(areasOfProvince);
                }
                OptionsPickerView<AreaBean> picker = new OptionsPickerView.Builder(activity, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // The picker indices map back into the same provinces list: options1 picks
                        // the province, options2 its city, and options3 that city's district.
                        AreaBean city = provinces.get(options1).childAreas.get(options2);
                        listener.onAreaPicked(provinces.get(options1), city, city.childAreas.get(options3));
                    }
                }).build();
                picker.setPicker(provinces, cities, areas);
                picker.show();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        et_consignee = (EditText) findViewById(R.id.et_consignee);
        et_mobile = (EditText) findViewById(R.id.et_mobile);
        tv_area = (TextView) findViewById(R.id.tv_area);
        et_address_detail = (EditText) findViewById(R.id.et_address_detail);
        et_postcode = (EditText) findViewById(R.id.et_postcode);
        cb_default = (CheckBox) findViewById(R.id.cb_default);
        String json = getIntent().getStringExtra("address");
        // A missing extra means a new address, so decoding is skipped and address stays null.
        address = json == null ? null : JsonUtils.fromJson(json, AddressBean.class);
        setTitle(address == null ? "新增收货地址" : "编辑收货地址");
        if (address != null) {
            // params is rebuilt from the existing address so its area ids are kept if the user
            // never opens the picker.
            params = params(address, address.isCheck());
            et_consignee.setText(address.consignee);
            et_mobile.setText(address.mobile);
            tv_area.setText(address.getAreaDetail());
            et_address_detail.setText(address.addressdetail);
            et_postcode.setText(address.postcode);
            cb_default.setChecked(address.isCheck());
        }
        tv_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickArea(AddressEditActivity.this, new OnAreaPicked() {
                    @Override
                    public void onAreaPicked(AreaBean province, AreaBean city, AreaBean area) {
                        // Only ids go into params; the label shows the three area names joined
                        // with no separator.
                        params.provinceId = province.id;
                        params.cityId = city.id;
                        params.areaId = area.id;
                        tv_area.setText(province.areaName + city.areaName + area.areaName);
                    }
                });
            }
        });
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    private void save() {
        // Text fields are read only at save time; the area ids are already in params, set by
        // onCreate or the picker.
        params.consignee = et_consignee.getText().toString().trim();
        params.mobile = et_mobile.getText().toString().trim();
        params.addressdetail = et_address_detail.getText().toString().trim();
        params.postcode = et_postcode.getText().toString().trim();
        params.sign = AddressBean.getSignCode(cb_default.isChecked());
        // Checks run in order and only the first failure is shown: consignee, mobile format, area,
        // detail. The postcode is not checked and may be empty.
        String error = TextUtils.isEmpty(params.consignee) ? "请填写收货人"
                : !ValidateUtils.isChinaPhone(params.mobile) ? "请填写正确的手机号"
                : TextUtils.isEmpty(params.areaId) ? "请选择所在地区"
                : TextUtils.isEmpty(params.addressdetail) ? "请填写详细地址" : null;
        if (error != null) {
            SnackbarBuilder.make(getWindow().getDecorView(), error).show();
            return;
        }
        ResultCallback done = new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                finish();
            }
        };
        // With no incoming address this adds a new one; otherwise it updates the record with the
        // original id.
        if (address == null) {
            AddressApi.addAddress(this, params, done);
        } else {
            AddressApi.updateAddress(this, address.id, params, done);
        }
    }
}
