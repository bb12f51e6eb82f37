/*
 * Fills the home screen's job list, one item_home row per entry. Each row shows a thumbnail, job
 * name, salary and age ranges, address, applicant count, distance, hot and allowance badges, and a
 * set of tag labels. getView recycles rows through a ButterKnife-bound ViewHolder kept on the view
 * tag, then writes every field from the entry at that position. The distance is converted from
 * meters to kilometers with two decimals and trailing zeros removed. The tag labels are rebuilt
 * from scratch in the FlowLayout on every bind.
 */
package com.calrezo.ui.home.adapter;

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
import com.calrezo.bean.HomeListBean;
import com.calrezo.util.StringUtil;
import com.calrezo.view.FlowLayout;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

public class HomeAdapter extends BaseAdapter{
    private Context context;
    private List<HomeListBean.DataBean.MainListBean> mainListBean;
    /**
     * Scratch values that are overwritten on each getView call; they hold no per-row state.
     */
    private Double  distance;
    private int hotRecruit;
    private List<String> mList;
    private LayoutInflater mInflater;

    /**
     * The list is used as given; getCount, getItem and getView read it directly.
     */
    public HomeAdapter(Context context, List<HomeListBean.DataBean.MainListBean> mainListBean) {
        this.context = context;
        this.mainListBean = mainListBean;
    }

    @Override
    public int getCount() {
        return mainListBean.size();
    }

    @Override
    public Object getItem(int position) {
        return mainListBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null){
            convertView = View.inflate(context,R.layout.item_home,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        HomeListBean.DataBean.MainListBean bean = mainListBean.get(position);
        // Picasso loads the thumbnail URL asynchronously into the row's image view.
        Picasso.with(context)
                .load(bean.getJob_thumb())
                .into(holder.ivCompanyImg);
        holder.tvCompanyName.setText(bean.getJob_name());
        // Ranges are built as min-max plus a unit suffix; for example, 3000 and 5000 give
        // 3000-5000/月.
        holder.tvSalary.setText(bean.getJob_minsalary()+"-"+bean.getJob_maxsalary()+"/月");
        holder.tvCompanyAddress.setText(bean.getJob_address());
        holder.tvAge.setText(bean.getJob_minage()+"-"+bean.getJob_maxage()+"周岁");
        holder.tvBmPeopleSum.setText("已报名："+bean.getJob_apply()+"人");

        // Example: meter 2000 becomes 2.0 km, is scaled to 2.00, then loses its trailing zeros and
        // the dot, giving 2km. 1500 becomes 1.50 and then 1.5km, and 1234 rounds half up to
        // 1.23km.
        try {

            // An empty meter value skips the distance text. A non-numeric one throws inside the
            // try and is swallowed, so setText is skipped for it too.
            if(!StringUtil.isEmpty(bean.getMeter())){
                distance =Double.valueOf(bean.getMeter());
                Double kilometers = distance / 1000.0;
                BigDecimal bg = new BigDecimal(kilometers.doubleValue());
                String str=String.valueOf(bg.setScale(2, BigDecimal.ROUND_HALF_UP));
                // The regexes run only when a decimal point is present, so only zeros after the
                // point are stripped. After setScale(2) the point is always there.
                if(str.indexOf(".")>0){
                    str = str.replaceAll("0+?$", "");//去掉多余的0
                    str = str.replaceAll("[.]$", "");//如最后一位是.则去掉

                }
                holder.tvDistance.setText(""+str+"km");
            }
        }catch (Exception e){

        }
        // job_recommend must parse as an integer because this call sits outside the try. A value
        // of 0 hides the hot badge, and any other value shows it.
        hotRecruit = Integer.parseInt(bean.getJob_recommend());
        if (hotRecruit == 0){
            holder.ivLabelHot.setVisibility(View.GONE);
        }else {
            holder.ivLabelHot.setVisibility(View.VISIBLE);
        }

        // The allowance badge follows the boolean flag directly.
        if (bean.isIf_allowance()){
            holder.ivLabelGive.setVisibility(View.VISIBLE);
        }else {
            holder.ivLabelGive.setVisibility(View.GONE);
        }
        mainListBean.get(position).getJob_id();
        mInflater = LayoutInflater.from(context);
        mList = mainListBean.get(position).getJob_tags();

        // Clearing first makes a recycled row drop the previous entry's tags before this entry's
        // are added, so the child-count check that follows always passes.
        holder.flowlayoutHot.removeAllViews();
        //流布局
        if (holder.flowlayoutHot.getChildCount() == 0){
            // One label view is inflated per tag, given the tag text, tagged with its index and
            // added to the FlowLayout. The tag list must be non-null for this size read.
            TextView mFlowTexts[] = new TextView[mList.size()];
            String itemText;
            /*流布局标签*/
            for (int i = 0; i < mList.size(); i++) {
                mFlowTexts[i] = (TextView) mInflater.inflate(R.layout.item_home_label, holder.flowlayoutHot, false);
                itemText = mList.get(i).toString();
                mFlowTexts[i].setText(itemText);
                mFlowTexts[i].setTag(i);
                holder.flowlayoutHot.addView(mFlowTexts[i]);
            }
        }
        return convertView;
    }

    /**
     * Each annotated field receives the view with the given id when the constructor binds against
     * the row view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_company_img)
        ImageView     ivCompanyImg;
        @BindView(R.id.tv_company_name)
        TextView      tvCompanyName;
        @BindView(R.id.tv_salary)
        TextView      tvSalary;
        @BindView(R.id.iv_company_biaoshi)
        ImageView     ivCompanyBiaoshi;
        @BindView(R.id.tv_company_address)
        TextView      tvCompanyAddress;
        @BindView(R.id.iv_age_biaoshi)
        ImageView     ivAgeBiaoshi;
        @BindView(R.id.tv_age)
        TextView      tvAge;
        @BindView(R.id.iv_label_give)
        ImageView     ivLabelGive;
        @BindView(R.id.tv_bm_people_sum)
        TextView      tvBmPeopleSum;
        @BindView(R.id.flowlayout_hot)
        FlowLayout    flowlayoutHot;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.iv_label_hot)
        ImageView     ivLabelHot;
        @BindView(R.id.tv_distance)
        TextView      tvDistance;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
