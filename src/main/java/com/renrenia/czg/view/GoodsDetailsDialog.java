/*
 * Shows a full-width dialog where the user picks a sku, one of that sku's size values and a
 * quantity, then either adds the choice to the cart or goes straight to order confirmation.
 * onCreate binds the views, starts the specification request and wires up the quantity controls.
 * When the request succeeds, bindSpecifications fills the sku list and bindSizeSpecs fills the
 * size list for the first sku. The two list click handlers keep the shared selection state in
 * step: indexes, names, sku id, image url and unitPrice. addToCart and buyNow read only that state
 * and the quantity field, so both depend on the request having succeeded first.
 */
package com.renrenia.czg.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.request.BaseRequest;
import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.DialogCallback;
import com.renrenia.czg.api.callback.ResultCallback;
import com.renrenia.czg.bean.OrderMode;
import com.renrenia.czg.ui.adapter.GoodsDetailsDialogAdapter;
import com.renrenia.czg.ui.adapter.GoodsDetailsSizeDialogAdapter;
import com.renrenia.czg.ui.bean.SpecificationAttributes;
import com.renrenia.czg.ui.cart.helper.CartManager;
import com.renrenia.czg.ui.cart.model.CartDto;
import com.renrenia.czg.ui.cart.model.CartParamModel;
import com.renrenia.kisoframe.image.ImageLoader2;
import com.renrenia.kisoframe.util.LogUtil2;
import com.renrenia.kisoframe.util.MoneyUtils;
import com.renrenia.kisoframe.util.ToastUtils;
import com.renrenia.kisoframe.widget.KisoImageView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

@SuppressWarnings("ALL")
public class GoodsDetailsDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.goods_details_dialog_rv)
    RecyclerView goodsDetailsDialogRv;
    @BindView(R.id.goods_details_dialog_edit_num)
    EditText goodsDetailsDialogEditNum;
    @BindView(R.id.goods_details_dialog_ll)
    LinearLayout goodsDetailsDialogll;
    @BindView(R.id.ScrollView)
    ScrollView ScrollView;
    @BindView(R.id.goods_details_dialog_minus_num)
    ImageView goodsMinusNum;
    @BindView(R.id.goods_details_dialog_add_num)
    ImageView goodsAddNum;

    //立即购买
    @BindView(R.id.buy_immediately_sku)
    TextView buy_immediately_sku;
    //加入购物车
    @BindView(R.id.join_the_receipt)
    TextView join_the_receipt;
    @BindView(R.id.goods_details_dialog_img)
    KisoImageView goodsDetailsDialogImg;
    @BindView(R.id.goods_details_dialog_describe)
    TextView goodsDetailsDialogDescribe;
    @BindView(R.id.goods_details_dialog_price)
    TextView goodsDetailsDialogPrice;
    @BindView(R.id.goods_details_dialog_property)
    TextView goodsDetailsDialogProperty;
    @BindView(R.id.goods_details_dialog_rl)
    RelativeLayout goodsDetailsDialogRl;
    @BindView(R.id.sell_title_tv)
    TextView sellTitleTv;
    @BindView(R.id.sell_title_tv1)
    TextView sellTitleTv1;
    @BindView(R.id.goods_details_dialog_rv1)
    RecyclerView goodsDetailsDialogRv1;
    /**
     * skuAdapter and sizeAdapter are created only inside the specification success callback, so
     * they stay null until that callback runs.
     */
    public GoodsDetailsDialogAdapter skuAdapter;
    /**
     * Price of the current sku and size value, copied from attributeValuePrice; buyNow sends it as
     * the item's suggestPrice.
     */
    public double unitPrice;
    public GoodsDetailsSizeDialogAdapter sizeAdapter;

    private Context context;
    private String goodsId;
    private String goodsName;
    private String storeName;
    private String storeId;

    private ImageLoader2 imageLoader;
    /**
     * These index specs.skuInfoList and that sku's skuValueList. The size index only has meaning
     * within the sku at selectedSkuIndex, which is why choosing a new sku resets it to 0.
     */
    public int selectedSkuIndex;
    public int selectedSizeIndex;

    public String selectedSkuName;
    public String selectedSizeName;
    /**
     * Holds the skuId of the chosen size value, not of the sku entry; both addToCart and buyNow
     * send it.
     */
    public String selectedSkuId;
    public String selectedImageUrl;

    public EditText getGoodsDetailsDialogEditNum() {
        return goodsDetailsDialogEditNum;
    }

    /**
     * Only stores the arguments; the views do not exist until onCreate runs, which Dialog does on
     * the first show.
     */
    public GoodsDetailsDialog(Context context, String goodsId, String goodsName, String storeName, String storeId) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.storeName = storeName;
        this.storeId = storeId;
        // onCreate later sets this to true, so once the dialog is shown, touches outside it do
        // cancel it.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ADJUST_RESIZE lets the window shrink when the keyboard opens; the quantity field's
        // layout listener measures that shrink to tell whether the keyboard is open.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.goods_details_dialog_data);
        setCanceledOnTouchOutside(true);

        // Must come after setContentView, because the fields are looked up in the content just set
        // and every later step here uses them.
        ButterKnife.bind(this);

        Window window = this.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Only the width changes, to the full screen width in pixels; the height is left as the
        // style and layout give it.
        wl.width = dm.widthPixels;//设置宽度
        window.setAttributes(wl);

        goodsDetailsDialogDescribe.setText(goodsName);
        imageLoader = AppContent.getImageManager();
        // Results come back through the callback's onSuccess; until then the adapters, price and
        // selection fields stay unset.
        loadSpecifications();

        initNumberInput();

        //立即购买
        buy_immediately_sku.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyNow();
            }
        });

        //加入购物车
        join_the_receipt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToCart();
            }
        });

    }

    //input number
    public void initNumberInput() {

        // An empty quantity is set to 1, so the field opens with a usable amount.
        if (goodsDetailsDialogEditNum.getText().toString().equals("")) {
            LogUtil2.logError("fdfddgfdfg", goodsDetailsDialogEditNum.getText());

            goodsDetailsDialogEditNum.setText("1");
        }
        goodsDetailsDialogEditNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch unconsumed, so the field still takes focus and
                // opens the keyboard; the scroll only adds a delayed jump to the bottom.
                scrollToBottom();
                return false;
            }
        });


        // This fires on every layout pass of the window, not just on keyboard changes, so the
        // check below runs many times and must be repeatable.
        goodsDetailsDialogEditNum.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                goodsDetailsDialogEditNum.getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = goodsDetailsDialogEditNum.getRootView().getHeight();
                //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
                int heightDifference = screenHeight - r.bottom;
                // A gap over 200 pixels counts as keyboard open. With root height 1920 and visible
                // bottom 1920 the gap is 0, so it counts as closed; with bottom 1100 the gap is
                // 820, so it counts as open.
                boolean visible = heightDifference > 200;
                // An emptied field is refilled with 1 only once the keyboard is closed, so while
                // typing the user can clear it and enter a new number.
                if (!visible) {
                    if (goodsDetailsDialogEditNum.getText().toString().equals("")) {

                        goodsDetailsDialogEditNum.setText("1");
                    }
                }
            }
        });

        goodsDetailsDialogEditNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil2.logError("fdsdsffdsfdfd", goodsDetailsDialogEditNum.getText().toString());
                // Only the exact text 0 is replaced. The setText call fires this watcher again
                // with 1, which fails the check, so the loop stops after one pass.
                if (goodsDetailsDialogEditNum.getText().toString().equals("0")) {
                    LogUtil2.logError("fdsdsffdsfdfd", "hjaksmsa");

                    goodsDetailsDialogEditNum.setText("1");
                }
            }
        });

        goodsAddNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field may still be empty while the keyboard is open; that counts as 1.
                int num = MoneyUtils.parseIntOrDefault(goodsDetailsDialogEditNum.getText().toString());

                // For example, 3 becomes 4; this handler sets no upper limit.
                num++;
                String mNum = num + "";
                goodsDetailsDialogEditNum.setText(mNum);
            }
        });
        goodsMinusNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int num = MoneyUtils.parseIntOrDefault(goodsDetailsDialogEditNum.getText().toString());
                // Minus stops at 1, so 2 becomes 1 and 1 stays 1; this button never produces 0.
                if (num > 1) {
                    num--;
                    String mNum = num + "";
                    goodsDetailsDialogEditNum.setText(mNum);
                }
            }
        });
    }

    private void scrollToBottom() {
        // new Handler() uses the looper of the calling UI thread. The 200 ms delay gives the
        // resized window time to lay out before the scroll. Scrolling to the view's own height
        // goes past the end, and ScrollView clamps it to the last position.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                ScrollView.scrollTo(0, ScrollView.getHeight());
            }
        }, 200);
    }

    public void loadSpecifications() {

        ApiRequests.request(ApiUrls.GOODS_SPECIFICATION + goodsId, new DialogCallback(context, SpecificationAttributes.class) {

            @Override
            public void onSuccess(Object model, Call call, Response response) {
                // The callback was built with SpecificationAttributes.class, which is why the
                // model is cast to that type.
                SpecificationAttributes specs = (SpecificationAttributes) model;
                bindSpecifications(specs, call, response);
            }


            @Override
            public void onBefore(BaseRequest request) {
                super.onBefore(request);
            }

            public void bindSpecifications(SpecificationAttributes specs, Call call, Response response) {

                ArrayList<String> skuNames = new ArrayList<String>();
                // skuNames collects each sku's attributeName in list order and is handed to the
                // sku adapter's constructor.
                for (int i = 0; i < specs.skuInfoList.size(); i++) {
                    skuNames.add(specs.skuInfoList.get(i).attributeName);
                }
                // names sets the two row titles. One entry fills only the first title and two
                // entries fill both. A null entry gets a fixed default label. Zero entries, or
                // more than two, leave both titles unchanged.
                if (specs.names.size() > 0) {
                    if (specs.names.size() == 1) {
                        if (specs.names.get(0) != null) {
                            sellTitleTv.setText(specs.names.get(0));
                        } else {
                            sellTitleTv.setText("颜色");

                        }

                    } else if (specs.names.size() == 2) {
                        if (specs.names.get(0) != null) {
                            sellTitleTv.setText(specs.names.get(0));
                        } else {
                            sellTitleTv.setText("颜色");

                        }
                        if (specs.names.get(1) != null) {
                            sellTitleTv1.setText(specs.names.get(1));

                        } else {
                            sellTitleTv1.setText("尺码");

                        }
                    }
                }

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                goodsDetailsDialogRv.setLayoutManager(linearLayoutManager);
                skuAdapter = new GoodsDetailsDialogAdapter(skuNames);
                goodsDetailsDialogRv.setAdapter(skuAdapter);
                // The sku list's item positions follow skuInfoList, which both click handlers
                // index by the tapped position.
                skuAdapter.setNewData(specs.skuInfoList);

                // Needs skuInfoList, and the first sku's skuValueList, to be non-empty, because
                // their first entries are read directly as the starting selection.
                selectedSkuName = specs.skuInfoList.get(0).attributeName;
                // bindSizeSpecs sets the first size name and rewrites this text at its end, so the
                // text the user finally sees is the sku name followed by the size name.
                goodsDetailsDialogProperty.setText(selectedSkuName + selectedSizeName);
                AppContent.getImageManager().loadImage(goodsDetailsDialogImg, specs.skuInfoList.get(0).attributeNameImg);


                selectedSkuIndex = 0;
                selectedSizeIndex = 0;
                selectedSkuId = specs.skuInfoList.get(selectedSkuIndex).skuValueList.get(selectedSizeIndex).skuId;

                // sizeAdapter is created only by bindSizeSpecs below, but that runs in this same
                // callback before any tap can arrive.
                goodsDetailsDialogRv.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


                        skuAdapter.setSelectedPosition(position);

                        sizeAdapter.setNewData(specs.skuInfoList.get(position).skuValueList);
                        selectedSkuName = specs.skuInfoList.get(position).attributeName;
                        selectedImageUrl = specs.skuInfoList.get(position).attributeNameImg;
                        imageLoader.loadImage(goodsDetailsDialogImg, selectedImageUrl);
                        // For example, tapping position 2 makes sku 2 current and loads its values
                        // into the size list. The lines below then select value 0, so price, size
                        // name and sku id all come from skuInfoList[2].skuValueList[0].
                        selectedSkuIndex = position;

                        // The size choice starts again from the first value of the chosen sku.
                        selectedSizeIndex = 0;
                        sizeAdapter.setSelectedPosition(0);
                        unitPrice = specs.skuInfoList.get(selectedSkuIndex).skuValueList.get(selectedSizeIndex).attributeValuePrice;
                        // Double concatenation: a price of 12.5 shows as ¥12.5, and 10 shows as
                        // ¥10.0.
                        goodsDetailsDialogPrice.setText("¥" + unitPrice);
                        selectedSizeName = specs.skuInfoList.get(selectedSkuIndex).skuValueList.get(selectedSizeIndex).attributeValueName;
                        selectedSkuId = specs.skuInfoList.get(selectedSkuIndex).skuValueList.get(selectedSizeIndex).skuId;
                        goodsDetailsDialogProperty.setText(selectedSkuName + selectedSizeName);
                        // Both lists are redrawn so their selection state matches the new indexes.
                        skuAdapter.notifyDataSetChanged();
                        sizeAdapter.notifyDataSetChanged();

                    }
                });
                bindSizeSpecs(specs);


            }

        }, this);

    }

    /**
     * Builds the horizontal size list for the first sku and takes the starting price, size name,
     * image url, unitPrice and sku id from that sku's first value. It must run after
     * selectedSkuIndex is set to 0, because it reads by that index.
     */
    private void bindSizeSpecs(SpecificationAttributes specs) {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        goodsDetailsDialogRv1.setLayoutManager(linearLayoutManager);

        sizeAdapter = new GoodsDetailsSizeDialogAdapter();
        goodsDetailsDialogRv1.setAdapter(sizeAdapter);
        sizeAdapter.setNewData(specs.skuInfoList.get(0).skuValueList);


        goodsDetailsDialogPrice.setText("¥" + specs.skuInfoList.get(0).skuValueList.get(0).attributeValuePrice);
        // selectedSkuIndex is 0 at this point, so this reads the same first sku as the lines
        // around it.
        selectedSizeName = specs.skuInfoList.get(selectedSkuIndex).skuValueList.get(0).attributeValueName;
        selectedImageUrl = specs.skuInfoList.get(0).attributeNameImg;
        unitPrice = specs.skuInfoList.get(0).skuValueList.get(0).attributeValuePrice;
        selectedSkuId = specs.skuInfoList.get(0).skuValueList.get(0).skuId;
        // A size tap keeps the current sku and reads the value at the tapped position within
        // skuInfoList[selectedSkuIndex]. For example, with sku 1 current, tapping position 3 reads
        // that sku's skuValueList[3] for price, name and sku id.
        goodsDetailsDialogRv1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedSizeIndex = position;
                sizeAdapter.setSelectedPosition(position);
                goodsDetailsDialogPrice.setText("¥" + specs.skuInfoList.get(selectedSkuIndex).skuValueList.get(position).attributeValuePrice);

                selectedSizeName = specs.skuInfoList.get(selectedSkuIndex).skuValueList.get(position).attributeValueName;
                goodsDetailsDialogProperty.setText(selectedSkuName + selectedSizeName);

                sizeAdapter.notifyDataSetChanged();
                unitPrice = specs.skuInfoList.get(selectedSkuIndex).skuValueList.get(position).attributeValuePrice;
                selectedSkuId = specs.skuInfoList.get(selectedSkuIndex).skuValueList.get(position).skuId;
            }
        });
        // Writes the first-load text now that both the first sku name and the first size name are
        // set.
        goodsDetailsDialogProperty.setText(selectedSkuName + selectedSizeName);
    }

    private void addToCart() {
        CartParamModel param = new CartParamModel();
        param.goodsId = goodsId;
        param.goodsAmt = MoneyUtils.parseIntOrDefault(goodsDetailsDialogEditNum.getText().toString());
        param.skuId = selectedSkuId;
        param.storeId = storeId;
        param.flashSaleGoodsId = "";

        // 加入购物车
        CartManager.submitCart(context, param, new ResultCallback() {
            @Override
            public void onSuccess(Object result) {
                // On success, an OrderMode event of TYPE_NORMAL is posted to the default EventBus.
                // The dialog is then hidden rather than dismissed, so it keeps its views and
                // selection if it is shown again.
                EventBus.getDefault().post(new OrderMode(OrderMode.TYPE_NORMAL));
                GoodsDetailsDialog.this.hide();
                ToastUtils.showShort("成功加入购车");
            }
        });
    }

    /**
     * Builds a one-item list from the current selection and passes it to CartManager.confirmOrder;
     * unlike addToCart, this path leaves the dialog showing.
     */
    private void buyNow() {
        List<CartDto.GoodsItemDto> goodsItemDtoList = new ArrayList<>();

        CartDto.GoodsItemDto goodsItemDto = new CartDto.GoodsItemDto();
        goodsItemDto.goodsId = goodsId;
        goodsItemDto.imageAddress = selectedImageUrl;
        goodsItemDto.goodsName = goodsName;
        // unitPrice is the per-item price; the amount is sent separately in goodsAmt, and no total
        // is computed here.
        goodsItemDto.suggestPrice = unitPrice;
        goodsItemDto.skuId = selectedSkuId;
        // The sku label is read from the property text view, so it is the sku name followed by the
        // size name as last displayed.
        goodsItemDto.skuMergerName = goodsDetailsDialogProperty.getText().toString();
        goodsItemDto.goodsAmt = MoneyUtils.parseIntOrDefault(goodsDetailsDialogEditNum.getText().toString());
        goodsItemDto.storeId = storeId;
        goodsItemDto.storeName = storeName;

        goodsItemDtoList.add(goodsItemDto);

        CartManager.confirmOrder(context, goodsItemDtoList);
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }
}
