/*
 * Startup screen that checks the server for an app version before opening MainActivity. getInfo
 * fetches version JSON into the shared bean field. If the server version is empty or equals the
 * installed versionName, MainActivity opens after two seconds; otherwise an update dialog appears.
 * Choosing upgrade downloads the APK with a progress dialog and opens the package installer.
 * downLoadApk reads bean for the file name, so it relies on getInfo having run first.
 */
package com.calrezo.ui.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.calrezo.MainActivity;
import com.calrezo.R;
import com.calrezo.bean.UpDateAppBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.LogUtil;
import com.calrezo.util.StringUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import net.tsz.afinal.http.HttpHandler;

import okhttp3.Call;

public class SplashActivity extends BaseActivity {

	/**
	 * The path is computed once, when the class loads, under the external storage root.
	 */
	public static final String APK_PATH = Environment
			.getExternalStorageDirectory() + "/Download/jf_apk";

	/**
	 * Set by downLoadApk; the progress dialog's cancel button uses it to stop the download.
	 */
	private HttpHandler httpHandler;
	private UpDateAppBean bean;
	private Context context;
	private String offpay_hash, offpay_hash_batch, vat_hash;
	Runnable runnable;
	Handler mHandler;

	@Override
	protected Activity getActivity() {
		return this;
	}

	@Override
	protected void initData() {

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		getInfo();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	/**
	 * Finishes the splash screen so that pressing back from MainActivity does not return here.
	 */
	private void toActivity() {
		Intent mainIntent = new Intent(SplashActivity.this,
				MainActivity.class);
		startActivity(mainIntent);
		getActivity().finish();
	}

	/**
	 * Returns an empty string if the package lookup fails.
	 */
	public String getVersion() {
		PackageManager manager = this.getPackageManager(); // 获取包管理器
		String version = "";
		try {
			// 可以获取应用清单文件中的相关内容(AndroidManifest.xml)
			// 参数1：要获取信息的应用程序的包名
			// 参数2：额外获取的内容
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			version = info.versionName;

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}

	/**
	 * 显示更新对话框
	 *
	 * @param info
	 */
	protected void showUpdateDialog(String info, final String aplUrl, final String isForce) {
		// 创建对话框
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("有新的版本:");
		builder.setMessage("更新内容：" + info);
		// Upgrade starts the download of the given APK URL.
		builder.setPositiveButton("升级", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				LogUtil.log("update", "显示下载对话框,下载文件:" + aplUrl);
				downLoadApk(aplUrl);

			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// A force flag of "0" lets the user continue to MainActivity; any other value
				// closes the splash screen.
				if(isForce.equals("0")){
					toActivity();
				}else{
					finish();
				}
			}
		});

		builder.show();
	}

	protected void downLoadApk(final String aplUrl) {
		final ProgressDialog pd;
		pd = new ProgressDialog(this);
		pd.setTitle("正在下载");
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

		pd.setCancelable(true);// 能取消
		pd.setCanceledOnTouchOutside(false);// 设置点击不能消失
		// 设置取消按钮
		pd.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Stops the in-flight download through the handle that download returned,
						// then closes the dialog and the activity.
						httpHandler.stop();
						pd.dismiss();
						finish();
					}
				});

		pd.show();
		net.tsz.afinal.FinalHttp fb = new net.tsz.afinal.FinalHttp();

		File apkFile = new File(APK_PATH);
		if (!apkFile.exists()) {
			// mkdirs creates the whole directory chain if it is absent.
			apkFile.mkdirs();
		}

		// The file name is "jfzp" plus the server version, so version "1.2" gives jfzp1.2.apk. The
		// true argument asks FinalHttp to resume a partial file.
		httpHandler = fb.download(aplUrl, new File(apkFile, "jfzp" + bean.getData().getVersion() + ".apk")
				.getAbsolutePath(), true, new net.tsz.afinal.http.AjaxCallBack<File>() {

			@Override
			public void onSuccess(File t) {
				installAPK(pd, t);
				super.onSuccess(t);
			}

			@Override
			public void onLoading(long count, long current) {
				// The byte counts are cast to int because ProgressDialog takes int values.
				pd.setMax((int) count);
				pd.setProgress((int) current);
				super.onLoading(count, current);
			}
		});

	}

	/**
	 * 安装APK文件
	 */
	private void installAPK(ProgressDialog pd, File t) {
		// Dismisses the progress dialog, opens the file with ACTION_VIEW and the APK MIME type so
		// the system installer handles it, then finishes.
		pd.dismiss();// 结束掉进度条对话框
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.addCategory("android.intent.category.DEFAULT");
		intent.setDataAndType(Uri.fromFile(t), "application/vnd.android.package-archive");
		startActivity(intent);
		getActivity().finish();
	}

	private void getInfo() {
		OkHttpUtils
				.get()
				.url("https://www.shop.example/mobile/index.php?act=index&op=apk_version")
				.build()
				.execute(new StringCallback() {

					@Override
					public void onError(Call call, Exception e, int id) {
						// If the version request fails, the app goes straight to MainActivity with
						// no delay.
						toActivity();
					}

					@Override
					public void onResponse(String response, int id) {

						Gson gson = new Gson();
						// The parsed bean is kept in a field because downLoadApk later reads its
						// version.
						bean = gson.fromJson(response, UpDateAppBean.class);
						Log.e("===========", response + "===========");
						// An empty server version skips the update check.
						if (StringUtil.isEmpty(bean.getData().getVersion())) {
							mHandler = new Handler();
							runnable = new Runnable() {
								public void run() {
									toActivity();
								}
							};

							// The 2000 ms delay keeps the splash screen visible before
							// MainActivity opens.
							mHandler.postDelayed(runnable, 2000);
						} else {
							// This is exact string equality, so any difference prompts an update.
							// For example, installed "1.0" against server "1.1" shows the dialog,
							// and so would server "0.9".
							if (getVersion().equals(bean.getData().getVersion())) {
								mHandler = new Handler();
								runnable = new Runnable() {
									public void run() {
										toActivity();
									}
								};

								mHandler.postDelayed(runnable, 2000);
							} else {
								showUpdateDialog(bean.getData().getUpgradeinfo(),
										bean.getData().getApkurl(), bean.getData().getLastForce());

							}
						}
					}
				});
	}

}
