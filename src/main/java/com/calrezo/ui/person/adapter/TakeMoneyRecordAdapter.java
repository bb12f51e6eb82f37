/*
 * Fills a ListView with withdrawal records. Each row is inflated once, and its views are looked up
 * through a Butter Knife ViewHolder kept in the view's tag, so recycled rows reuse the holder.
 * Each row is then filled from the record at that position. The record's numeric status decides
 * the status text colour and whether the failure-reason row is shown.
 */
package com.calrezo.ui.person.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calrezo.R;
import com.calrezo.bean.TakeMoneyRecordBean;

import java.util.List;

/**
 * 提现记录数据适配器
 */
public class TakeMoneyRecordAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and to resolve the status colours.
     */
    private Context mcontext;

    /**
     * Holds the caller's list by reference. Records the caller adds later show up once
     * notifyDataSetChanged is called.
     */
    private List<TakeMoneyRecordBean.DataBean.RecordListBean> bean;

    LayoutInflater inflater;
    //进行判断状态
    private int status;

    public TakeMoneyRecordAdapter(Context context, List<TakeMoneyRecordBean.DataBean.RecordListBean> list) {
        mcontext = context;
        bean = list;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();

    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the ListView never asks for a view.
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Returns the record object itself. Positions come from the ListView and lie within
        // getCount.
        return bean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A fresh row is inflated and its holder stored as the tag. A recycled row takes its
        // holder back from the tag, so the findViewById work happens once per row view.
        if (convertView == null) {
            convertView = View.inflate(mcontext, R.layout.item_take_money_record, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Log.e("bean",bean.get(i).getAddtime());

        if (bean != null) {
            Log.e("bean", bean.get(i).getAddtime() + bean.get(i).getTotal());

            holder.tvMoney.setText("¥" + bean.get(i).getTotal());
            holder.tvState.setText("" + bean.get(i).getStatus());
            holder.tvTxType.setText("" + bean.get(i).getTitle());

            holder.tvTxAccount.setText(bean.get(i).getBank());

            holder.tvTxDetail.setText("" + bean.get(i).getMingxi());

            holder.tvTxTime.setText("" + bean.get(i).getAddtime());
            // record_status arrives as a string. A non-numeric value makes parseInt throw
            // NumberFormatException. For example, "2" parses to 2, which selects the red failure
            // branch below.
            status =Integer.parseInt(bean.get(i).getRecord_status());
            //根据状态，设置字体颜色
            if (status==0){//0代待审核（蓝色）
                holder.llReason.setVisibility(View.GONE);
                holder.tvState.setTextColor(mcontext.getResources().getColor(R.color.blue));
            }
            if (status==1){//1成功（绿色）
                holder.llReason.setVisibility(View.GONE);
                holder.tvState.setTextColor(mcontext.getResources().getColor(R.color.green));
            }
            if (status==2){//2失败（红色）
                // Only failed records show the reason row, filled from the record's note.
                holder.llReason.setVisibility(View.VISIBLE);

                holder.tvState.setTextColor(mcontext.getResources().getColor(R.color.red));

                holder.tvReason.setText(bean.get(i).getNote());

            }



        }

        return convertView;
    }


    //利用butterknife实现的ViewHolder
    static class ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_tx_type)
        TextView tvTxType;
        @BindView(R.id.tv_tx_account)
        TextView tvTxAccount;
        @BindView(R.id.tv_tx_detail)
        TextView tvTxDetail;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.ll_reason)
        LinearLayout llReason;
        @BindView(R.id.tv_tx_time)
        TextView tvTxTime;

        /**
         * bind fills the annotated fields from this row view through the generated ViewBinder.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
