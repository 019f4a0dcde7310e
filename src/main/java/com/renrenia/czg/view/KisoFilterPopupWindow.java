/*
 * A full-screen popup that collects either a province/city area or a minimum/maximum price, and
 * reports one of them to a listener on submit. Construction inflates the layout, wires the click
 * targets, builds the area picker and starts the area request at once. A successful request fills
 * the province and city lists and loads them into the picker. Tapping the city field opens the
 * picker, and its selection stores the chosen names and shows them in the field. Submit closes the
 * window and sends a FilterCondition, and reset clears the inputs and the stored selection.
 */
package com.renrenia.czg.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TextInputEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.renrenia.czg.R;
import com.renrenia.czg.api.ApiRequests;
import com.renrenia.czg.api.ApiUrls;
import com.renrenia.czg.api.callback.ListCallback;
import com.renrenia.czg.ui.bean.AreaBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 包含区域、价格的 筛选 弹出窗口
 */
public class KisoFilterPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context context;
    private View contentView;
    private LinearLayout emptyLayout; // 点击退出分布
    private Button submitButton; // 提交

    private EditText minPriceEdit; //最小价格
    private EditText maxPriceEdit; // 最大价格

    private com.bigkoo.pickerview.OptionsPickerView pickerView; //选择区域
    private Button resetButton; // 重置
    private TextInputEditText cityEdit;
    /**
     * Parallel to cities: entry i of cities holds the child areas of province i, so one picker
     * index addresses both lists.
     */
    private List<AreaBean> provinces = new ArrayList<>();
    private List<List<AreaBean>> cities = new ArrayList<>();
    /**
     * Null until the picker reports a selection, and reset sets it back to null; submit checks
     * these names to choose between area mode and price mode.
     */
    private String selectedProvince;
    private String selectedCity;

    private FilterListener listener;
    private LinearLayout priceLayout;
    private LinearLayout areaLayout;
    public KisoFilterPopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public KisoFilterPopupWindow(Context context, int width, int height) {
        super(width, height);
        initView(context);

    }
    private void initView(Context context) {
        this.context = context;
        contentView = LayoutInflater.from(this.context).inflate(R.layout.kiso_filter_popup_window_view, null);

        emptyLayout = (LinearLayout) contentView.findViewById(R.id.ll_empty);
        submitButton = (Button) contentView.findViewById(R.id.btn_filter_submit);
        resetButton = (Button) contentView.findViewById(R.id.btn_filter_reset);

        minPriceEdit = (EditText) contentView.findViewById(R.id.et_price_min);
        maxPriceEdit = (EditText) contentView.findViewById(R.id.et_price_max);
        areaLayout = (LinearLayout) contentView.findViewById(R.id.ll_filter_area);
        priceLayout = (LinearLayout) contentView.findViewById(R.id.ll_filter_price);


        // Tapping the empty area dismisses the window.
        emptyLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);

        //设置弹出窗体的View
        this.setContentView(contentView);

        //设置弹出窗体的宽
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);

        //设置弹出窗体的背景
        this.setBackgroundDrawable(new BitmapDrawable(NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), R.color.bg_gray)));
        //设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);

        cityEdit = (TextInputEditText) contentView.findViewById(R.id.et_city);
        cityEdit.setOnClickListener(this);

        // Building the picker also sends the area request, so the area data starts loading as soon
        // as the window is constructed.
        initPickerView();
    }
    public void setAreaLayoutVisibility(int visibility){
        areaLayout.setVisibility(visibility);
    }
    public void setPriceLayoutVisibility(int visibility){
        priceLayout.setVisibility(visibility);
    }
    private void initPickerView() {
        pickerView = new com.bigkoo.pickerview.OptionsPickerView.Builder(context, new com.bigkoo.pickerview.OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 picks the province and options2 picks a city within that province's
                // list, so both must come from the same loaded data. The field shows the two names
                // joined with no separator: province "A" and city "B" display as "AB".
                selectedProvince = provinces.get(options1).getPickerViewText();
                selectedCity = cities.get(options1).get(options2).getPickerViewText();
                cityEdit.setText(selectedProvince + selectedCity);

            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new com.bigkoo.pickerview.listener.CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // The custom layout's confirm view hands the chosen indexes to the
                        // callback above and closes the picker.
                        TextView ivCancel = (TextView) v.findViewById(R.id.btn_confirm);
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pickerView.returnData();
                            }
                        });
                    }
                })
                .isDialog(true)
                .build();
        // The request is sent only after build(), so pickerView is already assigned when onSuccess
        // calls setPicker.
        loadAreas();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_empty:
                dismiss();
                break;
            case R.id.btn_filter_submit:
                // The window closes before the listener check, so submit dismisses it even when no
                // listener is set.
                dismiss();
                if(listener!=null){
                    String min = "";
                    String max = "";
                    // Area mode takes priority, so a chosen area makes submit ignore the price
                    // fields. In price mode an empty field is sent as "": min "100" with max left
                    // blank gives FilterCondition("100", "").
                    if(TextUtils.isEmpty(selectedProvince) && TextUtils.isEmpty(selectedCity)){
                        if (!TextUtils.isEmpty(minPriceEdit.getText().toString())) {
                            min = minPriceEdit.getText().toString();
                        }
                        if (!TextUtils.isEmpty(maxPriceEdit.getText().toString())) {
                            max = maxPriceEdit.getText().toString();
                        }
                        listener.onFilterSubmit(new FilterCondition(min, max));
                    }else{
                        // In this branch first holds the province name and second holds the city
                        // name. The picker sets both together, so both are present.
                        listener.onFilterSubmit(new FilterCondition(selectedProvince, selectedCity));
                    }
                }
                break;
            case R.id.btn_filter_reset:
                minPriceEdit.setText("");
                maxPriceEdit.setText("");
                cityEdit.setText("");
                // Clearing the names returns the next submit to price mode.
                selectedProvince = null;
                selectedCity = null;
                break;
            case R.id.et_city:
                pickerView.show();
                break;
            default:
                break;
        }
    }
    /**
     * A null argument is ignored, so this method cannot clear a listener that was already set.
     */
    public void setOnFilterListener(FilterListener listener){
        if(listener!=null){
            this.listener = listener;
        }
    }
    private void loadAreas() {
        ApiRequests.request(ApiUrls.AREA_LIST,new ListCallback<AreaBean>(AreaBean.class){
            @Override
            public void onSuccess(List<AreaBean> areaBeanList, Call call, Response response) {
                provinces.clear();
                // Each province and its childAreas are appended in the same iteration, which keeps
                // entry i of both lists on the same province.
                for (AreaBean provinceBean:areaBeanList){
                    provinces.add(provinceBean);
                    cities.add(provinceBean.childAreas);
                }
                pickerView.setPicker(provinces, cities);
            }
        },this);
    }

    public interface FilterListener {
        void onFilterSubmit(FilterCondition condition);
    }

    /**
     * The meaning of first and second depends on the mode: province and city, or minimum and
     * maximum price text. The object itself does not record which mode produced it.
     */
    public static class FilterCondition {
        public String first;
        public String second;

        public FilterCondition(String first, String second) {
            this.first = first;
            this.second = second;
        }
    }
}
