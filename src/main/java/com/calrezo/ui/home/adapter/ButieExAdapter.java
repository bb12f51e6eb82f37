/*
 * Presents allowance entries in an expandable list. Each group row shows an entry's added time and
 * an arrow icon, and its single child row shows that entry's allowance text. getGroupCount,
 * getGroup and both view methods index the same bean list by group position, and getChildrenCount
 * gives every group exactly one child, so expanding a group reveals only that entry's text. Group
 * rows switch icon and background with the expanded state. Child rows render non-empty text with
 * Html.fromHtml and empty text with an empty RichText call.
 */
package com.calrezo.ui.home.adapter;

import android.content.Context;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.CompanyBTBean;
import com.calrezo.util.StringUtil;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

public class ButieExAdapter extends BaseExpandableListAdapter {
    private Context                                               context;
    private List<CompanyBTBean.DataBean.CompanyAllowanceListBean> bean;

    /**
     * Records the group position of the most recently drawn group view; getChildView reads it only
     * for its log lines.
     */
    private       int       index;
    /**
     * Starts empty and is replaced only by the three-argument constructor.
     */
    private List<String> list = new ArrayList<>();

    public ButieExAdapter(Context context, List<CompanyBTBean.DataBean.CompanyAllowanceListBean> bean) {
        this.context = context;
        this.bean = bean;
    }
    public ButieExAdapter(Context context, List<CompanyBTBean.DataBean.CompanyAllowanceListBean> bean, List<String> list) {
        this.context = context;
        this.bean = bean;
        this.list=list;
    }

    @Override
    public int getGroupCount() {
        return bean.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Every group has exactly one child: the row holding that group's allowance text.
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return bean.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the child position itself, which is always 0 given one child per group.
        return childPosition;

    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they are reported as not stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ButieExItemHolder itemHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_detail_bt, null);
            itemHolder = new ButieExItemHolder();
            itemHolder.timeText = (TextView) convertView.findViewById(R.id.item_tv_btime);
            itemHolder.rootLayout = (LinearLayout) convertView.findViewById(R.id.item_ll_bt);
            itemHolder.iconImage = (ImageView) convertView.findViewById(R.id.item_img_bt);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ButieExItemHolder) convertView.getTag();
        }
            // Expanded groups get the bt_bottom icon on a gray_blue background, collapsed ones the
            // bt_right icon on white. Both branches set both properties, so a recycled row never
            // keeps the other state's look.
            if (isExpanded){
                itemHolder.iconImage.setImageDrawable(itemHolder.iconImage.getResources().getDrawable(R.drawable.bt_bottom));
                itemHolder.rootLayout.setBackgroundResource(R.color.gray_blue);

            }else{
                itemHolder.iconImage.setImageDrawable(itemHolder.iconImage.getResources().getDrawable(R.drawable.bt_right));
                itemHolder.rootLayout.setBackgroundResource(R.color.white);
            }
            // The string concatenation means a null added time is shown as the text null.
            itemHolder.timeText.setText(""+bean.get(groupPosition).getAddtime());

        this.index=groupPosition;
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ButieExItemHolder itemHolder = null;
        if (convertView == null) {
            // Child rows use their own layout and fill only infoText in the shared holder type.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bt_item, null);
            itemHolder = new ButieExItemHolder();
            itemHolder.infoText = (TextView) convertView.findViewById(R.id.item_tv_binfo);

            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ButieExItemHolder) convertView.getTag();
        }

        Log.e("index",index+" ***** "+groupPosition);
        Log.e("index", "" + bean.get(index).getAllowance());
        // Empty allowance text goes through RichText with an empty string. Non-empty text is parsed with
        // Html.fromHtml.
        if (StringUtil.isEmpty(bean.get(groupPosition).getAllowance())){
            itemHolder.infoText.setMovementMethod(LinkMovementMethod.getInstance());
            RichText.from("").into(itemHolder.infoText);
        }else{
            itemHolder.infoText.setText(Html.fromHtml(bean.get(groupPosition).getAllowance()));
        }

        return convertView;

    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false marks every child row as not selectable.
        return false;
    }

    class ButieExItemHolder {
        TextView     timeText;
        ImageView    iconImage;
        LinearLayout rootLayout;
        TextView     infoText;
    }
}
