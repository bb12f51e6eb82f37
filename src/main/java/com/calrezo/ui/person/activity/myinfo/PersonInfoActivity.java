/*
 * Shows the logged-in member's profile and lets the user edit it against a member-account web
 * service, using a session key read from the "jf_login" preferences. initHead fetches the account
 * and fills the rows. For wechat and qq marked as bound, it also fetches their values, which
 * prefill the edit dialogs. Tapping a row opens a dialog and sets editedField. Confirming the
 * dialog posts editedField and the entered value through saveInfo, whose response triggers a fresh
 * initHead. Changing the avatar chains camera or gallery, then the system crop, then saving
 * jf_head_test.jpg to external storage, then upload. A successful upload reloads the avatar from
 * the returned URL and rewrites the same file. Logging out clears the preferences and finishes the
 * screen.
 */
package com.calrezo.ui.person.activity.myinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.PersonInfoBean;
import com.calrezo.bean.WxBackbean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.StringUtil;
import com.calrezo.view.TitleWidget;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.Call;

import org.json.JSONObject;

public class PersonInfoActivity extends BaseActivity {

    /**
     * The binder fills these in bind() and nulls them on unbind.
     */
    @BindView(R.id.myinfo_top_title)
    TitleWidget myinfoTopTitle;

    @BindView(R.id.myinfo_spmiv_head)
    CircleImageView myinfoSpmivHead;
    @BindView(R.id.myinfo_ll_picture)
    LinearLayout myinfoLlPicture;
    @BindView(R.id.myinfo_ll_nickname)
    LinearLayout myinfoLlNickname;
    @BindView(R.id.myinfo_ll_name)
    LinearLayout myinfoLlName;
    @BindView(R.id.myinfo_ll_sex)
    LinearLayout myinfoLlSex;
    @BindView(R.id.myinfo_ll_year)
    LinearLayout myinfoLlYear;
    @BindView(R.id.myinfo_ll_idcard)
    LinearLayout myinfoLlIdcard;
    @BindView(R.id.myinfo_ll_wx)
    LinearLayout myinfoLlWx;
    @BindView(R.id.myinfo_ll_qq)
    LinearLayout myinfoLlQq;
    @BindView(R.id.myinfo_ll_out)
    LinearLayout myinfoLlOut;
    @BindView(R.id.myinfo_tv_nickname)
    TextView myinfoTvNickname;
    @BindView(R.id.myinfo_tv_name)
    TextView myinfoTvName;
    @BindView(R.id.myinfo_tv_sex)
    TextView myinfoTvSex;
    @BindView(R.id.myinfo_tv_year)
    TextView myinfoTvYear;
    @BindView(R.id.myinfo_tv_idcard)
    TextView myinfoTvIdcard;
    @BindView(R.id.myinfo_tv_phone)
    TextView myinfoTvPhone;


    /**
     * The last parsed account response; it is replaced on every initHead reply, including one that
     * fails the null checks.
     */
    private PersonInfoBean bean;
    private WxBackbean qqbean;
    private WxBackbean wxbean;
    private String num;
    /**
     * The server field name that saveInfo sends, such as "truename" or "sex". It is set by
     * onViewClicked and read only when a dialog is confirmed.
     */
    private String editedField;
    /**
     * Filled asynchronously by getWx/getQq. They stay null until those replies arrive, and
     * showEdit then shows an empty box.
     */
    private String wx_num;
    private String qq_num;

    /**
     * Replaced on each showEdit/showCheck call. The dialog's listeners dismiss through this field,
     * so they act on the most recently built dialog.
     */
    private Dialog dialog;
    private View inflate;
    private TextView dialog_title_edit;
    private TextView dialog_title_check;
    private TextView dialog_edit_info;
    private TextView dialog_txt_agree;
    private TextView dialog_txt_cancel;
    private TextView dialog_txt_boy;
    private TextView dialog_txt_girl;
    @BindView(R.id.myinfo_tv_wx)
    TextView myinfoTvWx;
    @BindView(R.id.myinfo_tv_qq)
    TextView myinfoTvQq;
    @BindView(R.id.myinfo_tv_change)
    TextView myinfoTvChange;
    @BindView(R.id.myinfo_ll_phone)
    LinearLayout myinfoLlPhone;
    @BindView(R.id.myinfo_ll_change)
    LinearLayout myinfoLlChange;
    @BindView(R.id.myinfo_spmiv_head_two)
    CircleImageView myinfoSpmivHeadTwo;
    @BindView(R.id.myinfo_head_three)
    ImageView myinfoHeadThree;
    /**
     * Starts as a fixed directory, but initHead replaces it with the external storage root. After
     * that, setPictureToSD writes into that root.
     */
    private String path = "/sdcard/headPhoto";
    Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_person_info);
        // Binding happens before initHead, because the network callbacks write straight into the
        // bound views.
        ButterKnife.bind(this);

        myinfoTopTitle.setTitle("个人信息");
        initHead();
    }

    private void initHead() {
        // The session key stored at login; it is null when no login has been saved.
        String key = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE).getString("key", null);
        OkHttpUtils
                .get()
                .url("https://www.member-server.example/mobile/index.php?act=member_account&key=" + key)
                .build()
                .execute(new StringCallback() {
                    // Failures are ignored, so the rows keep whatever they showed before.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {

                        Gson gson = new Gson();
                        bean = gson.fromJson(response, PersonInfoBean.class);
                        // A reply without an account returns before any view is changed.
                        if (bean == null || bean.getData() == null || bean.getData().getAccount() == null) {
                            return;
                        }
                        Log.e("response", bean.getData().getAccount().getAvator());
                        Picasso.with(getActivity())
                                .load(bean.getData().getAccount().getAvator() + "?t=" + Math.random())
                                .placeholder(R.drawable.touxiang)
                                .error(R.drawable.touxiang)
                                .into(myinfoSpmivHead);
                        myinfoTvNickname.setText(bean.getData().getAccount().getNickname());
                        myinfoTvName.setText(bean.getData().getAccount().getTruename());
                        myinfoTvSex.setText(bean.getData().getAccount().getSex());
                        myinfoTvYear.setText(bean.getData().getAccount().getAge());
                        myinfoTvIdcard.setText(bean.getData().getAccount().getIdcode());
                        myinfoTvPhone.setText(bean.getData().getAccount().getMember_mobile());
                        // A wechat value of 0 marks the account as unbound and colours the text.
                        // Any other value triggers getWx to fetch the id that the edit dialog will
                        // prefill.
                        if (bean.getData().getAccount().getWechat() == 0) {
                            myinfoTvWx.setText("未绑定");
                            myinfoTvWx.setTextColor(myinfoTvWx.getResources().getColor(R.color.select_color));
                        } else {
                            myinfoTvWx.setText("已绑定");
                            getWx();
                        }
                        if (bean.getData().getAccount().getQq() == 0) {
                            myinfoTvQq.setText("未绑定");
                        } else {
                            myinfoTvQq.setText("已绑定");
                            getQq();
                        }


                    }
                });
        // This runs as soon as the request is queued, not after the reply. decodeFile returns null
        // when no jf_head_test.jpg exists yet.
        path = Environment.getExternalStorageDirectory().getPath();
        mBitmap = BitmapFactory.decodeFile(path + "/jf_head_test.jpg");
    }

    @Override
    protected void initData() {
    }

    /**
     * Same request shape as getQq; only the fields parameter differs.
     */
    private void getWx() {
        String key = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE).getString("key", null);
        OkHttpUtils
                .get()
                .url("https://www.member-server.example/mobile/index.php?act=member_account&op=get_edit_info&key=" + key + "&fields=wechat")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        Gson gson = new Gson();
                        Log.e("response", response);
                        wxbean = gson.fromJson(response, WxBackbean.class);
                        // Only the value string is kept; it becomes the prefill for the WeChat
                        // edit dialog.
                        wx_num = wxbean.getData().getAccount().getValue();

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    private void getQq() {
        String key = getActivity().getSharedPreferences("jf_login", Context.MODE_PRIVATE).getString("key", null);
        OkHttpUtils
                .get()
                .url("https://www.member-server.example/mobile/index.php?act=member_account&op=get_edit_info&key=" + key + "&fields=qq")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("response-1111", response);
                        Gson gson = new Gson();
                        qqbean = gson.fromJson(response, WxBackbean.class);
                        // Stored for the QQ row, which passes it to showEdit as the current value.
                        qq_num = qqbean.getData().getAccount().getValue();

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                });
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Each profile row opens a dialog and records which server field a confirmation will update.
     * The phone and password rows open other screens instead, and the logout row asks for
     * confirmation.
     */
    @OnClick({R.id.myinfo_ll_picture, R.id.myinfo_ll_nickname, R.id.myinfo_ll_name, R.id.myinfo_ll_sex, R.id.myinfo_ll_year,
            R.id.myinfo_ll_idcard, R.id.myinfo_ll_phone, R.id.myinfo_ll_wx, R.id.myinfo_ll_qq, R.id.myinfo_ll_change, R.id.myinfo_ll_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myinfo_ll_picture:
                selectImage();
                break;
            case R.id.myinfo_ll_nickname:
                // The dialog is shown before editedField is assigned. This still works because
                // saveInfo reads the field only when the confirm button is tapped later.
                showEdit("请输入新的昵称", myinfoTvNickname.getText().toString());
                editedField = "name";
                break;
            case R.id.myinfo_ll_name:
                showEdit("请输入新的姓名", myinfoTvName.getText().toString());
                editedField = "truename";
                break;
            case R.id.myinfo_ll_sex:
                // showCheck sends "1" or "2" as the value, and this line sets the field name those
                // codes go to.
                showCheck("请选择您的性别");
                editedField = "sex";
                break;
            case R.id.myinfo_ll_year:
                showEdit("请输入年龄", myinfoTvYear.getText().toString());
                editedField = "age";
                break;
            case R.id.myinfo_ll_idcard:
                showEdit("请输入修改身份证号", myinfoTvIdcard.getText().toString());
                editedField = "idcode";
                break;
            case R.id.myinfo_ll_phone:
                // Neither this branch nor the password branch touches editedField, so those
                // screens do their own saving.
                startActivity(new Intent(getActivity(), BindPhoneActivity.class));
                break;
            case R.id.myinfo_ll_wx:
                showEdit("请输入微信号", wx_num);
                editedField = "wechat";
                break;
            case R.id.myinfo_ll_qq:
                showEdit("请输入QQ号", qq_num);
                editedField = "qq";
                break;
            case R.id.myinfo_ll_change:
                startActivity(new Intent(getActivity(), PassWordChangeActivity.class));
                break;
            case R.id.myinfo_ll_out:
                // Only the positive button runs clearKey, and the negative button just closes the
                // dialog.
                new AlertDialog.Builder(getActivity()).setTitle("确认")
                        .setMessage("确定注销吗？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                clearKey();
                            }
                        })
                        .setNegativeButton("否", null).show();
                break;
        }
    }

    /**
     * A stock AlertDialog version of the sex picker that sends the same codes as showCheck: "1"
     * for the positive button and "2" for the negative one.
     */
    private void dialog(String title) {
        new AlertDialog.Builder(getActivity()).setTitle(title)

                .setPositiveButton("男", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveInfo("1");
                    }
                })
                .setNegativeButton("女", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        saveInfo("2");
                    }
                })
                .show();
    }

    /**
     * A stock AlertDialog version of showEdit; it saves the trimmed text under whatever
     * editedField holds at confirm time.
     */
    private void dialogEdit(String title, String s) {
        final EditText et = new EditText(this);
        if (StringUtil.isEmpty(s)) {
            et.setText("");
        } else {
            et.setText(s);
        }
        new AlertDialog.Builder(getActivity()).setTitle(title).setView(et)
                .setMessage("                          ")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        saveInfo(et.getText().toString().trim());

                    }
                })
                .setNegativeButton("否", null)
                .show();
    }

    /**
     * Inflates a fresh custom dialog on each call and rewires its buttons, so no state carries
     * over from an earlier dialog.
     */
    private void showEdit(String title, String s) {
        dialog = new Dialog(this, R.style.dialogdialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_edit_info, null);

        dialog_title_edit = (TextView) inflate.findViewById(R.id.dialog_title_edit);
        // The view is cast to EditText but stored in a TextView field; getText still returns the
        // user's edits.
        dialog_edit_info = (EditText) inflate.findViewById(R.id.dialog_edit_info);
        dialog_txt_agree = (TextView) inflate.findViewById(R.id.dialog_txt_agree);
        dialog_txt_cancel = (TextView) inflate.findViewById(R.id.dialog_txt_cancel);

        dialog_title_edit.setText(title);
        if (StringUtil.isEmpty(s)) {
            dialog_edit_info.setText("");
        } else {
            dialog_edit_info.setText(s);
        }
        dialog_txt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value is trimmed, so "  Tom " is saved as "Tom", and a cleared box sends an
                // empty string.
                saveInfo(dialog_edit_info.getText().toString().trim());
                dialog.dismiss();
            }

        });
        dialog_txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });
        dialog.setContentView(inflate);
        // Back and outside taps are disabled, so only the two buttons close the dialog.
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Wrap-content size keeps the centred dialog only as large as the inflated layout.
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Each option saves immediately and dismisses; there is no separate confirm step.
     */
    private void showCheck(String title) {
        dialog = new Dialog(this, R.style.dialogdialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_check_info, null);

        dialog_title_check = (TextView) inflate.findViewById(R.id.dialog_title_check);
        dialog_txt_boy = (TextView) inflate.findViewById(R.id.dialog_txt_boy);
        dialog_txt_girl = (TextView) inflate.findViewById(R.id.dialog_txt_girl);

        dialog_title_check.setText(title);

        dialog_txt_boy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveInfo("1");
                dialog.dismiss();
            }

        });
        dialog_txt_girl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo("2");
                dialog.dismiss();
            }

        });
        dialog.setContentView(inflate);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * Posts one field/value pair for the current session. The field name comes from editedField,
     * so the caller must have set it before the user confirms.
     */
    private void saveInfo(String edit) {
        String key = getSharedPreferences("jf_login", Context.MODE_PRIVATE).getString("key", null);

        OkHttpUtils
                .post()
                .url("https://www.member-server.example/mobile/index.php?act=member_account&op=save_edit_info")
                .addParams("key", key)
                .addParams("fields", editedField)
                .addParams("value", edit)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("response xxxxx", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any reply reloads the whole profile, whatever its content, so the rows
                        // show what the server now holds.
                        initHead();

                    }
                });
    }

    private void clearKey() {
        //清除数据
        SharedPreferences preferences = getSharedPreferences("jf_login", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
        Toast.makeText(getActivity(), "请重新登录", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    /**
     * Code 3 is used for the crop step, and 103/104 are also handled in onActivityResult.
     */
    private static final int REQUEST_CODE_PHOTO = 1;
    private static final int REQUEST_CODE_CAMERA = 2;


    /**
     * 选择图片
     */
    private void selectImage() {
        // The item index picks the source: 0 is the camera and 1 is the gallery.
        final String[] items = new String[]{"拍照", "相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择图片");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // EXTRA_OUTPUT makes the camera write the full image to this file, which is
                    // why the camera result is read back from the file rather than from the
                    // returned Intent.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory(), "jf_head_test.jpg")));
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } else if (which == 1) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*");
                    startActivityForResult(intent, REQUEST_CODE_PHOTO);
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The two pickers both feed shearPhoto, and the crop result (code 3) saves, shows and
        // uploads the avatar. A cancelled pick is skipped by the RESULT_OK checks.
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:  //调用系统相册
                if (resultCode == Activity.RESULT_OK){
                    // The gallery returns the chosen image's content URI as the Intent data.
                    shearPhoto(data.getData());
                }
                break;

            case REQUEST_CODE_CAMERA: //调用相机拍照
                if (resultCode == Activity.RESULT_OK){
                    shearPhoto(Uri.fromFile(new File(Environment
                            .getExternalStorageDirectory()+"/jf_head_test.jpg")));
                }
                break;

            // The crop result is handled without a resultCode check; a null Intent or a missing
            // bitmap skips every step.
            case 3:   //取得裁剪后的图片
                if (data != null) {
                    Bundle extras = data.getExtras();
                    // The bitmap arrives in extras because shearPhoto asked for return-data.
                    mBitmap = extras.getParcelable("data");
                    if (mBitmap != null) {
                        // The file is written before upload() is called, because upload sends the
                        // file rather than the in-memory bitmap.
                        setPictureToSD(mBitmap);
                        myinfoSpmivHead.setImageBitmap(mBitmap);//显示图片
                        File temp = new File(Environment.getExternalStorageDirectory(),
                                "jf_head_test.jpg");
                        Log.e("456789",temp.toString());
                        upload(temp);
                    }
                }
                break;


            case 103:   //使用相机
                // Saves a timestamped copy and shows the bitmap, but does not upload it.
                onCaptureImageResult(data);
                break;
            case 104:    //相册
                onSelectFromGalleryResult(data);
                break;
            default:
                break;
        }

    }

    /**
     * 保存裁剪的图片数据到SD
     *
     * @param photo
     */
    private void setPictureToSD(Bitmap photo) {
        // Writes only when external storage is mounted; a null bitmap, such as a failed download,
        // is skipped. mkdirs is harmless when path already exists.
        if (photo != null && Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            File f = new File(path);
            f.mkdirs();
            String photoName = "/jf_head_test.jpg";
            FileOutputStream bos = null;
            try {
                bos = new FileOutputStream(path + photoName);
                // JPEG quality 100 keeps the saved copy as close to the cropped bitmap as the
                // format allows.
                photo.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                // The stream is flushed and closed in finally, so a partly written file is still
                // released.
                if (bos != null) {
                    try {
                        bos.flush();
                        bos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }  //获取一个文件输出流     然后将photo压缩成jpg格式传入文件输出流
        }
    }


    /**
     * Asks the system crop activity for a square 1:1 crop returned as a bitmap. Its result comes
     * back with request code 3.
     */
    private void shearPhoto(Uri uri) {
        Intent crop_intent = new Intent("com.android.camera.action.CROP");
        crop_intent.setDataAndType(uri, "image/*");
        crop_intent.putExtra("crop", "true");
        crop_intent.putExtra("aspectX", 1);
        crop_intent.putExtra("aspectY", 1);
        // A 100x100 output keeps the returned bitmap small enough to travel inside the result
        // Intent.
        crop_intent.putExtra("outputX", 100);
        crop_intent.putExtra("outputY", 100);
        crop_intent.putExtra("return-data", true);
        startActivityForResult(crop_intent, 3);// 调用系统裁剪，裁剪好的图片在 onActivityResult() 中返回
    }


    /**
     * Only shows the returned thumbnail; nothing is saved or uploaded.
     */
    private void onSelectFromGalleryResult(Intent data) {

        Bundle extras = data.getExtras();

        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            myinfoSpmivHead.setImageBitmap(photo);
        }

    }

    private void onCaptureImageResult(Intent data) {

        if (data.getExtras() != null) {
            Bitmap photo = (Bitmap) data.getExtras().getParcelable("data");
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // Compressed at quality 90 into memory first, then written in one call to a new file
            // named by the current time in milliseconds.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

            File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");


            try {
                destination.createNewFile();
                FileOutputStream fo = new FileOutputStream(destination);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }

            myinfoSpmivHead.setImageBitmap(photo);

        }

    }

    /**
     * Sends the saved avatar as a multipart file under "upthumb_tmp" with the session key. A reply
     * with state "200" refreshes the view and the local file from the returned URL.
     */
    private void upload(File temp) {
        String key = getSharedPreferences("jf_login", Context.MODE_PRIVATE).getString("key", null);
        OkHttpUtils
                .post()
                .url("https://www.member-server.example/mobile/index.php?act=member_account&op=edit_headimg")
                .addFile("upthumb_tmp", "jf_head_test.jpg", temp)
                .addParams("id", "upthumb_tmp")
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e("sssss", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String state = jsonObject.getString("state");
                            // state is compared as a string, so only the exact text "200" counts
                            // as success.
                            if (state.equals("200")){
                                JSONObject data = jsonObject.optJSONObject("data");
                                final String fileUrl = data.getString("file_url");
                                // the download blocks, so it runs off the main thread
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Overwrites jf_head_test.jpg with the server's copy. This
                                        // runs alongside the Picasso load below, and nothing
                                        // orders the two.
                                        setPictureToSD(getBitmap(fileUrl));
                                    }
                                }).start();
                                // The returned URL is loaded without the random suffix initHead
                                // adds.
                                Picasso.with(getActivity()).load(data.getString("file_url")).placeholder(R.drawable.touxiang)
                                        .error(R.drawable.touxiang).into(myinfoSpmivHead);
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }


    /**
     * Blocking download of an image; it must be called off the main thread, as upload does.
     */
    public Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL iconUrl = new URL(url);
            URLConnection conn = iconUrl.openConnection();
            HttpURLConnection http = (HttpURLConnection) conn;

            // The reported content length is used as the size of the read buffer.
            int length = http.getContentLength();

            conn.connect();
            // 获得图像的输入流
            InputStream is = conn.getInputStream();
            BufferedInputStream bis = new BufferedInputStream(is, length);
            // decodeStream yields null when the bytes are not a decodable image.
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();// 关闭流
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns null on any exception, and setPictureToSD then skips writing.
        return bm;
    }
}
