/*
 * Lists saved withdrawal methods fetched by a POST request. Tapping a row returns its id and title
 * to the caller, and swiping a row left offers a delete item. initData loads the list with the
 * stored login key, builds the inner adapter on success, and installs the swipe menu after parsing
 * either way. A tap highlights the row, sets result code 20 with mId and title extras, and
 * finishes. The add button opens AddTakeMoneyTypeActivity and finishes this one, and onPause also
 * finishes it, so the screen is closed whenever it leaves the foreground.
 */
package com.calrezo.ui.person.activity.mypurse;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.TakeMoneyTypeBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 提现方式管理
 */

public class TakeMoneyTypeActivity extends BaseActivity {

    @BindView(R.id.title_take_money_type)
    TitleWidget titleTakeMoneyType;
    @BindView(R.id.btn_add_take_money_type)
    Button btnAddTakeMoneyType;
    @BindView(R.id.lv_tx_type)
    SwipeMenuListView lvTxType;
    private int flag;
    /**
     * Replaced by each successful load in initData; the tap and menu handlers both go through it.
     */
    private TakeMoneyTypeAdapter adapter;
    private TakeMoneyTypeBean typeBean;
    /**
     * The same list object the adapter holds, so removing from it and calling notifyDataSetChanged
     * updates the rows.
     */
    private List<TakeMoneyTypeBean.DataBean.MethodListBean> list;
    private TextView tv_zf_type;
    private TextView tv_zf_name;
    private TextView tv_zf_numb;
    private int state;
    /**
     * title, name and numb are scratch fields that getView overwrites for each row it draws. They
     * hold the last row rendered, not the selected one.
     */
    private String mId;//提现方式id
    private String title;//提现方式
    private String name;
    private String numb;//提现账号
    private ImageView iv_type_select;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_money_type);
        ButterKnife.bind(this);
        titleTakeMoneyType.setTitle("提现方式管理");
        // Only the tap listener is attached here. The swipe menu is added in initData once a reply
        // has been parsed.
        initListener();
    }

    /**
     * The creator is called by SwipeMenuListView to build each row's menu, which holds one red
     * delete item.
     */
    private void initSwipeMenu() {
        //创建滑动列表对象
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                //创建滑动对象
                SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
                //创建背景颜色
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                //定义滑动对象所占的范围
                deleteItem.setWidth(dp2px(90));
                deleteItem.setIcon(R.drawable.ic_delete);
                // 为menu添加滑动的对象
                menu.addMenuItem(deleteItem);
            }
        };

        lvTxType.setMenuCreator(creator);

        lvTxType.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                TakeMoneyTypeBean.DataBean.MethodListBean bean = list.get(position);
                // Index 0 is the only item the creator adds, which is the delete item.
                switch (index) {

                    case 0://点击滑动的对象时事件
                        // The server delete is sent first, using the meid of the entry still at
                        // position. Only after that is the row removed locally and the list
                        // refreshed, because removing it first would make position point at
                        // another entry. The local removal does not wait for the server's reply.
                        deleteOnServer(list.get(position).getMeid());
                        delete(bean);
                        list.remove(position);
                        adapter.notifyDataSetChanged();
                        break;
                }
                // Returning false lets the library close the opened menu after the click.
                return false;
            }
        });
        lvTxType.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {
            @Override
            public void onSwipeStart(int position) {

            }

            @Override
            public void onSwipeEnd(int position) {

            }
        });
        // 监听滑动状态的改变
        lvTxType.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {
            }
        });
        // 点击长按的时间事件
        lvTxType.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view,
                                           int position, long id) {
                Toast.makeText(getApplicationContext(), position + " long click",
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        });

    }

    /**
     * 启动系统删除操作，失败时忽略
     *
     * @param bean
     */
    private void delete(TakeMoneyTypeBean.DataBean.MethodListBean bean) {

        // Starts an ACTION_DELETE intent that carries no data. Any exception from startActivity is
        // swallowed, so the menu handler still goes on to remove the row locally.
        try {
            Intent intent = new Intent(
                    Intent.ACTION_DELETE);
            startActivity(intent);
        } catch (Exception e) {
        }

    }

    /**
     * 在服务器删除
     *
     * @param meid
     */
    private void deleteOnServer(String meid) {
        SharedPreferences preferences = getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        String key = preferences.getString("key", null);
        // Posts the login key and the method's meid as form parameters.
        OkHttpUtils.post().url("https://www.shop.example/mobile/index.php?act=member_withdraw&op=withdraw_del").addParams("key", key).addParams("meid", meid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseDeleteResult(response, id);
            }

            public void parseDeleteResult(String response, int id) {

                // The toast is shown for any reply body, whatever it contains.
                Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void initListener() {
        lvTxType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Marks the tapped row so that getView draws its select icon. The id and title are
                // then read from typeBean's list at the same index.
                adapter.setCurrentPosition(i);
                adapter.notifyDataSetChanged();

                String title = typeBean.getData().getMethod_list().get(i).getTitle();
                String meid = typeBean.getData().getMethod_list().get(i).getMeid();
                //将选中的对象信息传回
                Intent intent = new Intent();
                intent.putExtra("mId", meid);
                intent.putExtra("title", title);
                // The caller receives result code 20 with the extras mId and title.
                setResult(20, intent);
                getActivity().finish();

            }
        });

    }

    @Override
    protected void initData() {
        SharedPreferences preferences = getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        // Reads the login key from the jf_login preferences, the same store the record screen
        // uses.
        String key = preferences.getString("key", null);
        OkHttpUtils.post().url("https://www.shop.example/mobile/index.php?act=member_withdraw&op=method_list")
                .addParams("key", key).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                parseTypes(response, id);
            }

            public void parseTypes(String response, int id) {
                Gson gson = new Gson();
                typeBean = gson.fromJson(response, TakeMoneyTypeBean.class);
                Log.e("responsessssssss", response);
                state = typeBean.getState();
                // State 200 counts as success. Each success builds a new adapter over the reply's
                // method_list, which resets the highlighted row to 0.
                if (state == 200) {
                    list = typeBean.getData().getMethod_list();
                    adapter = new TakeMoneyTypeAdapter(TakeMoneyTypeActivity.this, list);
                    lvTxType.setAdapter(adapter);
                } else {
                    ToastUtil.show(getActivity(), typeBean.getMsg().toString());
                }
                // Runs after both branches, so the swipe menu is installed once for each parsed
                // reply, whether it succeeded or not.
                initSwipeMenu();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing here also closes this screen when another activity comes in front of it, such
        // as the one started by the delete intent.
        getActivity().finish();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }


    /**
     * Reached through the binder's debouncing listener. Opens the add screen and then closes this
     * one.
     */
    @OnClick(R.id.btn_add_take_money_type)
    public void onClick() {
        startActivity(new Intent(this, AddTakeMoneyTypeActivity.class));
        getActivity().finish();
    }

    //数据转换
    private int dp2px(int i) {
        // applyDimension multiplies by the display density and the cast truncates; for example, 90
        // dp at density 1.5 gives 135 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                i, getResources().getDisplayMetrics());
    }

    class TakeMoneyTypeAdapter extends BaseAdapter {
        private Context context;
        private List<TakeMoneyTypeBean.DataBean.MethodListBean> listBean;
        /**
         * Starts at 0, so the first row shows the select icon until another row is tapped.
         */
        private int mCurrentPos;

        public TakeMoneyTypeAdapter(Context context, List<TakeMoneyTypeBean.DataBean.MethodListBean> list) {
            this.context = context;
            this.listBean = list;
        }

        /**
         * Only stores the index; the caller must call notifyDataSetChanged for the rows to redraw.
         */
        public void setCurrentPosition(int position) {
            mCurrentPos = position;
        }

        @Override
        public int getCount() {
            return listBean.size();
        }

        @Override
        public Object getItem(int i) {
            return listBean.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row id is simply the position.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            TypeItemViewHolder itemViewHolder=null;
            // A new row is inflated and its four child views are cached in a holder on the tag. A
            // recycled row reuses the holder from its tag instead of looking the views up again.
            if (view == null) {
                view = View.inflate(context, R.layout.item_take_money_type, null);
                itemViewHolder = new TypeItemViewHolder();
                itemViewHolder.selectIcon = (ImageView) view.findViewById(R.id.iv_type_select);
                itemViewHolder.typeText = (TextView) view.findViewById(R.id.tv_zf_type);
                itemViewHolder.nameText = (TextView) view.findViewById(R.id.tv_zf_name);
                itemViewHolder.numberText = (TextView) view.findViewById(R.id.tv_zf_numb);
                //将ViewHolder与缓存的View绑定在一起
                view.setTag(itemViewHolder);
            }else{
                //获取与View绑定的ViewHolder对象
                itemViewHolder= (TypeItemViewHolder) view.getTag();
            }
            TakeMoneyTypeBean.DataBean.MethodListBean methodListBean =listBean.get(i);
            title = methodListBean.getTitle();
            name = methodListBean.getName();
            numb = methodListBean.getNo();
            itemViewHolder.typeText.setText(title);
            itemViewHolder.nameText.setText(name);
            itemViewHolder.numberText.setText(numb);
            // Only the row at mCurrentPos shows the icon. Every other row hides it, which also
            // clears an icon left on a recycled view.
            if (mCurrentPos == i) {
                itemViewHolder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.selectIcon.setVisibility(View.GONE);
            }

            return view;
        }
        /**
         * Holds the child views of one row so that recycled rows skip findViewById.
         */
        class TypeItemViewHolder{
            ImageView selectIcon;
            TextView typeText;
            TextView nameText;
            TextView numberText;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to the superclass; this activity handles no request code itself.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
