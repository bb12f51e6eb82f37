/*
 * Fills rows of item_bmjl from a list of sign records, showing company, status text, job name,
 * address, salary range and thumbnail. Each record's status code chooses which action views
 * appear. Clicks open UpPictureActivity for the upload actions, BmjlDetailActivity for the record
 * view and JobDetailActivity for the job block, each passing ids from the record at the bound
 * position. The list is kept by reference and may be null, in which case the adapter reports no
 * rows. Row views are reused through a holder stored as the view's tag.
 */
package com.calrezo.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calrezo.R;
import com.calrezo.bean.BmjlBean;
import com.calrezo.ui.home.activity.jobdetail.JobDetailActivity;
import com.calrezo.ui.message.activity.UpPictureActivity;
import com.calrezo.ui.message.activity.bmjl.BmjlDetailActivity;
import com.calrezo.util.StringUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class BmjlAdater extends BaseAdapter {
    private Context context;
    /**
     * May be null, which getCount treats as an empty list. It is the caller's list itself and is
     * not copied.
     */
    private List<BmjlBean.DataBean.SignListBean> signList;
    /**
     * Created once from the constructor's context and used for every freshly inflated row.
     */
    LayoutInflater inflater;


    public BmjlAdater(Context context, List<BmjlBean.DataBean.SignListBean> signList) {
        this.context = context;
        this.signList = signList;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return signList != null ? signList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Has no null check, but list views only ask for positions below getCount, and getCount is
        // zero for a null list.
        return signList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an id does not follow its record if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        BmjlHolder holder;
        // A fresh row is inflated against parent without being attached, so the layout root's
        // parameters apply. All holder lookups happen once here, and a recycled row skips them.
        if (convertView == null) {
            holder = new BmjlHolder();
            convertView = inflater.inflate(R.layout.item_bmjl, parent, false);
            holder.companyView = (TextView) convertView.findViewById(R.id.item_tv_name_company);
            holder.stateView = (TextView) convertView.findViewById(R.id.item_tv_state);
            holder.jobNameView = (TextView) convertView.findViewById(R.id.item_tv_name_job);
            holder.addressView = (TextView) convertView.findViewById(R.id.item_tv_adress);
            holder.salaryView = (TextView) convertView.findViewById(R.id.item_tv_money);
            holder.sqzlView = (TextView) convertView.findViewById(R.id.item_tv_sqzl);//申请资料
            holder.ckzlView = (TextView) convertView.findViewById(R.id.item_tv_ckzl);//查看记录
            holder.jobImage = (ImageView) convertView.findViewById(R.id.item_img_job);
            holder.isbtImage = (ImageView) convertView.findViewById(R.id.item_img_isbt);
            holder.zcsqzlView = (TextView) convertView.findViewById(R.id.item_tv_zcsqzl);
            holder.zcsqzlTipView = (TextView) convertView.findViewById(R.id.item_tv_zcsqzl_tip);
            holder.tipView = (TextView) convertView.findViewById(R.id.item_tv_tip);
            holder.commitView = (TextView) convertView.findViewById(R.id.item_tv_commit);
            holder.jobLayout = (LinearLayout) convertView.findViewById(R.id.item_ll_job);
            convertView.setTag(holder);
        } else {
            holder = (BmjlHolder) convertView.getTag();
        }


        // Mirrors getCount: with a null list no rows are requested, and a row would come back
        // unfilled.
        if (signList != null) {
            //按报名状态显示对应的操作
            String status = signList.get(position).getStatus();
            // Rows are recycled, so commitView is hidden first and every branch sets the other five
            // action views; otherwise a row would keep the previous record's layout. "1" and "5" hide
            // all five. "2" shows sqzlView, "3" ckzlView, "4" tipView, and "6" and "7" zcsqzlView with
            // its tip. Any other value changes none of the five.
            holder.commitView.setVisibility(View.GONE);
            // status is compared without a null check, so every record must carry a non-null
            // status.
            if (status.equals("1")) {
                holder.zcsqzlTipView.setVisibility(View.GONE);
                holder.zcsqzlView.setVisibility(View.GONE);
                holder.sqzlView.setVisibility(View.GONE);
                holder.ckzlView.setVisibility(View.GONE);
                holder.tipView.setVisibility(View.GONE);
            } else if (status.equals("2")) {
                holder.zcsqzlTipView.setVisibility(View.GONE);
                holder.zcsqzlView.setVisibility(View.GONE);
                holder.sqzlView.setVisibility(View.VISIBLE);
                holder.ckzlView.setVisibility(View.GONE);
                holder.tipView.setVisibility(View.GONE);
            } else if (status.equals("3")) {

                holder.zcsqzlTipView.setVisibility(View.GONE);
                holder.zcsqzlView.setVisibility(View.GONE);
                holder.sqzlView.setVisibility(View.GONE);
                holder.ckzlView.setVisibility(View.VISIBLE);
                holder.tipView.setVisibility(View.GONE);

            } else if (status.equals("4")) {

                holder.zcsqzlTipView.setVisibility(View.GONE);
                holder.zcsqzlView.setVisibility(View.GONE);
                holder.sqzlView.setVisibility(View.GONE);
                holder.ckzlView.setVisibility(View.GONE);
                holder.tipView.setVisibility(View.VISIBLE);

                // For status "4", a positive daojishi keeps tipView showing the countdown. At zero
                // or below, tipView is hidden and commitView appears only when sign_content1 is
                // non-empty. For example, daojishi 0 with sign_content1 set shows commitView
                // alone.
                if (signList.get(position).getDaojishi() > 0) {
                    holder.tipView.setVisibility(View.VISIBLE);

                } else {
                    if (!StringUtil.isEmpty(signList.get(position).getJob_sign_content().getSign_content1())) {
                        // Only this branch shows commitView.
                        holder.commitView.setVisibility(View.VISIBLE);
                    } else {
                        // Repeats the hide done before the branches, so on this path commitView is
                        // GONE either way.
                        holder.commitView.setVisibility(View.GONE);
                    }

                    holder.tipView.setVisibility(View.GONE);

                }
            } else if (status.equals("5")) {

                holder.zcsqzlTipView.setVisibility(View.GONE);
                holder.zcsqzlView.setVisibility(View.GONE);
                holder.sqzlView.setVisibility(View.GONE);
                holder.ckzlView.setVisibility(View.GONE);
                holder.tipView.setVisibility(View.GONE);

            } else if (status.equals("6")) {

                holder.zcsqzlTipView.setVisibility(View.VISIBLE);
                holder.zcsqzlView.setVisibility(View.VISIBLE);
                holder.sqzlView.setVisibility(View.GONE);
                holder.ckzlView.setVisibility(View.GONE);
                holder.tipView.setVisibility(View.GONE);

            } else if (status.equals("7")) {

                holder.zcsqzlTipView.setVisibility(View.VISIBLE);
                holder.zcsqzlView.setVisibility(View.VISIBLE);
                holder.sqzlView.setVisibility(View.GONE);
                holder.ckzlView.setVisibility(View.GONE);
                holder.tipView.setVisibility(View.GONE);

            }


            // Texts are set for every status, whether or not their views are visible. Company,
            // job_info and job_sign_content must therefore be non-null on every record.
            holder.companyView.setText(signList.get(position).getCompany().getCompany_name());
            holder.stateView.setText(signList.get(position).getStatus_text());
            holder.jobNameView.setText(signList.get(position).getJob_info().getJob_name());
            holder.addressView.setText("工作地点：" + signList.get(position).getJob_info().getJob_address());
            // Joins min and max with a dash: 3000 and 5000 give ¥3000-5000 followed by the
            // per-month suffix.
            holder.salaryView.setText("¥" + signList.get(position).getJob_info().getJob_minsalary() + "-" + signList.get(position).getJob_info().getJob_maxsalary() + "元/月");
            // Filled even when tipView is hidden; daojishi 3 puts 3 before the day unit.
            holder.tipView.setText("距离奖励发放还有: " + signList.get(position).getDaojishi() + "天");

            // Status "7" shows pass_return_info as the reason, and every other status, including
            // "6", shows pass_apply_info.
            if (status.equals("7")) {
                holder.zcsqzlTipView.setText("驳回原因：" + signList.get(position).getJob_sign_content().getPass_return_info());
            } else {
                holder.zcsqzlTipView.setText("驳回原因：" + signList.get(position).getJob_sign_content().getPass_apply_info());
            }
            // Listeners are replaced on each bind so a recycled row acts for its current record.
            // Each one captures position and reads signList at click time, so it uses whatever
            // record sits at that index when tapped.
            holder.commitView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UpPictureActivity.class);
                    intent.putExtra("id", signList.get(position).getSign_id());
                    // This extra is what sets the commit path apart, since zcsqzlView and sqzlView
                    // open the same activity with only id.
                    intent.putExtra("two", "two");
                    context.startActivity(intent);
                }
            });

            holder.zcsqzlView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, UpPictureActivity.class);
                    intent.putExtra("id", signList.get(position).getSign_id());
                    context.startActivity(intent);

                }
            });

            holder.sqzlView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //申请资料
                    Intent intent = new Intent(context, UpPictureActivity.class);
                    intent.putExtra("id", signList.get(position).getSign_id());
                    context.startActivity(intent);
                }
            });


            holder.ckzlView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    //查看记录
                    Toast.makeText(context, "跳转查看记录", Toast.LENGTH_SHORT).show();
                    // Opens the record's detail screen after the Toast, passing the same sign_id
                    // key as the upload actions.
                    Intent intent = new Intent(context, BmjlDetailActivity.class);
                    intent.putExtra("id", signList.get(position).getSign_id());
                    context.startActivity(intent);
                }
            });

            // Each bind starts a new load of this record's job_thumb into the reused ImageView.
            Picasso.with(context).load(signList.get(position).getJob_info().getJob_thumb())//显示图片
                    .into(holder.jobImage);

            holder.jobLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, JobDetailActivity.class);
                    // The job screen needs both job_id and company_id, taken from the record at
                    // the captured position.
                    intent.putExtra("job_id", signList.get(position).getJob_id());
                    intent.putExtra("company_id", signList.get(position).getCompany_id());
                    context.startActivity(intent);
                }
            });


        }
        return convertView;
    }


    /**
     * Holds one row's views, filled at inflation and read back from the tag on reuse, so the
     * lookups run once per inflated row.
     */
    class BmjlHolder {
        TextView companyView;//公司名称
        TextView stateView;//状态
        TextView jobNameView;//工作名称
        TextView addressView;//工作地点
        TextView salaryView;//价格
        ImageView isbtImage;
        TextView sqzlView;//申请资料
        TextView ckzlView;//查看记录
        TextView zcsqzlTipView;
        TextView zcsqzlView;
        ImageView jobImage;//职位图片
        TextView tipView;
        TextView commitView;
        LinearLayout jobLayout;

    }
}
