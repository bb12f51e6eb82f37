/*
 * Shows a list of MyCollectBean records as item_my_collect rows with title, salary, area and age,
 * plus two label images switched by per-record flags. ButterKnife finds the row views when the
 * ViewHolder is built, and the holder rides in the row's tag so recycled rows skip the lookup. The
 * list must not be null, because getCount reads its size directly.
 */
package com.calrezo.ui.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrezo.R;
import com.calrezo.bean.MyCollectBean;

import java.util.List;

public class MyCollectAdapter extends BaseAdapter {
    private Context context;
    private List<MyCollectBean.DataBean.RecordListBean> recordListBeen;
    private TextView tv;
    private LayoutInflater mInflater;
    /**
     * These two fields hold only the current row's flags between reading them and the visibility
     * checks below.
     */
    private int hotRecruit;
    private int buTie;
    private List<String> list;

    public MyCollectAdapter(Context context, List<MyCollectBean.DataBean.RecordListBean> recordListBeen) {
        this.context = context;
        this.recordListBeen = recordListBeen;
    }

    @Override
    public int getCount() {
        return recordListBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return recordListBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = View.inflate(context, R.layout.item_my_collect, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        MyCollectBean.DataBean.RecordListBean bean = recordListBeen.get(i);
        holder.tvCompanyName.setText(bean.getTitle());
        // Suffixes go straight onto the raw values, e.g. salary 5000 shows as "5000/月" and age 25
        // as "25周岁".
        holder.tvSalary.setText(bean.getSalary() + "/月");
        holder.tvCompanyAddress.setText(bean.getArea());
        holder.tvAge.setText(bean.getAge() + "周岁");

        //是否是热招的标志：   1：是热招
        hotRecruit = bean.getRezhao();
        buTie = bean.getButie();
        // The hot label hides only on 0, so any other rezhao value, say 2, still shows it.
        if (hotRecruit == 0) {
            holder.ivLabelHot.setVisibility(View.GONE);
        } else {
            holder.ivLabelHot.setVisibility(View.VISIBLE);
        }
        // Unlike the hot label, the give label shows only on exactly 1, so butie 2 hides it.
        if (buTie == 1) {
            holder.ivLabelGive.setVisibility(View.VISIBLE);
        } else {
            holder.ivLabelGive.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Being static, a holder keeps no reference to the adapter, and ButterKnife fills its fields
     * from the ids in the annotations.
     */
    static class ViewHolder {
        @BindView(R.id.tv_company_name)
        TextView tvCompanyName;
        @BindView(R.id.tv_salary)
        TextView tvSalary;
        @BindView(R.id.iv_company_biaoshi)
        ImageView ivCompanyBiaoshi;
        @BindView(R.id.tv_company_address)
        TextView tvCompanyAddress;
        @BindView(R.id.iv_age_biaoshi)
        ImageView ivAgeBiaoshi;
        @BindView(R.id.tv_age)
        TextView tvAge;
        @BindView(R.id.iv_label_give)
        ImageView ivLabelGive;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.iv_label_hot)
        ImageView ivLabelHot;

        ViewHolder(View view) {
            // Fills every annotated field at once, and if any id is missing from the row layout
            // this throws before the holder is tagged.
            ButterKnife.bind(this, view);
        }
    }
}
