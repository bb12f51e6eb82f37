/*
 * Fills the rows of a list of jobs, one row per MainListBean from the list given to the
 * constructor. getView reuses a row and its ViewHolder where it can, then writes the job's
 * thumbnail, name, salary range, address, age range, applicant count and distance into it. It also
 * shows or hides the hot and allowance badges, and rebuilds the row's tag chips inside a
 * FlowLayout. The list is held as passed, so the caller's later changes to it show on the next
 * redraw.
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
import com.calrezo.bean.JobListBean;
import com.calrezo.view.FlowLayout;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.List;

public class JobListAdapter extends BaseAdapter {
    private Context context;
    /**
     * The same list object the caller passed in; getCount and getItem read it directly on each
     * call.
     */
    private List<JobListBean.DataBean.MainListBean> mainListBean;
    private LayoutInflater mInflater;
    private List<String>mList;//获取数据
    /**
     * Scratch values overwritten by every getView call; they keep only the last row drawn.
     */
    private int hotRecruit;
    private Double distance;
    private List<String>list;
    private TextView tv;
    public JobListAdapter(Context context, List<JobListBean.DataBean.MainListBean> mainListBean){
        this.context=context;
        this.mainListBean=mainListBean;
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
        // The position doubles as the id, so ids are not stable if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view; its holder is stored in the
        // tag so later reuse skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_home, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        JobListBean.DataBean.MainListBean bean=mainListBean.get(position);
        Picasso.with(context)
                .load(bean.getJob_thumb())
                .into(holder.ivCompanyImg);
        holder.tvCompanyName.setText(bean.getJob_name());
        // For example, a min of 3000 and a max of 5000 give "3000-5000/月".
        holder.tvSalary.setText(bean.getJob_minsalary()+"-"+bean.getJob_maxsalary()+"/月");
        holder.tvCompanyAddress.setText(bean.getJob_address());
        holder.tvAge.setText(bean.getJob_minage()+"-"+bean.getJob_maxage()+"周岁");
        holder.tvBmPeopleSum.setText("已报名："+bean.getJob_apply()+"人");
        // Any failure while reading or formatting meter is swallowed, and tvDistance is then left
        // with whatever text the row already had.
        try{
            // Meters are turned into kilometers rounded half up to two places: "1500" gives 1.50,
            // and "2000" gives 2.00.
            distance=Double.valueOf(bean.getMeter());
            Double kilometers=distance/1000;
            String kilometersText= String.valueOf(new BigDecimal(kilometers).setScale(2, BigDecimal.ROUND_HALF_UP));
            // Zeros are trimmed only when there is a decimal point. The first pass removes
            // trailing zeros and the second removes a dangling point, so 1.50 becomes "1.5" and
            // 2.00 becomes "2".
            if(kilometersText.indexOf(".") > 0){
                kilometersText = kilometersText.replaceAll("0+?$", "");
                kilometersText = kilometersText.replaceAll("[.]$", "");
            }
            holder.tvDistance.setText(kilometersText+"km");
        }catch(Exception e){

        }

        // job_recommend must be numeric text, since parseInt throws on anything else and this step
        // has no guard. 0 hides the hot badge and any other value shows it.
        hotRecruit=Integer.parseInt(bean.getJob_recommend());
        // Both badges are set in both branches because a recycled row may still carry the
        // visibility left by an earlier job.
        if(hotRecruit==0){
            holder.ivLabelHot.setVisibility(View.GONE);//不是热门职位
        }else{
            holder.ivLabelHot.setVisibility(View.VISIBLE);//是热门职位
        }
        if(bean.isIf_allowance()){
            holder.ivLabelGive.setVisibility(View.VISIBLE);//显示是有补贴
        }else{
            holder.ivLabelGive.setVisibility(View.GONE);//没有补贴
        }
        mainListBean.get(position).getJob_id();
        //创建布局装载器
        mInflater=LayoutInflater.from(context);
        mInflater=LayoutInflater.from(context);
        mList=mainListBean.get(position).getJob_tags();
        // Clearing first drops chips left from a recycled row, so the count below is zero and the
        // chips are always rebuilt for this job.
        holder.flowlayoutHot.removeAllViews();
        if (holder.flowlayoutHot.getChildCount()==0){

            int len = mList.size();
            TextView views[]=new TextView[len];
            for (int i = 0; i < len; i++) {
                // Inflating against the FlowLayout with attachToRoot false gives each chip its
                // layout params, while addView does the attaching.
                views[i]=(TextView)mInflater.inflate(R.layout.item_home_label,holder.flowlayoutHot,false);
                views[i].setText(mList.get(i).toString());
                // Each chip is tagged with its index within the job's tag list.
                views[i].setTag(i);
                holder.flowlayoutHot.addView(views[i]);
            }
        }


        return convertView;
    }
    /**
     * Its fields are filled by ButterKnife.bind in the constructor, which runs once per inflated
     * row.
     */
    static class ViewHolder {
        @BindView(R.id.iv_company_img)
        ImageView ivCompanyImg;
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
        @BindView(R.id.tv_bm_people_sum)
        TextView tvBmPeopleSum;
        @BindView(R.id.flowlayout_hot)
        FlowLayout flowlayoutHot;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.iv_label_hot)
        ImageView ivLabelHot;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
