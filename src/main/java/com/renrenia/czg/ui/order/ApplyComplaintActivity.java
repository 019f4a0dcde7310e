/*
 * Builds a complaint about one order. The user ticks goods, picks a two-level complaint type,
 * fills in contact fields and adds images, then submits. onCreate sets up the views and fetches
 * the order's complaint info, which fills the goods list and the types field that showTypes reads.
 * submit gathers the ticked goods' order item ids and the chosen second-level type into a params
 * model. On success it opens the new complaint's detail and closes this screen.
 */
package com.renrenia.czg.ui.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrenia.czg.R;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.imagePicker.ImageAdapter;
import com.renrenia.czg.imagePicker.PictureHelper;
import com.renrenia.czg.ui.order.adapter.SellAfterGoodsAdapter;
import com.renrenia.czg.ui.order.api.AfterSaleApi;
import com.renrenia.czg.ui.order.model.ApplyComplaintInfoDto;
import com.renrenia.czg.ui.order.model.ApplyComplaintParamsModel;
import com.renrenia.czg.ui.order.model.ApplyComplaintResultDto;
import com.renrenia.czg.ui.order.model.ComplaintTypesDto;
import com.renrenia.czg.ui.order.model.SellAfterGoodsDto;
import com.renrenia.kisoframe.base.BaseNavigationActivity;
import com.renrenia.kisoframe.util.SnackbarBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起投诉：选择商品和投诉类型（两级），填写联系人、投诉内容，上传凭证
 */
public class ApplyComplaintActivity extends BaseNavigationActivity {

    private String orderId;
    private SellAfterGoodsAdapter goodsAdapter;
    private TextView typeView;
    private ImageAdapter imageAdapter;
    /**
     * Starts empty so showTypes can open before the info request returns; it is replaced only when
     * the response carries a non-null list.
     */
    private List<ComplaintTypesDto> types = new ArrayList<>();
    /**
     * Second-level type picked in showTypes; it stays null until a pick is made, and submit stops
     * with a message while it is null.
     */
    private ComplaintTypesDto type;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, ApplyComplaintActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_complaint);
        setTitle("发起投诉");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        orderId = getIntent().getStringExtra("orderId");

        goodsAdapter = new SellAfterGoodsAdapter(R.layout.item_order_detail_goods);
        RecyclerView goodsView = (RecyclerView) findViewById(R.id.recyclerView);
        goodsView.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter.bindToRecyclerView(goodsView);
        typeView = (TextView) findViewById(R.id.tv_complaint_type);
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTypes();
            }
        });

        imageAdapter = PictureHelper.bindPicker(this, (RecyclerView) findViewById(R.id.recyclerView_images), 3, new ArrayList<LocalMedia>());

        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        AfterSaleApi.getComplaintInfo(this, orderId, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                ApplyComplaintInfoDto info = (ApplyComplaintInfoDto) data;
                ((TextView) findViewById(R.id.tv_store_name)).setText(info.storeName + "  实付￥" + info.totalPay);
                // Each order item becomes a SellAfterGoodsDto row whose line total is price times
                // quantity, e.g. 12.5 × 2 = 25.0; a null orderItems yields an empty list.
                List<SellAfterGoodsDto> goods = new ArrayList<>();
                if (info.orderItems != null) {
                    for (ApplyComplaintInfoDto.OrderItemsDto item : info.orderItems) {
                        SellAfterGoodsDto dto = new SellAfterGoodsDto(item.goodsId, item.goodsName, item.skuImg, item.sku, item.goodsPrice, item.goodsBuyAmt, item.goodsPrice * item.goodsBuyAmt);
                        // orderGoodsId holds the order item id, which is what submit sends, not
                        // goodsId.
                        dto.orderGoodsId = item.id;
                        goods.add(dto);
                    }
                }
                goodsAdapter.setNewData(goods);
                // A null complaintTypes keeps the earlier list, which is empty at first, instead
                // of setting the field to null.
                if (info.complaintTypes != null) {
                    types = info.complaintTypes;
                }
            }
        });
    }

    /**
     * 投诉类型：一级分类与其下的二级类型
     */
    private void showTypes() {
        // The picker expects one child list per parent at the same index, so a parent without
        // children gets an empty list to keep the indexes aligned.
        final List<List<ComplaintTypesDto>> children = new ArrayList<>();
        for (ComplaintTypesDto parent : types) {
            children.add(parent.complaintTypes == null ? new ArrayList<ComplaintTypesDto>() : parent.complaintTypes);
        }
        OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Choosing a parent that has no children changes nothing. For example, with parent
                // A having two children and parent B having none, picking B leaves both type and
                // the label as they were.
                if (!children.get(options1).isEmpty()) {
                    type = children.get(options1).get(options2);
                    // The label shows the parent name and the child name joined by " - ".
                    typeView.setText(types.get(options1).complaintTypeName + " - " + type.complaintTypeName);
                }
            }
        }).build();
        picker.setPicker(types, children);
        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards picture results to the image adapter, whose getPaths supplies the image list in
        // submit.
        imageAdapter.onPictureResult(requestCode, resultCode, data);
    }

    private void submit() {
        ApplyComplaintParamsModel model = new ApplyComplaintParamsModel();
        model.orderItemIds = new ArrayList<>();
        // Only rows with isCheck set contribute their orderGoodsId.
        for (SellAfterGoodsDto goods : goodsAdapter.getData()) {
            if (goods.isCheck) {
                model.orderItemIds.add(goods.orderGoodsId);
            }
        }
        // Goods are checked before the type, so with neither chosen only the goods message
        // appears.
        if (model.orderItemIds.isEmpty()) {
            SnackbarBuilder.make(getWindow().getDecorView(), "请选择投诉的商品").show();
            return;
        }
        if (type == null) {
            SnackbarBuilder.make(getWindow().getDecorView(), "请选择投诉类型").show();
            return;
        }
        model.orderId = orderId;
        model.complaintType = type.id;
        // Contact name, phone and content are sent exactly as typed, including empty text; nothing
        // here checks them.
        model.contactName = ((EditText) findViewById(R.id.et_contact_name)).getText().toString();
        model.contactPhone = ((EditText) findViewById(R.id.et_contact_phone)).getText().toString();
        model.evidenceContent = ((EditText) findViewById(R.id.et_content)).getText().toString();
        model.imgUrl = imageAdapter.getPaths();
        AfterSaleApi.applyComplaint(this, model, new ResultCallback() {
            @Override
            public void onSuccess(Object data) {
                // Opens the complaint whose id the response returns, then finish removes this form
                // from the back stack.
                ComplaintDetailActivity.start(ApplyComplaintActivity.this, ((ApplyComplaintResultDto) data).complaintId);
                finish();
            }
        });
    }
}
