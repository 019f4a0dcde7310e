package com.renrenia.czg.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrenia.czg.AppContent;
import com.renrenia.czg.R;
import com.renrenia.czg.ui.bean.HomeBestSelling;
import com.renrenia.kisoframe.widget.KisoImageView;

import java.util.List;

/**
 * 首页热销品牌：品牌图片和名称，点击交给监听
 */
public class HomeBestSellingAdapter extends RecyclerView.Adapter<HomeBestSellingAdapter.ViewHolder> {
    private Context context;
    private List<HomeBestSelling.ResultDataBean> data;
    private OnItemClickListener2 onItemClickListener;

    public interface OnItemClickListener2 {
        void onItemClick(View view, int position);
    }

    public HomeBestSellingAdapter(Context context, List<HomeBestSelling.ResultDataBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener2 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_home_time_sell_iamge, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AppContent.getImageManager().loadImage(holder.image, data.get(position).imgUrl);
        holder.name.setText(data.get(position).adName);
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

        ViewHolder(View itemView) {
            super(itemView);
            image = (KisoImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.image_tv);
        }
    }
}
