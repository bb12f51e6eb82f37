/*
 * Lets the user choose an area and stores its name and id in two SharedPreferences files. The area
 * can come from a server list, a text search over that list, the city the device locates, or the
 * title's text button. onCreate binds the views, wires the listeners and starts a location client
 * whose callback posts to m_Handler. The handler shows the city and asks the server for the
 * matching area id. A list choice sends a switch request, and a 200 state saves the area and
 * closes the screen.
 */
package com.calrezo.ui.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.LocationCityBean;
import com.calrezo.bean.SwitchCitySuccessBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.ui.home.adapter.AutoCompleteCityAdapter;
import com.calrezo.ui.home.adapter.LocationCityAdapter;
import com.calrezo.util.LogUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class LocationCityActivity extends BaseActivity {
    @BindView(R.id.title_location_city)
    TitleWidget titleLocationCity;
    @BindView(R.id.lv_city)
    ListView lvCity;
    @BindView(R.id.tv_location_city)
    TextView tvLocationCity;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.et_city_search)
    EditText etCitySearch;
    @BindView(R.id.ll_show_city)
    LinearLayout llShowCity;
    @BindView(R.id.lv_city_search)
    ListView lvCitySearch;
    /**
     * Holds whichever list was last shown: the full list after initData, or a filtered list after
     * a search keystroke.
     */
    private List<LocationCityBean.DataBean.ListsBean> mlist;
    private LocationCityAdapter adapter;
    private AutoCompleteCityAdapter auto_adapter;
    /**
     * Null until initData's response arrives; the lvCity click and the search watcher both read
     * its list through getData().getLists().
     */
    private LocationCityBean cityBean;
    private ArrayList cityList;
    private ArrayList idList;
    private String areaName;
    /**
     * Set only by getLocationCityId's response and read only when the location text is tapped.
     */
    private String locatedAreaName;
    private String areaId;
    private String locatedAreaId;
    private SwitchCitySuccessBean successBean;
    /**
     * Status code of the list response; s_state holds the status of both switch-style responses,
     * and 200 means success in each.
     */
    private int state;
    //切换成功时的状态
    private int s_state;
    private String flag;

    private static final int LOCATION_CITY = 2;
    /**
     * Written by the location callback and read by m_Handler when it shows the city or the failure
     * text.
     */
    public String lat;
    public String lng;
    public String city;
    public String city_code;
    public String failLocation;
    private String cityName;
    private String area_name;

    public LocationClient mLocationClient = null;
    public MyLocationListener mMyLocationListener = null;
    private AMapLocationClient mlocationClient = null;
    private AMapLocationClientOption mLocationOption = null;

    /**
     * Created without a Looper argument, so it uses the looper of the thread that builds the
     * activity, the main thread, where tvLocationCity may be updated.
     */
    private Handler m_Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    // LOCATION_CITY is the only message that is sent.
                    case LOCATION_CITY:
                        // Until a fix has given a city, the failure text is shown and nothing is
                        // looked up.
                        if (city == null) {
                            tvLocationCity.setText(failLocation);
                            break;
                        }
                        tvLocationCity.setText(city);
                        getLocationCityId(city_code);
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    /**
     * Used here as the context for the location client and as the activity to finish.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_city);
        // Must follow setContentView, since views are looked up in that layout, and must precede
        // initListener, which uses the bound fields.
        ButterKnife.bind(this);
        cityList = new ArrayList();
        idList = new ArrayList();
        flag = getIntent().getStringExtra("flag");
        titleLocationCity.setTitle("选择地区");
        titleLocationCity.setTextButtonVisibility(View.VISIBLE);
        titleLocationCity.setRightText("全国");
        titleLocationCity.setTextButtonColor(getResources().getColor(R.color.white));
        initListener();
        mLocationClient = new LocationClient(getActivity());
        // Needs the client created on the line above.
        initLocation();
    }

    private void initListener() {
        // Saves the button's fixed label with an empty id and closes without any server request.
        titleLocationCity.setTextButtonListener(new TitleWidget.OnTextButtonClickListener() {
            @Override
            public void onTextButtonClick(View view) {
                saveName("全国");
                saveId("");
                getActivity().finish();
            }
        });

        // 条目点击事件
        lvCity.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // position indexes cityBean's full list, which matches lvCity because lvCity is
                // only ever given that list in initData.
                area_name = cityBean.getData().getLists().get(position).getArea_name();
                areaId = cityBean.getData().getLists().get(position).getArea_id();

                // Saved before the request; getSwitchCity saves again on success, using the
                // server's name and id.
                saveId(areaId);
                Log.e("areaId,", areaId);
                saveName(area_name);
                getSwitchCity(areaId);
            }
        });

        etCitySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // Non-empty text shows search results; empty text, for example after tapping
                // iv_clear, reloads the full list through initData.
                if (s != null && s.length() > 0) {
                    // 过滤出含有s的信息
                    final List<LocationCityBean.DataBean.ListsBean> glist = CityFilter.filterAreas(s, cityBean.getData().getLists());
                    if (glist != null) {
                        // mlist is replaced by the filtered list; each keystroke filters the
                        // full list of the last initData.
                        mlist = glist;
                    }
                    // On an empty result the toast appears, but the search list is still shown,
                    // with an empty adapter.
                    if (mlist == null || mlist.size() <= 0) {
                        Toast.makeText(LocationCityActivity.this, "搜索为空", Toast.LENGTH_LONG).show();
                    }
                    llShowCity.setVisibility(View.GONE);
                    lvCitySearch.setVisibility(View.VISIBLE);
                    // Replaces the adapter field; lvCity keeps its own adapter instance.
                    adapter = new LocationCityAdapter(LocationCityActivity.this, mlist);
                    lvCitySearch.setAdapter(adapter);

                    // Each keystroke installs a new listener that captures that keystroke's glist,
                    // so a tap indexes the latest filtered list.
                    lvCitySearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Log.e("position9999", position + "");
                            Log.e("mlist999", mlist.toString());
                            Log.e("glist999", glist.toString());

                            // setText fires onTextChanged again, which refilters on the chosen
                            // name; setSelection then moves the cursor to the end.
                            etCitySearch.setText(glist.get(position).getArea_name());
                            etCitySearch.setSelection(etCitySearch.getText().length());

                            area_name = glist.get(position).getArea_name();
                            areaId = glist.get(position).getArea_id();
                            Log.e("areaName====", glist.get(position).getArea_name());
                            Log.e("areaId====", glist.get(position).getArea_id());
                            // Unlike the lvCity click, nothing is saved here before the request;
                            // saving happens only on a 200 response.
                            getSwitchCity(areaId);

                        }
                    });
                } else {
                    initData();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        // High accuracy with GPS on, bd09ll coordinates, and address data requested, so that
        // getCity and getCityCode are filled on success.
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置定位模式
        option.setCoorType("bd09ll");
        //设置返回的定位结果坐标系
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mLocationClient.start();
        mLocationClient.registerLocationListener(new MyLocationListener());
    }

    /**
     * 实现定位回调
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            /**
             * 61 ： GPS定位结果;
             * 161： 网络定位结果，离线定位结果
             * 66：  离线定位结果， 仅网络定位
             * 167： 服务端定位失败
             * 63：  网络不通；
             * 62：  扫描结果为空；
             */
            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());

            // Only the success codes update city and city_code. Failure codes set failLocation and
            // leave the old values, which are null before the first fix. The message below is
            // still sent.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                city = location.getCity();
                city_code = location.getCityCode();
                //GPS定位结果
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                city = location.getCity();
                city_code = location.getCityCode();
                //网络定位结果，离线定位结果
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                city = location.getCity();
                city_code = location.getCityCode();
                //离线定位结果， 仅网络定位
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                failLocation = "定位失败，请检查网络是否通畅";
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                //网络不通；
                failLocation = "定位失败，请检查网络是否通畅";
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                //扫描结果为空；
                failLocation = "定位失败，请检查网络是否通畅";
            }
            Log.e("定位到的城市", String.valueOf(location.getCity()));
            Log.e("经纬度", lng + "," + lat);
            // The handler shows city and looks up its area id from city_code (before any city,
            // the failure text).
            m_Handler.sendEmptyMessage(LOCATION_CITY);
        }

        @Override
        public void onConnectHotSpotMessage(String arg0, int arg1) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //销毁定位
        if(mLocationClient!=null){
            // Stopping the client ends location callbacks, so they no longer post to m_Handler
            // after the screen closes.
            mLocationClient.stop();
        }
    }

    /*查询直接定位到的城市的ID*/
    private void getLocationCityId(final String cityCode) {
        String url = "https://www.city-service.example/mobile/index.php?act=city&op=change&areaid=&citycode="+cityCode;
        OkHttpUtils.get().url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                LogUtil.error("response___", response);
                Gson gson = new Gson();
                successBean = gson.fromJson(response, SwitchCitySuccessBean.class);
                // Name and id are read from the data before the state is checked; a non-200 state
                // then shows the server's message.
                locatedAreaName = successBean.getData().getArea_name();
                locatedAreaId = successBean.getData().getArea_id();
                s_state = successBean.getState();
                if (s_state != 200) {
                    ToastUtil.show(LocationCityActivity.this, successBean.getMsg().toString());
                }
            }

            // Errors are ignored, so the located fields keep their earlier values, null before the
            // first success, and a tap on the location text does nothing.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /*首页-地区列表*/
    @Override
    protected void initData() {
        String url = "https://www.city-service.example/mobile/index.php?act=city";
        OkHttpUtils.get().url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                LogUtil.error("response22", response);
                // Showing llShowCity and hiding lvCitySearch is how the screen returns from search
                // results once the text is cleared.
                llShowCity.setVisibility(View.VISIBLE);
                lvCitySearch.setVisibility(View.GONE);
                Gson gson = new Gson();
                cityBean = gson.fromJson(response, LocationCityBean.class);
                mlist = cityBean.getData().getLists();
                for (int i = 0; i < mlist.size(); i++) {
                    String area_name = mlist.get(i).getArea_name();
                    String area_id = mlist.get(i).getArea_id();
                    cityList.add(area_name);
                    idList.add(area_id);
                }
                Log.e("cityList", cityList.toString());
                Log.e("idList", idList.toString());
                state = cityBean.getState();
                if (state == 200) {
                    adapter = new LocationCityAdapter(LocationCityActivity.this, mlist);
                    lvCity.setAdapter(adapter);
                } else {
                    // On a non-200 state lvCity keeps whatever adapter it had before.
                    ToastUtil.show(LocationCityActivity.this, cityBean.getMsg().toString());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /*根据传进来的areaId切换地区*/
    private void getSwitchCity(String areaId) {
        Log.e("areaid______", areaId);
        String url = "https://www.city-service.example/mobile/index.php?act=city&op=change&areaid=" + areaId;
        OkHttpUtils.get().url(url)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                LogUtil.error("response11", response);
                Gson gson = new Gson();
                successBean = gson.fromJson(response, SwitchCitySuccessBean.class);
                areaName = successBean.getData().getArea_name();
                // Qualified with this because the parameter areaId shadows the field.
                LocationCityActivity.this.areaId = successBean.getData().getArea_id();
                s_state = successBean.getState();
                if (s_state == 200) {
                    ToastUtil.show(LocationCityActivity.this, "切换成功");
                    saveName(areaName);
                    saveId(LocationCityActivity.this.areaId);
                    getActivity().finish();
                } else {
                    ToastUtil.show(LocationCityActivity.this, successBean.getMsg().toString());
                }
            }

            // Failure is silent: a lvCity choice has already been saved, while a search choice has
            // saved nothing.
            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @OnClick({R.id.tv_location_city, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_location_city:
                // Stores the area that getLocationCityId looked up; until it has found one there
                // is nothing to store.
                if (locatedAreaId == null || locatedAreaId.isEmpty()) {
                    break;
                }
                saveName(locatedAreaName);
                saveId(locatedAreaId);
                ToastUtil.show(LocationCityActivity.this, "切换成功");
                getActivity().finish();
                break;
            case R.id.iv_clear:
                // The empty text fires onTextChanged, which calls initData to reload and show the
                // full list.
                etCitySearch.setText("");
                break;
        }
    }

    /**
     * Writes the name under "key" in the "city_name" file; commit writes synchronously, so the
     * value is stored before the finish calls that follow.
     */
    private void saveName(String s) {
        SharedPreferences.Editor cityName = getSharedPreferences("city_name", Context.MODE_PRIVATE).edit();
        cityName.putString("key",s);
        cityName.commit();
    }

    /**
     * Writes the id under "id_key" in the "city_id" file, also with a synchronous commit.
     */
    private void saveId(String id) {
        SharedPreferences.Editor id_sp = getSharedPreferences("city_id", Context.MODE_PRIVATE).edit();
        id_sp.putString("id_key", id);
        id_sp.commit();
    }
}
