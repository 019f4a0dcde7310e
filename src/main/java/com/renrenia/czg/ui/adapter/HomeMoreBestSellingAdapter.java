package com.renrenia.czg.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.HomeMoreBestSelling;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.util.List;

/**
 * 首页更多精品：商品图片、名称、价格和销量，点击交给监听
 */
public class HomeMoreBestSellingAdapter extends RecyclerView.Adapter<HomeMoreBestSellingAdapter.ViewHolder> {
    private Context context;
    private List<HomeMoreBestSelling.ResultDataBean> data;
    private OnItemClickListener2 onItemClickListener;

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public HomeMoreBestSellingAdapter(Context context, List<HomeMoreBestSelling.ResultDataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_superior_products_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        HomeMoreBestSelling.ResultDataBean bean = data.get(position);
        AppContent.getImageManager().display(holder.image, bean.imageAddress);
        holder.name.setText(bean.goodsName);
        holder.price.setText("¥" + bean.minPrice);
        holder.count.setText("已售" + bean.saleCount + "件");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        KisoImageView image;
        TextView name;
        TextView price;
        TextView count;

        ViewHolder(View itemView) {
            super(itemView);
            image = (KisoImageView) itemView.findViewById(R.id.sort_home_goods_image);
            name = (TextView) itemView.findViewById(R.id.sort_home_goods_name_tv);
            price = (TextView) itemView.findViewById(R.id.sort_home_goods_price_tv);
            count = (TextView) itemView.findViewById(R.id.sort_home_goods_cell_count_tv);
        }
    }
}
