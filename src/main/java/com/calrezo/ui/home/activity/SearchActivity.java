/*
 * Implements the keyword search screen: a typed search, clickable hot keywords fetched from the
 * server, and a locally saved search history. Every search path ends by starting JobListActivity
 * with the keyword under "keywords" and calling save(). save() prepends the input field's text to
 * one comma-joined string in the "input" SharedPreferences file. onResume rebuilds the history
 * labels from that string, so new entries appear after returning from the job list. mInflater is
 * shared by the network callback and the history builder, so initView must run in onCreate before
 * either of them uses it.
 */
package com.calrezo.ui.home.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.SearchBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.LogUtil;
import com.calrezo.view.FlowLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 热门搜索
 */

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_back;
    private TextView tv_search;
    private FlowLayout flowlayout_hot;
    private EditText input;
    private SearchBean bean;
    private List<String> searchHistoryList=new ArrayList<String>();
    private List<String> searchHotList=new ArrayList<String>();
    private FlowLayout flowlayout_history;
    private ImageView iv_delete_history_record;
    private LinearLayout mSearchHistoryLl;
    /**
     * The history is stored under this key as a single comma-joined string with the newest entry
     * first, for example "php,java".
     */
    public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";
    /**
     * Read in initHistoryView; the keyword extra pre-fills the input field.
     */
    public static final String EXTRA_KEY_TYPE = "extra_key_type";
    public static final String EXTRA_KEY_KEYWORD = "extra_key_keyword";
    private String keywords;
    private LayoutInflater mInflater;
    private String mType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        initView();
    }
    private void initView() {
        flowlayout_hot = (FlowLayout) findViewById(R.id.flowlayout_hot);
        flowlayout_history = (FlowLayout) findViewById(R.id.flowlayout_history);
        iv_delete_history_record = (ImageView) findViewById(R.id.iv_delete_history_record);
        mSearchHistoryLl = (LinearLayout) findViewById(R.id.ll_search_history);
        iv_back= (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        input = (EditText) findViewById(R.id.et_input);
        tv_search = (TextView) findViewById(R.id.tv_search);
        // The activity's own onClick switches on the view id to tell a search from a history
        // clear.
        tv_search.setOnClickListener(this);
        iv_delete_history_record.setOnClickListener(this);
        mSearchHistoryLl.setVisibility(View.VISIBLE);
        initFlowView();
    }

    private void initFlowView() {
        // Must be set before the hot-keyword response arrives, because onResponse inflates its
        // labels with this inflater.
        mInflater = LayoutInflater.from(this);
        flowlayout_hot = (FlowLayout) findViewById(R.id.flowlayout_hot);
    }
    @Override
    protected void initData() {
        // Fetches the hot keyword list. onError is empty, so a failed request leaves the hot area
        // without labels.
        OkHttpUtils.get()
                .url("https://www.server.example/mobile/index.php?act=index&op=search_key_list")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {}

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtil.e("#########",response);
                        Gson gson=new Gson();
                        bean = gson.fromJson(response, SearchBean.class);
                        if (bean!=null) {
                            // bean is checked for null, but getData() and getList() are
                            // dereferenced directly.
                            List<String> list = bean.getData().getList();
                          for (int i=0;i<list.size();i++){
                              // attachToRoot is false, so the label only takes its layout params
                              // from the parent and is added explicitly below.
                              TextView tv = (TextView) mInflater.inflate(R.layout.item_search_label, flowlayout_hot, false);
                              tv.setText(list.get(i).toString());
                              //给它一个点击事件
                              final String str = tv.getText().toString();
                              tv.setOnClickListener(new View.OnClickListener() {
                                  public void onClick(View v) {
                                      Toast.makeText(SearchActivity.this, str, Toast.LENGTH_LONG).show();
                                      // The input is set before save() because save() stores the
                                      // input field's text, not the label's.
                                      input.setText(str);
                                      Intent intent = new Intent(getActivity(), JobListActivity.class);
                                      intent.putExtra("keywords", str);
                                      startActivity(intent);
                                      save();
                                  }
                              });
                              flowlayout_hot.addView(tv);
                          }
                        }
                    }

                });


    }
    @Override
    protected void onResume() {
        super.onResume();
        // Cleared first so the rebuild does not duplicate labels when the activity resumes again.
        flowlayout_history.removeAllViews();
        initHistoryView();
    }
    private void initHistoryView(){
        mInflater = LayoutInflater.from(this);
        flowlayout_history = (FlowLayout) findViewById(R.id.flowlayout_history);
        mPref = getSharedPreferences("input", MODE_PRIVATE);
        // mType is read from the extra on each resume.
        mType = getIntent().getStringExtra(EXTRA_KEY_TYPE);
        String keyword = getIntent().getStringExtra(EXTRA_KEY_KEYWORD);
        if (!TextUtils.isEmpty(keyword)) {
            input.setText(keyword);
        }
        // Starts from an empty list, so an absent or empty preference shows no history.
        mHistoryKeywords = new ArrayList<>();
        initSearchHistory();
    }
    private SharedPreferences mPref;
    private List<String> mHistoryKeywords;
    public void initSearchHistory() {
        //读取搜索历史记录
        String historyJson = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
        if (!TextUtils.isEmpty(historyJson)) {
            List<String> localHistoryList = new ArrayList<>();
            // The split drops trailing empty strings. For example, "java," from the first save
            // becomes ["java"].
            String [] localHistory=historyJson.split(",");
            for (String str:localHistory){
                localHistoryList.add(str);
            }
            mHistoryKeywords = localHistoryList;
        }
        //初始化历史记录
        for (int i=0;i<mHistoryKeywords.size();i++){
            // flowlayout_hot is passed only for layout params; the label is added to
            // flowlayout_history.
            TextView tv = (TextView) mInflater.inflate(R.layout.item_search_label, flowlayout_hot, false);
            tv.setText(mHistoryKeywords.get(i).toString());
            //给它一个点击事件
            final String text = tv.getText().toString();
            tv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Toast.makeText(SearchActivity.this, text, Toast.LENGTH_LONG).show();
                    input.setText(text);
                    Intent intent = new Intent(getActivity(), JobListActivity.class);
                    intent.putExtra("keywords", text);
                    startActivity(intent);
                    save();
                }
            });
            flowlayout_history.addView(tv);
        }
    }
    public void save() {
        String extra = input.getText().toString();// 获取到输入框的内容
        String history = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");

        Log.e("tag", history + "");
        Log.e("Tag", extra + "");
        Log.e("Tag", history.contains(extra) + "");

        // Nothing is stored when the text is empty or already occurs as a substring of the stored
        // string. For example, "ja" is not saved when the history holds "java". Nothing is stored
        // either when the list has more than 20 entries, so it can grow to 21.
        if (TextUtils.isEmpty(extra) || (history.contains(extra)) || mHistoryKeywords.size() > 20) {
            return;
        }
        SharedPreferences.Editor editor = mPref.edit();
        // Prepending keeps the newest keyword first. With an empty history the result is "java,",
        // whose trailing comma the split ignores.
        editor.putString(KEY_SEARCH_HISTORY_KEYWORD, extra + "," + history);
        editor.commit();
        // Keeps the in-memory list in step with the preference, but no label is added until the
        // next onResume rebuild.
        mHistoryKeywords.add(0, extra);
    }

    /**
     *清空历史记录
     */
    public void cleanHistory() {
        mPref = getSharedPreferences("input", MODE_PRIVATE);
        // The literal equals KEY_SEARCH_HISTORY_KEYWORD. commit() writes synchronously before the
        // view is cleared.
        mPref.edit().remove("key_search_history_keyword").commit();//清空历史记录
        mHistoryKeywords.clear();
        flowlayout_history.removeAllViews();
        Toast.makeText(this,"已清空历史记录",Toast.LENGTH_LONG).show();
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search:
                // An empty box only shows a prompt. Otherwise the keyword is saved before the job
                // list opens.
                String keyword = input.getText().toString();// 获取到输入框的内容
                if (!TextUtils.isEmpty(keyword)) {
                    save();
                    Intent intent = new Intent(getActivity(), JobListActivity.class);
                    intent.putExtra("keywords", keyword);
                    startActivity(intent);
                }else{
                    Toast.makeText(SearchActivity.this,"请输入搜索内容",Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.iv_delete_history_record:
                cleanHistory();
                break;
        }

    }
}
