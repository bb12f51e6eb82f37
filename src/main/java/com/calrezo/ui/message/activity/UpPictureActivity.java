/*
 * Lets the user fill three image slots from the camera or the gallery, uploads each picture and
 * later submits the three file names the server returns. A click on an image sets imageSlot and
 * opens a chooser. The camera or gallery result goes to a square crop, and the cropped bitmap is
 * shown in that slot, written to sqzl.jpg in external storage and uploaded. Each upload response
 * stores the server file name in firstImg, secondImg or threeImg, chosen by imageSlot when the
 * response arrives. The commit click posts those names with the login key and the intent's id to
 * one of two endpoints, chosen by the "two" extra.
 */
package com.calrezo.ui.message.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.calrezo.R;
import com.calrezo.bean.IdCardBean;
import com.calrezo.ui.base.BaseActivity;
import com.calrezo.util.StringUtil;
import com.calrezo.util.ToastUtil;
import com.calrezo.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 入职资料上传照片
 *
 */
public class UpPictureActivity extends BaseActivity {
    @BindView(R.id.jend_top_title)
    TitleWidget jendTopTitle;
    @BindView(R.id.jend_img_one)
    ImageView jendImgOne;
    @BindView(R.id.jend_img_two)
    ImageView jendImgTwo;
    @BindView(R.id.jend_img_three)
    ImageView jendImgThree;
    @BindView(R.id.jend_tv_commit)
    TextView jendTvCommit;
    /**
     * Which slot, 1 to 3, the next picked picture and upload response belong to. The dialog, the
     * activity result and the network callback all read it, so choosing a new slot before an
     * upload answers sends that answer to the new slot.
     */
    private int imageSlot = 1;
    private static final int REQUEST_CODE_CAMERA = 0x00000002; // 拍照时传递requestCode到系统相机
    private static final int REQUEST_CODE_PHOTO = 0X00000001;// 从相册获取图片
    private String isTwo;
    /**
     * Server file names for each slot. They start empty, so a slot that was never uploaded is
     * posted as an empty string on commit.
     */
    private String firstImg = "", secondImg = "", threeImg = "", id;
    /**
     * Set to 11, 22 or 33 after a successful upload for slot 1, 2 or 3.
     */
    private int flag;
    private IdCardBean idCardBean;

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_join_end);
        // Binding must follow setContentView so the views can be found, and the title can be set
        // only after the fields are filled.
        ButterKnife.bind(this);
        jendTopTitle.setTitle("入职资料");
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @OnClick({R.id.jend_img_one, R.id.jend_img_two, R.id.jend_img_three, R.id.jend_tv_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.jend_img_one:
                imageSlot = 1;
                selectImage();
                break;
            case R.id.jend_img_two:
                imageSlot = 2;
                selectImage();
                break;
            case R.id.jend_img_three:
                imageSlot = 3;
                selectImage();
                break;
            case R.id.jend_tv_commit:
                // The id and "two" extras are read only at commit time. A non-empty "two" posts to
                // sign_apply2, otherwise to sign_apply1, with the same parameters.
                Intent intent = getIntent();
                id = intent.getStringExtra("id");
                isTwo = intent.getStringExtra("two");
                if (StringUtil.isNotEmpty(isTwo)) {
                    upInfoAgin();
                } else {
                    upInfo();
                }

                break;
        }
    }

    private void selectImage() {
        final String[] items = new String[]{"拍照", "相册"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择图片");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // 调用系统相机拍照
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera writes its full-size photo to sqzl.jpg in the external storage
                    // root, the same file the crop result and the upload use later.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "sqzl.jpg")));
                    startActivityForResult(intent, REQUEST_CODE_CAMERA);
                } else if (which == 1) {
                    // 打开相册获取图片
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, REQUEST_CODE_PHOTO);
                }
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera results both go to the crop step, which returns under request code 3.
        // A cancelled pick or capture, where resultCode is not RESULT_OK, stops here and leaves
        // the slot unchanged.
        switch (requestCode) {
            case REQUEST_CODE_PHOTO:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    shearPhoto(uri);
                }
                break;
            // Codes 103 and 104 pass the result straight to the bitmap helpers, with no crop.
            case 103:
                onCaptureImageResult(data);
                break;
            case 104:
                onSelectFromGalleryResult(data);
                break;
            case REQUEST_CODE_CAMERA:
                if (resultCode == RESULT_OK) {
                    File photoFile = new File(Environment.getExternalStorageDirectory() + "/sqzl.jpg");
                    Uri uri = Uri.fromFile(photoFile);
                    shearPhoto(uri);
                    // The raw capture is uploaded now while the crop runs. When the crop returns,
                    // case 3 overwrites sqzl.jpg with the cropped bitmap and uploads again, so the
                    // slot can receive two upload responses.
                    upload(photoFile);
                }
                break;
            // The crop returns its 100 by 100 bitmap in the "data" extra because return-data was
            // set. A null intent or a missing bitmap leaves the slot untouched and uploads
            // nothing.
            case 3:
                if (data != null) {
                    Bundle extra = data.getExtras();
                    m_Bitmap = extra.getParcelable("data");
                    if (m_Bitmap != null) {
                        setPictureToSD(m_Bitmap);
                        if (imageSlot == 1) {
                            jendImgOne.setImageBitmap(m_Bitmap); // 用ImageView显示出来
                        } else if (imageSlot == 2) {
                            jendImgTwo.setImageBitmap(m_Bitmap);
                        } else if (imageSlot == 3) {
                            jendImgThree.setImageBitmap(m_Bitmap);
                        }
                        // Reads back the file setPictureToSD just wrote. If external storage was
                        // not mounted, that write was skipped and the older sqzl.jpg content is
                        // sent.
                        File f = new File(Environment.getExternalStorageDirectory(), "sqzl.jpg");
                        Log.e("456789", f.toString());
                        upload(f);
                    }
                }
                break;
        }
    }

    /**
     * Overwrites sqzl.jpg in the external storage root with the bitmap as JPEG at quality 100, but
     * only when storage is mounted. The stream is flushed and closed in finally, so the upload
     * that follows reads a complete file.
     */
    private void setPictureToSD(Bitmap bitmap) {
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File storage = Environment.getExternalStorageDirectory();
            File dirs = new File(storage.getPath());
            dirs.mkdirs();
            String imageFile = storage.getPath() + "/sqzl.jpg";
            FileOutputStream fos = null;
            try {
                fos = new FileOutputStream(imageFile);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                if (fos != null) {
                    try {
                        fos.flush();
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Starts the system crop action on the picture with a 1:1 aspect and a 100 by 100 output,
     * returning the bitmap inline. Its result arrives under request code 3.
     */
    private void shearPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 3);
    }

    /**
     * The last cropped bitmap, kept after case 3 has shown and saved it.
     */
    Bitmap m_Bitmap;

    /**
     * Shows the "data" bitmap in the slot chosen by imageSlot. No file is written and nothing is
     * uploaded.
     */
    private void onSelectFromGalleryResult(Intent data) {
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap bitmap = extras.getParcelable("data");
            if (imageSlot == 1) {
                jendImgOne.setImageBitmap(bitmap);
            }
            if (imageSlot == 2) {
                jendImgTwo.setImageBitmap(bitmap);
            }
            if (imageSlot == 3) {
                jendImgThree.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * Compresses the returned bitmap to JPEG at quality 90, writes it to a new file named by the
     * current time in milliseconds, then shows it in the current slot. That file is not uploaded
     * here.
     */
    private void onCaptureImageResult(Intent data) {

        if (data.getExtras() != null) {
            Bitmap bitmap = data.getExtras().getParcelable("data");

            ByteArrayOutputStream bytes = new ByteArrayOutputStream();

            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, bytes);

            File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");

            try {
                file.createNewFile();
                FileOutputStream fo = new FileOutputStream(file);
                fo.write(bytes.toByteArray());
                fo.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (imageSlot == 1) {
                jendImgOne.setImageBitmap(bitmap);
            }
            if (imageSlot == 2) {
                jendImgTwo.setImageBitmap(bitmap);
            }
            if (imageSlot == 3) {
                jendImgThree.setImageBitmap(bitmap);
            }

        }
    }

    /*** 上传图片 ***/
    private void upload(File file) {
        // The login key comes from the jf_login preferences and is null when no key was saved. It
        // is sent with the picture, which goes as multipart field sfz_pic with the name sqzl.jpg.
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login",
                Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post()// 设置post方式请求
                .url("https://www.jobsite.example/mobile/index.php?act=job_sign&op=upload_pic")// 设置请求url
                .addFile("sfz_pic", "sqzl.jpg", file).addParams("key", key).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("eeeeeee+++", e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is parsed twice: Gson fills idCardBean for the file name, and
                        // JSONObject reads state and data.error. A body without a data object
                        // throws, the catch ignores it, and no slot is set.
                        Gson gson = new Gson();
                        idCardBean = gson.fromJson(response,
                                IdCardBean.class);
                        Log.e("sssss", response);
                        try {
                            JSONObject jo = new JSONObject(response);
                            JSONObject dataJsonObject = jo.getJSONObject("data");
                            String error = dataJsonObject.optString("error");
                            String state = jo.optString("state");
                            // With state "200", the file name goes to whichever slot imageSlot
                            // holds now. For example, tapping image two, cropping and getting
                            // reply "200" gives secondImg the file name and sets flag to 22.
                            if (state.equals("200")) {
                                if (imageSlot == 1) {
                                    firstImg = idCardBean.getData()
                                            .getFile_name();
                                    flag = 11;
                                    Log.e("firstImg+++", firstImg);
                                }
                                if (imageSlot == 2) {
                                    secondImg = idCardBean.getData()
                                            .getFile_name();
                                    flag = 22;
                                    Log.e("secondImg+++", secondImg);
                                }
                                if (imageSlot == 3) {
                                    threeImg = idCardBean.getData()
                                            .getFile_name();
                                    flag = 33;
                                    Log.e("threeImg+++", threeImg);
                                }

                            } else if (state.equals("400")) {
                                // State "400" shows the server's data.error text, and any other
                                // state does nothing.
                                ToastUtil.show(getActivity(),error.toString());
                            }

                        } catch (Exception e) {
                        }
                    }

                });
    }

    /*** 添加信息 ***/
    private void upInfo() {
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login",
                Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post()// 设置post方式请求
                .url("https://www.jobsite.example/mobile/index.php?act=job_sign&op=sign_apply1")// 设置请求url
                .addParams("key", key).addParams("code_fimg", firstImg)
                .addParams("code_scimg", secondImg)
                .addParams("code_zimg", threeImg).addParams("sign_id", id)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("Exception ====", e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("response == ", response);
                try {
                    // On state "200" the server message is shown and the activity closes. Any
                    // other state only shows the message, and a body that is not JSON or lacks msg
                    // shows nothing.
                    JSONObject jo = new JSONObject(response);
                    String state = jo.getString("state");
                    if (state.equals("200")) {
                        ToastUtil.show(jo.getString("msg"));
                        getActivity().finish();
                    } else {
                        ToastUtil.show(jo.getString("msg"));
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /*** 添加信息 ***/
    private void upInfoAgin() {
        // Reads id from the intent again, the same value the commit click already stored.
        id = getIntent().getStringExtra("id");
        SharedPreferences sp = getActivity().getSharedPreferences("jf_login",
                Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils.post()// 设置post方式请求
                .url("https://www.jobsite.example/mobile/index.php?act=job_sign&op=sign_apply2")// 设置请求url
                .addParams("key", key).addParams("code_fimg", firstImg)
                .addParams("code_scimg", secondImg)
                .addParams("code_zimg", threeImg).addParams("sign_id", id)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("Exception ====", e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                // The response is only logged, and the activity stays open whatever the state.
                Log.e("response == ", response);
            }
        });
    }


}
