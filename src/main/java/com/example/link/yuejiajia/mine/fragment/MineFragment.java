/*
 * Shows the signed-in user's profile page and turns its rows into gated entry points. Personal
 * data is requested through the presenter when the view is set up, on every resume and on a
 * Refresh event with code 6. showPersonalData then stores the account status and service phone
 * that later clicks depend on. An avatar change starts in a dialog offering album or camera.
 * Either route ends in onActivityResult, which builds a multipart "file" part for uploadAvatar.
 * showUploadResult then displays the new image and saves its URL with savePersonalInfo. The
 * fragment is registered with EventBus from initView until onDestroy.
 */
package com.example.link.yuejiajia.mine.fragment;

import android.Manifest;
import android.app.Activity;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseFragment;
import com.example.link.yuejiajia.dialog.AllDialog;
import com.example.link.yuejiajia.util.FileUtils;
import com.example.link.yuejiajia.util.SpUtil;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.home.activity.AlbumActivity;
import com.example.link.yuejiajia.home.activity.AlbumPopWindow;
import com.example.link.yuejiajia.home.activity.OutLoginPopWindow;
import com.example.link.yuejiajia.home.activity.RepairHistoryActivity;
import com.example.link.yuejiajia.home.bean.LocalMedia;
import com.example.link.yuejiajia.login.activity.SelectCityActivity;
import com.example.link.yuejiajia.mine.activity.AccessActivity;
import com.example.link.yuejiajia.mine.activity.MineReleaseActivity;
import com.example.link.yuejiajia.mine.activity.PersonalDataActivity;
import com.example.link.yuejiajia.mine.activity.ProblemActivity;
import com.example.link.yuejiajia.mine.activity.SettingActivity;
import com.example.link.yuejiajia.mine.bean.PersonalnfoBean;
import com.example.link.yuejiajia.mine.bean.UpLoadBean;
import com.example.link.yuejiajia.mine.contract.PersonalDataContract;
import com.example.link.yuejiajia.mine.model.PersonalDataModel;
import com.example.link.yuejiajia.mine.presenter.PersonalDataPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.lxj.xpopup.core.BasePopupView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the click listener for both AllDialog instances it builds, so onClick below receives the
 * buttons of the avatar dialog and of the unverified dialog alike.
 */
public class MineFragment extends BaseFragment<PersonalDataPresenter, PersonalDataModel> implements AllDialog.ClickListener, PersonalDataContract.PersonalDataView {

    @BindView(R.id.nike_name)
    TextView mNikeName;
    @BindView(R.id.edit_info)
    TextView mEditInfo;
    @BindView(R.id.image)
    ImageView mImage;
    @BindView(R.id.access_layout)
    RelativeLayout mAccessLayout;
    @BindView(R.id.repair_layout)
    RelativeLayout mRepairLayout;
    @BindView(R.id.send_layout)
    RelativeLayout mSendLayout;
    @BindView(R.id.problem_layout)
    RelativeLayout mProblemLayout;
    @BindView(R.id.property_layout)
    RelativeLayout mPropertyLayout;
    @BindView(R.id.quit_login)
    RelativeLayout mQuitLogin;

    /**
     * One fixed file path serves two steps: it is the camera's output target in takePhoto and the
     * file read back in onActivityResult, so both must see the same value.
     */
    private String photoPath;
    /**
     * Passed to AlbumActivity as the preselected list; this class never adds to it, so the album
     * opens with nothing selected.
     */
    private ArrayList<LocalMedia> selectedImages;
    private ArrayList<LocalMedia> selectedMedia;
    private AlbumPopWindow albumPopWindow;
    /**
     * Built on the first avatar tap and reused for later taps.
     */
    private AllDialog.Builder photoDialog;
    private OutLoginPopWindow outLoginPopWindow;
    private AllDialog.Builder verifyDialog;
    /**
     * Copied from the server in showPersonalData; it stays 0 until the first response arrives, so
     * tapping a gated row before then shows the unverified dialog.
     */
    private int status;
    private BasePopupView popupView;
    /**
     * Null until the first personal-data response; the property popup uses it both as the popup
     * text and in the dial URI.
     */
    private String servicePhone;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        // EventBus throws if the same subscriber is registered twice, so the guard lets initView
        // run again on a surviving fragment instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Resolved each time the view is set up; the camera branch of onActivityResult reads this
        // same value.
        photoPath = FileUtils.getPhotoPath(getContext());
        selectedImages = new ArrayList<>();
        selectedMedia = new ArrayList<>();

        // Built only once; because it is not cancelable, the user must tap one of the two bound
        // buttons, which onClick handles.
        if (verifyDialog == null) {
            //wrz:未认证
            verifyDialog = AllDialog.createBuilder(getContext(), R.style.FullHeightDialog)
                    .setContentView(R.layout.d_wrz)
                    .setGravity(Gravity.CENTER)
                    .bindClickViews(new int[]{R.id.confirm_txt_exit, R.id.confirm_txt_enter})//绑定点击事件
                    .setCancelable(false)
                    .setClickListener(this)
                    .apply();
        }
        // onResume also calls requestData, so the profile is fetched again each time the fragment
        // returns to the foreground.
        requestData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView so the destroyed fragment receives no further
        // Refresh events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends an empty parameter object, so the server identifies the user without extra fields; the
     * progress dialog shown here is closed by stopLoading.
     */
    public void requestData() {
        JSONObject params = new JSONObject();
        mPresenter.loadPersonalData(params);
        showProgressDialog();
    }

    @Subscribe
    public void mainFragmentEvent(Refresh event) {
        // Only Refresh events with code 6 trigger a reload; events with any other code are
        // ignored.
        if (event.eventCode == 6) {
            requestData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    /**
     * Receives the clicks of all nine bound views. The four service rows share one gate: status 0
     * or 2 shows the unverified dialog and stops, and 3 shows a toast that property verification
     * is pending. Any other value, for example 1, opens the screen.
     */
    @OnClick({R.id.nike_name, R.id.edit_info, R.id.image, R.id.access_layout, R.id.repair_layout,
            R.id.send_layout, R.id.problem_layout, R.id.property_layout, R.id.quit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nike_name:
            case R.id.edit_info:
                startActivity(PersonalDataActivity.class);
                break;
            case R.id.image:
                // These three ids must exist in the d_tx layout; their clicks arrive in onClick.
                int[] clickableIds = new int[]{R.id.paizhao, R.id.xiangce, R.id.quxiao};
                if (photoDialog == null) {
                    photoDialog = AllDialog.createBuilder(getActivity(), R.style.FullHeightDialog)
                            .setContentView(R.layout.d_tx)
                            .bindClickViews(clickableIds)//绑定点击事件
                            .setCancelable(true)
                            .setClickListener(this)
                            .apply();
                }
                // The dialog is shown on every avatar tap, but its builder is created only once.
                photoDialog.show2();
                break;
            case R.id.access_layout:
                if (status == 0 || status == 2) {
                    if (verifyDialog != null) {
                        verifyDialog.show2();
                    }
                    return;
                }
                if (status == 3) {
                    UiUtils.showToast("等待物业验证中");
                    return;
                }
                startActivity(AccessActivity.class);
                break;
            case R.id.repair_layout:
                if (status == 0 || status == 2) {
                    if (verifyDialog != null) {
                        verifyDialog.show2();
                    }
                    return;
                }
                if (status == 3) {
                    UiUtils.showToast("等待物业验证中");
                    return;
                }
                // The repair history screen is opened with type 1 in its extras.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(RepairHistoryActivity.class, bundle);
                break;
            case R.id.send_layout:
                if (status == 0 || status == 2) {
                    if (verifyDialog != null) {
                        verifyDialog.show2();
                    }
                    return;
                }
                if (status == 3) {
                    UiUtils.showToast("等待物业验证中");
                    return;
                }
                startActivity(MineReleaseActivity.class);
                break;
            case R.id.problem_layout:
                if (status == 0 || status == 2) {
                    if (verifyDialog != null) {
                        verifyDialog.show2();
                    }
                    return;
                }
                if (status == 3) {
                    UiUtils.showToast("等待物业验证中");
                    return;
                }
                startActivity(ProblemActivity.class);
                break;
            case R.id.property_layout:
                // Sets XPopup's global primary color before the popup is built, so the confirm
                // button uses the app's welcome_bg color.
                XPopup.setPrimaryColor(UiUtils.getColor(R.color.welcome_bg));
                new XPopup.Builder(getContext())
                        .setPopupCallback(new XPopupCallback() {
                            // Both popup callbacks only write log lines.
                            @Override
                            public void onShow() {
                                Log.e("tag", "onShow");
                            }

                            @Override
                            public void onDismiss() {
                                Log.e("tag", "onDismiss");
                            }
                        })
                        .asConfirm("物业服务中心电话", servicePhone, new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in and does not place the call, so no call permission is
                                        // requested.
                                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                        dialIntent.setData(Uri.parse("tel:" + servicePhone));
                                        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(dialIntent);

                                    }
                                },
                                null,
                                false)
                        .setConfirmText("拨打电话")
                        .show();
                break;
            // The quit_login row opens the settings screen rather than logging out directly.
            case R.id.quit_login:
                startActivity(SettingActivity.class);
                break;
            default:
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void takePhoto(boolean camera) {
        // requestEach emits one result per permission. Only the CAMERA emission starts the
        // capture, so the camera opens once that permission is granted, whatever happens to the
        // storage permissions.
        RxPermissions rxPermission = new RxPermissions(getActivity());
        rxPermission
                .requestEach(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .subscribe(permission -> {
                    if (permission.granted) {
                        //同意授权
                        if (permission.name.equals(Manifest.permission.CAMERA)) {
                            //拍照
                            File fileByFilePath = new File(photoPath);
                            Uri dataUri = null;
                            if (Build.VERSION.SDK_INT >= 24) {
                                dataUri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", fileByFilePath);
                            } else {
                                dataUri = Uri.fromFile(fileByFilePath);
                            }
                            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            captureIntent.addCategory(Intent.CATEGORY_DEFAULT);
                            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, dataUri);
                            // Request code 300 is the value the camera branch of onActivityResult
                            // checks.
                            startActivityForResult(captureIntent, 300);

                        }
                    } else {
                        // 拒绝授权
                        boolean rationale = permission.shouldShowRequestPermissionRationale;
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The album result is recognised by request code 200 together with result code 300, not
        // RESULT_OK. Only the first returned image is uploaded, which matches the select_image_num
        // of 1 sent to the album.
        if (requestCode == 200 && resultCode == 300) {
            //相册
            ArrayList<LocalMedia> images = data.getParcelableArrayListExtra("selectedImage");
            File file = new File(images.get(0).getFile());
            RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
            // The multipart field name "file" is what uploadAvatar sends, along with the file's
            // own name.
            imagePart = MultipartBody.Part.createFormData("file", file.getName(), body);
            mPresenter.uploadAvatar(imagePart);
        } else if (requestCode == 300 && resultCode == Activity.RESULT_OK && data == null) {
            //拍照
            File photo = new File(photoPath);
            try {
                // Copies the photo into the media store and asks the media scanner to index the
                // file; a FileNotFoundException here stops the method before any upload.
                MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                        photoPath,
                        "title",
                        "description");
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(photoPath))));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return;
            }
            try {
                // Compresses the captured photo before upload; if compression throws an
                // IOException, it is only logged and no upload happens.
                File compressed = new id.zelory.compressor.Compressor(getContext()).compressToFile(photo);
                File file = new File(compressed.getPath());
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
                imagePart = MultipartBody.Part.createFormData("file", file.getName(), body);
                mPresenter.uploadAvatar(imagePart);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Holds the part most recently built in onActivityResult; it is read only right after it is
     * created.
     */
    private MultipartBody.Part imagePart;

    /**
     * The status and custom phone are also stored through SpUtil under "status" and "customPhone",
     * so other screens can read them. The avatar is loaded from a fixed server base address
     * followed by the relative path from the response.
     */
    @Override
    public void showPersonalData(PersonalnfoBean.ListBean bean) {
        mNikeName.setText(bean.nickname);
        status = bean.status;
        servicePhone = bean.flatsPhone;
        SpUtil.putInt(getActivity(), "status", bean.status);
        SpUtil.putString(getActivity(), "customPhone", bean.customPhone);
        UiUtils.loadCircleAvatar(getContext(), mImage, "http://www.app-server.example/" + bean.avatar);
    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showTips(String tips) {

    }

    /**
     * Handles the buttons of both dialogs. The album button asks only for storage permissions, and
     * only the READ_EXTERNAL_STORAGE emission opens AlbumActivity with request code 200. The
     * avatar dialog is dismissed at once, without waiting for the permission result.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xiangce:
                RxPermissions rxPermission = new RxPermissions(getActivity());
                rxPermission
                        .requestEach(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                            if (permission.granted) {
                                // 同意授权
                                if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putParcelableArrayList("selectedImage", selectedImages);
                                    bundle.putInt("select_image_num", 1);
                                    bundle.putBoolean("isAddFilter", false);
                                    startActivityForResult(AlbumActivity.class, bundle, 200);
                                }
                            }
                        });
                photoDialog.dismiss();
                break;
            case R.id.quxiao:
                photoDialog.dismiss();
                break;
            case R.id.paizhao:
                // The avatar dialog is closed right after the permission request starts, while the
                // camera launch happens later in takePhoto's subscriber.
                takePhoto(false);
                photoDialog.dismiss();
                break;
            case R.id.confirm_txt_exit:
                if (verifyDialog != null) {
                    verifyDialog.dismiss();
                }
                break;
            // The confirm button of the unverified dialog sends the user to city selection.
            case R.id.confirm_txt_enter:
                if (verifyDialog != null) {
                    verifyDialog.dismiss();
                }
                startActivity(SelectCityActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * bean.list.url is a relative path: it is shown with the same base address as in
     * showPersonalData and then saved as the profile's "avatar" field. A progress dialog covers
     * the save request.
     */
    @Override
    public void showUploadResult(UpLoadBean bean) {
        UiUtils.loadCircleAvatar(getContext(), mImage, "http://www.app-server.example/" + bean.list.url);
        JSONObject params = new JSONObject();
        params.put("avatar", bean.list.url);
        mPresenter.savePersonalInfo(params);
        showProgressDialog();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showSaveResult(BaseBean bean) {

    }
}
