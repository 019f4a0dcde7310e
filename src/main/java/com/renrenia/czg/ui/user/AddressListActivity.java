/*
 * Lists the user's shipping addresses below an "add" header, with default, edit and delete actions
 * on each row. The list reloads in onResume, so coming back from AddressEditActivity shows the
 * saved change. Delete and set-default reload through the shared reload callback after the server
 * answers. Setting a default reuses AddressEditActivity.params with true and sends a full update
 * of that address.
 */
package com.renrenia.czg.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.ui.user.account.AddressApi;
import com.renrenia.czg.ui.user.model.AddressBean;
import com.renrenia.czg.view.KisoAddressHeaderView;
import com.renrenia.czg.view.KisoAddressItemView;
import com.renrenia.kisoframe.base.BaseNavigationActivity;

import java.util.List;

/**
 * 收货地址列表：新增、编辑、删除、设为默认（只有一个默认地址）
 */
public class AddressListActivity extends BaseNavigationActivity implements KisoAddressHeaderView.AddressActionListener {

    private AddressAdapter adapter;

    /**
     * One callback shared by delete and set-default; each success fetches the list again instead
     * of patching the local data.
     */
    private final ResultCallback reload = new ResultCallback() {
        @Override
        public void onSuccess(Object data) {
            loadAddresses();
        }
    };

    public static void start(Context context) {
        context.startActivity(new Intent(context, AddressListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        setTitle("收货地址");
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddressAdapter();
        recyclerView.setAdapter(adapter);
        KisoAddressHeaderView headerView = new KisoAddressHeaderView(this);
        headerView.setAddNewAddressView(true);
        headerView.setOnAddressActionListen(this);
        adapter.addHeaderView(headerView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate covers both the first show and every return from
        // the editor.
        loadAddresses();
    }

    private void loadAddresses() {
        AddressApi.loadAddresses(this, new ResultCallback() {
            @Override
            @SuppressWarnings("unchecked")
            public void onSuccess(Object data) {
                // The result arrives as Object; it is cast to the address list and replaces the
                // adapter's contents.
                adapter.setNewData((List<AddressBean>) data);
            }
        });
    }

    @Override
    public void onAddAddressClick() {
        // A null address opens the editor in add mode.
        AddressEditActivity.start(this, null);
    }

    @Override
    public void onAddressItemClick() {
    }

    private class AddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener {

        AddressAdapter() {
            super(R.layout.item_address);
            // The adapter handles its own child-view clicks; the views are registered per row in
            // convert.
            setOnItemChildClickListener(this);
        }

        @Override
        protected void convert(BaseViewHolder helper, AddressBean item) {
            KisoAddressItemView itemView = helper.getView(R.id.kisoAddressItemView);
            // The shown address is the area detail followed directly by the street detail, with no
            // separator.
            itemView.setAddressInfo(item.id, item.consignee, item.mobile, item.getAreaDetail() + item.addressdetail);
            itemView.setRightIconVisibility(View.GONE);
            ((CheckBox) helper.getView(R.id.cb_default)).setChecked(item.isCheck());
            // Only child views registered with addOnClickListener reach onItemChildClick.
            helper.addOnClickListener(R.id.cb_default);
            helper.addOnClickListener(R.id.tv_edit);
            helper.addOnClickListener(R.id.tv_delete);
        }

        @Override
        public boolean onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            AddressBean address = getData().get(position);
            switch (view.getId()) {
                case R.id.cb_default:
                    // The checkbox has already toggled itself when this runs. For the current
                    // default, redrawing rebinds the row from isCheck(), so the box shows checked
                    // again.
                    if (address.isCheck()) {
                        // 默认地址不能取消，只能另设
                        notifyDataSetChanged();
                    } else {
                        // For a non-default address the box stays in its toggled state until
                        // reload replaces the data with the server's.
                        AddressApi.updateAddress(AddressListActivity.this, address.id, AddressEditActivity.params(address, true), reload);
                    }
                    break;
                case R.id.tv_edit:
                    AddressEditActivity.start(AddressListActivity.this, address);
                    break;
                case R.id.tv_delete:
                    AddressApi.deleteAddress(AddressListActivity.this, address.id, reload);
                    break;
            }
            return true;
        }
    }
}
