/*
 * Shows a home screen with an ad banner, a paged job list with pull-to-refresh, and buttons for
 * city, search, categories and a support call. onCreateView binds the views and starts location
 * updates. Each location fix stores coordinates in SharedPreferences and posts to m_Handler, which
 * reloads the job list through initCityData. onResume, header pull and footer pull all call
 * initAdData and initCityData, and curpage decides whether initJobListData replaces the list or
 * appends to it. The fields curpage, pageTotal, mainList and adapter are shared by the refresh
 * callbacks and the network responses, so each response is read against whatever curpage holds
 * when it arrives.
 */
package com.calrezo.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.HomeAdBean;
import com.calrezo.bean.HomeListBean;
import com.calrezo.ui.home.activity.ClassifyActivity;
import com.calrezo.ui.home.activity.LocationCityActivity;
import com.calrezo.ui.home.activity.SearchActivity;
import com.calrezo.ui.home.activity.jobdetail.JobDetailActivity;
import com.calrezo.ui.home.adapter.HomeAdapter;
import com.calrezo.util.LogUtil;
import com.calrezo.util.StringUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.LoadingDialog;
import com.calrezo.view.PullToRefreshView;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Implements both refresh listeners so that the bound refresh view calls back into onHeaderRefresh
 * and onFooterRefresh.
 */
public class HomeFragment extends Fragment implements PullToRefreshView.OnFooterRefreshListener, PullToRefreshView.OnHeaderRefreshListener {


    @BindView(R.id.home_city)
    TextView homeCity;
    @BindView(R.id.home_iv_search)
    ImageView homeIvSearch;
    @BindView(R.id.home_tv_sort)
    TextView homeTvSort;
    @BindView(R.id.home_title_top)
    RelativeLayout homeTitleTop;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.refresh)
    PullToRefreshView refresh;
    @BindView(R.id.home_sv_all)
    LinearLayout homeSvAll;
    @BindView(R.id.lv_job)
    ListView lvJob;
    @BindView(R.id.scrollview_all)
    ScrollView scrollviewAll;
    @BindView(R.id.fab_phone)
    FloatingActionButton fabPhone;

    private HomeAdBean homeAdBean;
    private List<HomeAdBean.DataBean.AdvListBean> advList;
    /**
     * A 1-based page number sent as curpage; onResume and header refresh set it to 1, and footer
     * refresh raises it.
     */
    private int curpage = 1;
    /**
     * The page size sent as page; nothing here changes it, so each request asks for 10 items.
     */
    private int page = 10;
    /**
     * The page count from the last job-list response, read whatever the state was; footer refresh
     * compares curpage with it.
     */
    private int pageTotal;
    /**
     * The support number from the last ad response; it stays null until a response sets it, and
     * the fab_phone branch checks it before offering a call.
     */
    private String phone_kf;
    private HomeListBean homeListBean;
    private HomeListBean bean;
    private HomeAdapter adapter;
    private String murl;
    private String areaName;
    private Double distance;
    private Double kilometers;
    private BigDecimal bd;
    private String kilometersText;
    private String flag = "HomeFragment";
    /**
     * The rows shown by lvJob: it is replaced on page 1, appended to on later pages, and indexed
     * by the item click listener.
     */
    private List<HomeListBean.DataBean.MainListBean> mainList;
    /**
     * An empty value means no area filter; it is sent as areaid.
     */
    private String areaid = "";

    public String failLocation;

    private static final int CHANGE_CITY = 1;
    /**
     * city and city_code are set by the location listener only for GPS, network or offline fixes.
     */
    public String city_code;
    public String city;
    public LocationClient mLocationClient;
    public HomeLocationListener mMyLocationListener;
    /**
     * These hold the last fix as strings, or "" after an invalid fix or when initCityData falls
     * back to "全国".
     */
    public String lat;
    public String lng;
    private static final int SHOW_DIALOG = 2;

    /**
     * The Handler has no Looper argument, so messages run on the looper of the thread that built
     * the fragment; location results are relayed here instead of touching views inside the
     * listener. Any exception while handling a message is printed and dropped.
     */
    private Handler m_Handler = new Handler() {
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case CHANGE_CITY:
                        // 请求访问数据并请求刷新
                        initCityData();
                        break;
                    case SHOW_DIALOG:
                        // Only the listener's three error branches post SHOW_DIALOG.
                        showDialog();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_home, container, false);
        // Fields must be bound before the refresh listeners are set, because refresh is one of
        // them.
        ButterKnife.bind(this, view);
        refresh.setOnFooterRefreshListener(this);
        refresh.setOnHeaderRefreshListener(this);
        //定位
        mLocationClient = new LocationClient(getActivity());
        initLocation();
        return view;
    }

    /**
     * Asks for high-accuracy fixes in bd09ll coordinates with address details, because
     * onReceiveLocation reads getCity and getCityCode. The listener is registered before start so
     * the first fix is delivered to it.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setOpenGps(true);
        option.setLocationNotify(true);
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(true);
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocationClient.setLocOption(option);
        mMyLocationListener = new HomeLocationListener();
        mLocationClient.registerLocationListener(mMyLocationListener);
        mLocationClient.start();
    }

    /**
     * Offers to open the system settings screen; Cancel only closes the dialog.
     */
    public void showDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle("提示")
                .setMessage("定位失败，请检查网络是否畅通或者是否开启定位权限？")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        getActivity().startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    //百度地图app定位
    public class HomeLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            lat = String.valueOf(location.getLatitude());
            lng = String.valueOf(location.getLongitude());
            // GPS, network and offline fixes take the city and city code the same way. The three
            // error types post SHOW_DIALOG instead, and any other type keeps the city and
            // city_code from an earlier fix.
            if (location.getLocType() == BDLocation.TypeGpsLocation) {
                city = location.getCity();
                city_code = location.getCityCode();
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation) {
                city = location.getCity();
                city_code = location.getCityCode();
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {
                city = location.getCity();
                city_code = location.getCityCode();
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                failLocation = "定位失败，请检查网络是否通畅";
                m_Handler.sendEmptyMessage(SHOW_DIALOG);
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                failLocation = "定位失败，请检查网络是否通畅";
                m_Handler.sendEmptyMessage(SHOW_DIALOG);
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                failLocation = "定位失败，请检查网络是否通畅";
                m_Handler.sendEmptyMessage(SHOW_DIALOG);
            }
            Log.e("dizhi", "" + location.getCity());
            Log.e("经纬度1", location.getLongitude() + "," + location.getLatitude());
            Log.e("经纬度2", lng + "," + lat);
            Log.e("城市代码", "" + city_code);

            // String.valueOf(Double.MIN_VALUE) is "4.9E-324". If either coordinate has that text,
            // both are saved as "", so the next request sends empty lat and lng. Otherwise the
            // city name is saved as well, under location_city_name, which initCityData does not
            // read.
            if (!"4.9E-324".equals(lng) && !"4.9E-324".equals(lat)) {
                saveCityName(city);
                saveLng(lng);
                saveLat(lat);
            } else {
                lng = "";
                lat = "";
                saveLng(lng);
                saveLat(lat);
            }

            // Posted for every fix, success or error, so each report from the client reloads page
            // curpage of the job list.
            m_Handler.sendEmptyMessage(CHANGE_CITY);
        }

        //不使用该方法
        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //销毁
        if (mLocationClient != null) {
            // This stops the client created in onCreateView; a recreated view builds a new client
            // and listener.
            mLocationClient.stop();
            mLocationClient.unRegisterLocationListener(mMyLocationListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pages turn every 4000 ms; onPause stops the turning.
        convenientBanner.startTurning(4000);
        initAdData();
        // curpage is reset before initCityData so the job request asks for page 1 and its response
        // replaces the list.
        curpage = 1;
        initCityData();
    }

    /**
     * Chooses the city label and request arguments in three cases. A saved name in city_name wins
     * and is sent with the saved id from city_id. Otherwise a located city is shown with areaid
     * "". Otherwise "全国" is shown and everything is sent empty. The locals city, lat and lng hide
     * the fields, so lat and lng here are the values last written by saveLng and saveLat; a
     * missing preference gives null, which the URL concatenation writes as the text null.
     */
    private void initCityData() {
        SharedPreferences cityName = getActivity().getSharedPreferences("city_name", Context.MODE_PRIVATE);
        String city = cityName.getString("key", null);
        SharedPreferences cityId = getActivity().getSharedPreferences("city_id", Context.MODE_PRIVATE);
        String cityid = cityId.getString("id_key", null);
        SharedPreferences cityLng = getActivity().getSharedPreferences("city_lng", Context.MODE_PRIVATE);
        String lng = cityLng.getString("lng", null);
        SharedPreferences cityLat = getActivity().getSharedPreferences("city_lat", Context.MODE_PRIVATE);
        String lat = cityLat.getString("lat", null);
        if (StringUtil.isEmpty(city)) {
            if (StringUtil.isEmpty(this.city)) {
                homeCity.setText("全国");
                areaid = "";
                this.lat = "";
                this.lng = "";
                initJobListData(areaid, this.lat, this.lng);
            } else {
                homeCity.setText(this.city);
                areaid = "";
                initJobListData(areaid, lat, lng);
            }
        } else {
            homeCity.setText(city);
            initJobListData(cityid, lat, lng);
        }
    }

    /**
     * The request runs asynchronously and its errors are ignored, so a failed request leaves the
     * banner and phone_kf as they were.
     */
    private void initAdData() {
        String murl = "https://www.jobsite.example/mobile/index.php?act=index";
        OkHttpUtils.get().url(murl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {

                    }

                    @Override
                    public void onResponse(String response, int i) {
                        handleResponse(response, i);
                    }


                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        homeAdBean = gson.fromJson(response, HomeAdBean.class);
                        // Read before the state check, so a non-200 response still replaces
                        // phone_kf and advList.
                        phone_kf = homeAdBean.getData().getKefu_mobile();
                        advList = homeAdBean.getData().getAdv_list();
                        int state = homeAdBean.getState();
                        LogUtil.e("state", "" + state);
                        if (state == 200) {
                            // The banner is reloaded only when the list is non-empty. An empty
                            // or missing list leaves any pages that are already shown.
                            if (advList != null && advList.size() != 0) {//0-不展示图片
                                // Exceptions while copying pic/url are swallowed, and then the
                                // banner is not updated.
                                advList = new ArrayList<>();
                                try {
                                    // Rebuilds the list from the parsed items one pic/url pair at
                                    // a time before handing it to the banner.
                                    for (int i = 0; i < homeAdBean.getData().getAdv_list().size(); i++) {
                                        String pic = homeAdBean.getData().getAdv_list().get(i).getPic();
                                        String url = homeAdBean.getData().getAdv_list().get(i).getUrl();
                                        advList.add(new HomeAdBean.DataBean.AdvListBean(pic, url));
                                    }
                                    loadBannerList(advList);
                                } catch (Exception e) {
                                }
                            }
                        } else {
                            // A non-200 state only shows the server's message.
                            ToastUtil.showToast(homeAdBean.getMsg().toString());
                        }
                    }

                });
    }

    private void initJobListData(String areaid, String lat, String lng) {
        // Values are appended without encoding. For example, curpage 2 with no area and no
        // coordinates ends the URL in page=10&curpage=2&areaid=&lat=&lng=.
        String murl = "https://www.jobsite.example/mobile/index.php?act=job&op=get_job_list&page=" + page + "&curpage=" + curpage + "&areaid=" + areaid + "&lat=" + lat + "&lng=" + lng;
        Log.e("murl2222222222", murl);
        // Each request shows its own dialog, which is dismissed in onError or at the start of
        // handleResponse.
        final LoadingDialog loadingDialog = new LoadingDialog(getActivity(), null);
        loadingDialog.show();
        OkHttpUtils.get().url(murl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        LogUtil.e("eeeee", e.toString());
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        handleResponse(response, i);
                    }


                    public void handleResponse(String response, int id) {
                        loadingDialog.dismiss();
                        LogUtil.e("response222222", response);
                        Gson gson = new Gson();
                        homeListBean = gson.fromJson(response, HomeListBean.class);
                        // pageTotal is read before the state check, so even a failed response
                        // updates it for the next footer pull.
                        pageTotal = homeListBean.getData().getPage_total();
                        Log.e("pageTotal222222222222", pageTotal + "");
                        int state = homeListBean.getState();
                        if (state == 200) {
                            // The footer indicator is ended for every 200 response, whichever
                            // branch follows.
                            refresh.onFooterRefreshComplete();
                            // A pageTotal of 0 on a later page ends both refresh indicators and
                            // leaves the current list and adapter as they are; on page 1 the
                            // empty page replaces the list.
                            if (pageTotal == 0 && curpage != 1) {
                                refresh.onFooterRefreshComplete();
                                refresh.onHeaderRefreshComplete();
                            } else if (curpage == 1) {
                                mainList = homeListBean.getData().getMain_list();
                                // Page 1 builds a new adapter on the new list, dropping any
                                // earlier pages.
                                adapter = new HomeAdapter(getActivity(), mainList);
                                lvJob.setAdapter(adapter);
                            } else {
                                // Later pages append to the existing list and refresh the adapter
                                // that was built on page 1.
                                mainList.addAll(homeListBean.getData().getMain_list());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtil.showToast(getActivity(), homeListBean.getMsg().toString());
                        }
                        // The listener is set again after every response, whatever its state, and
                        // reads mainList at click time, so it indexes the current rows.
                        lvJob.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // kilometersText is a field. When meter is empty it keeps the value
                                // from the previous click (null on the first click), and that
                                // value is sent as jl_num.
                                String meter = mainList.get(position).getMeter();
                                if (!StringUtil.isEmpty(meter)) {
                                    // Meters are turned into kilometres rounded half-up to two
                                    // places. For example, "1500" gives 1.5, then "1.50", then
                                    // "1.5", and "2000" gives "2.00", then "2.", then "2".
                                    distance = Double.valueOf(mainList.get(position).getMeter());
                                    kilometers = distance / 1000;
                                    //四舍五入,保留两位小数
                                    bd = new BigDecimal(kilometers);
                                    bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
                                    kilometersText = String.valueOf(bd);

                                    if (kilometersText.indexOf(".") > 0) {
                                        // Trailing zeros are removed, then a dot left at the end;
                                        // the indexOf check keeps a whole number without a dot
                                        // from losing its zeros.
                                        kilometersText = kilometersText.replaceAll("0+?$", "");
                                        kilometersText = kilometersText.replaceAll("[.]$", "");
                                    }
                                }
                                String job_id = mainList.get(position).getJob_id();
                                String company_id = mainList.get(position).getCompany_id();
                                Intent intent = new Intent(getActivity(), JobDetailActivity.class);
                                intent.putExtra("job_id", job_id);
                                intent.putExtra("company_id", company_id);
                                intent.putExtra("jl_num", kilometersText);
                                // The applicant count goes to the detail screen as it came from
                                // the list item.
                                intent.putExtra("bmrs_num", mainList.get(position).getJob_apply());
                                LogUtil.e("job_id,company_id", job_id + company_id + "==" + kilometersText);
                                startActivity(intent);
                            }
                        });
                    }

                });
    }

    /**
     * Replaces all banner pages with advList, shows a dot indicator made of two drawables for
     * normal and focused, and sets an item click listener that does nothing.
     */
    private void loadBannerList(final List<HomeAdBean.DataBean.AdvListBean> advList) {
        convenientBanner.setPages(new CBViewHolderCreator<BannerViewHolder>() {

            @Override
            public BannerViewHolder createHolder() {
                return new BannerViewHolder();
            }
        }, advList).setPointViewVisible(true).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R
                .drawable.ic_page_indicator_focused}).setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });

    }

    /**
     * The banner uses one holder per page: createView builds a full-bleed ImageView, then UpdateUI
     * loads that page's picture into it.
     */
    public class BannerViewHolder implements Holder<HomeAdBean.DataBean.AdvListBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each picture to fill the page whatever its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int i, HomeAdBean.DataBean.AdvListBean data) {
            // data is the page's item of the list given to setPages, whatever a later response
            // puts in the advList field.
            Picasso.with(getActivity()).load(data.getPic()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    /**
     * The four ids match the views the binder wires to this method; any other id falls through the
     * switch with no action.
     */
    @OnClick({R.id.home_city, R.id.home_iv_search, R.id.home_tv_sort, R.id.fab_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_city:
                startActivity(new Intent(getActivity(), LocationCityActivity.class));
                break;
            case R.id.home_iv_search:
                startActivity(new Intent(getActivity(), SearchActivity.class));
                break;
            case R.id.home_tv_sort:
                startActivity(new Intent(getActivity(), ClassifyActivity.class));
                break;
            case R.id.fab_phone:
                // Until an ad response sets phone_kf, a tap only shows a toast.
                if (StringUtil.isEmpty(phone_kf)) {
                    Toast.makeText(getActivity(), "未留下联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("是否拨打？")
                            .setMessage(phone_kf)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialer, which Android allows only with the CALL_PHONE
                                    // permission.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone_kf));
                                    startActivity(intent);
                                }
                            })
                            .setNegativeButton("否", null).show();
                }
                break;
        }
    }

    @Override
    public void onFooterRefresh(PullToRefreshView view) {
        // The reload runs 1000 ms after the pull, on the refresh view's thread.
        refresh.postDelayed(new Runnable() {

            @Override
            public void run() {
                curpage++;
                // curpage is raised before the check and stays raised. With pageTotal 3 and
                // curpage 3, a pull sets curpage to 4 and shows the toast; later pulls keep
                // raising it until a header refresh or onResume sets it back to 1.
                if (curpage > pageTotal) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_LONG).show();
                } else {
                    initAdData();
                    initCityData();
                }
                // The indicator is ended here as soon as the requests are sent, before their
                // responses arrive.
                refresh.onFooterRefreshComplete();
            }

        }, 1000);
    }

    @Override
    public void onHeaderRefresh(PullToRefreshView view) {
        refresh.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Page 1 makes the next job response replace the list rather than append to it.
                curpage = 1;
                initAdData();
                initCityData();
                // As in the footer case, the indicator ends before the data has arrived.
                refresh.onHeaderRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        convenientBanner.stopTurning();
    }

    private void saveCityName(String cityname) {
        // This writes location_city_name under the key location, which this class never reads
        // back.
        SharedPreferences city_name = getActivity().getSharedPreferences("location_city_name", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor = city_name.edit();
        editor.putString("location", cityname);
        editor.commit();
    }

    private void saveLng(String longitude) {
        // commit writes synchronously, so the CHANGE_CITY message posted after these saves reads
        // the new value in initCityData.
        SharedPreferences city_lng = getActivity().getSharedPreferences("city_lng", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor = city_lng.edit();
        editor.putString("lng", longitude);
        editor.commit();
    }

    private void saveLat(String latitude) {
        // Like saveLng, this writes synchronously, and initCityData reads the same city_lat file
        // and lat key.
        SharedPreferences city_lat = getActivity().getSharedPreferences("city_lat", getActivity().MODE_PRIVATE);
        SharedPreferences.Editor editor = city_lat.edit();
        editor.putString("lat", latitude);
        editor.commit();
    }
}
