/*
 * Shows a company's allowance entries as list rows: the allowance HTML is rendered through
 * RichText, with the entry's added time shown alongside. The adapter reads only the list passed to
 * its constructor. getCount treats a null list as empty, and getView skips filling rows when the
 * list is null.
 */
package com.calrezo.ui.home.adapter;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrezo.R;
import com.calrezo.bean.CompanyBTBean;
import com.zzhoujay.richtext.RichText;

import java.util.List;

public class ButieAdapter extends BaseAdapter {
    /**  上下文对象*/
    private Context context;
    /**  数据bean*/
    private List<CompanyBTBean.DataBean.CompanyAllowanceListBean> bean;
    private boolean                                               isView = false;
    private int                                                   selectItem = -1;

    private int       sign = -1;
    LayoutInflater inflater;

    public ButieAdapter(Context context, List<CompanyBTBean.DataBean.CompanyAllowanceListBean> bean) {
        this.context = context;
        this.bean = bean;
        this.inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the list never asks getView or getItem for a position
        // in it.
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ButieItemHolder itemHolder = null;
        if (convertView == null) {
            // Inflating against parent without attaching gives the row layout params from the
            // list, while the ListView itself adds the view.
            convertView = inflater.inflate(R.layout.item_detail_bt, parent, false);

            itemHolder = new ButieItemHolder();
            itemHolder.iconImage = (ImageView) convertView.findViewById(R.id.item_img_bt);
            itemHolder.infoText = (TextView) convertView.findViewById(R.id.item_tv_binfo);
            itemHolder.timeText=(TextView) convertView.findViewById(R.id.item_tv_btime);
            itemHolder.rootLayout=(LinearLayout) convertView.findViewById(R.id.item_ll_bt);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ButieItemHolder) convertView.getTag();
        }
        if (bean!=null) {
            // Each row's allowance text is wrapped in html/body tags before being handed to RichText.
            String content = "<html><body>" + bean.get(position).getAllowance() + "</html></body>";
            // LinkMovementMethod is set before rendering so that links inside the allowance text
            // respond to taps; it is reapplied on each bind because rows are recycled.
            itemHolder.infoText.setMovementMethod(LinkMovementMethod.getInstance());
            RichText.from(content).into(itemHolder.infoText);
            // The added time is written straight from the entry with no formatting.
            itemHolder.timeText.setText(bean.get(position).getAddtime());
        }

        return convertView;
    }

    /**
     * Caches the four views found in a freshly inflated row so that recycled rows skip the
     * findViewById lookups.
     */
    class ButieItemHolder {
        TextView       infoText;
        TextView       timeText;
        ImageView      iconImage;
        LinearLayout   rootLayout;
    }
}
