/*
 * Shows MyRecommendBean records as item_team rows: an avatar image that Picasso loads, a mobile
 * number and an add date. Rows are recycled through a ViewHolder in the view tag, and Picasso's
 * into() on a reused ImageView replaces any pending load for that view, so a late image from an
 * earlier row does not land in it. The list must not be null, since getCount reads its size.
 */
package com.calrezo.ui.person.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.MyRecommendBean;
import com.calrezo.util.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class MyRecommendAdapter extends BaseAdapter {
    private Context context;
    private List<MyRecommendBean.DataBean.RecordListBean> recordListBean;

    public MyRecommendAdapter(Context context,List<MyRecommendBean.DataBean.RecordListBean> recordListBean) {
        this.context = context;
        this.recordListBean = recordListBean;
    }

    @Override
    public int getCount() {
        return recordListBean.size();
    }

    @Override
    public Object getItem(int position) {
        return recordListBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // A fresh row is inflated only when the list offers no recycled view, and only then
            // are its three views looked up.
            view = View.inflate(context, R.layout.item_team, null);
            holder = new ViewHolder();
            holder.avatarView = (ImageView) view.findViewById(R.id.civ_head);
            holder.mobileView = (TextView) view.findViewById(R.id.tv_mobile);
            holder.timeView = (TextView) view.findViewById(R.id.tv_time);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        MyRecommendBean.DataBean.RecordListBean bean = recordListBean.get(i);
        // An empty avatar is turned into null because Picasso throws on an empty path string but
        // takes null as no image to fetch.
        Picasso.with(context).load(StringUtil.isEmpty(bean.getAvatar()) ? null : bean.getAvatar()).into( holder.avatarView);
        holder.mobileView.setText(bean.getMobile());
        holder.timeView.setText(bean.getAdddate());
        // Writes one debug line per bound row under the tag gml, joining avatar, mobile and date
        // with no separator.
        Log.d("gml", bean.getAvatar() + bean.getMobile() + bean.getAdddate());
        return view;
    }

    class ViewHolder {
        ImageView avatarView;
        TextView mobileView;
        TextView timeView;
    }
}
