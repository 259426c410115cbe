/*
 * Runs the repair-request form: it loads the contact shown at the top, gathers a repair type, a
 * time or an address, a remark and up to four photos, and submits them through the presenter. The
 * `type` intent extra picks the variant: 1 (the default) asks for a time, and 2 hides the room and
 * time rows and asks for an address. Photos come from the camera or an album screen and are kept
 * in a grid list, a list of real images and a map of multipart bodies. All three must stay in step
 * with `mediaCount`. On submit, any photos are uploaded first, and `showUploadedImages` then joins
 * the returned URLs and calls `submitRepair`; with no photos, `submitRepair` runs directly.
 */
package com.example.link.yuejiajia.home.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.dialog.AllDialog;
import com.example.link.yuejiajia.util.FileUtils;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.home.adapter.HomeRepairImageAdapter;
import com.example.link.yuejiajia.home.bean.EditInfoBean;
import com.example.link.yuejiajia.home.bean.ImageUploadBean;
import com.example.link.yuejiajia.home.bean.LocalMedia;
import com.example.link.yuejiajia.home.contract.HomeRepairContract;
import com.example.link.yuejiajia.home.model.HomeRepairModel;
import com.example.link.yuejiajia.home.presenter.HomeRepairPresenter;
import com.example.link.yuejiajia.widget.SupportNestedScrollView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.jaaksi.pickerview.picker.TimePicker;

/**
 * Serves as the presenter's view, the click listener for the photo-source dialog, the listener for
 * scroll changes that fade the title, and the time picker's callback.
 */
public class HomeRepairActivity extends BaseActivity<HomeRepairPresenter, HomeRepairModel> implements AllDialog.ClickListener,
        HomeRepairContract.HomeRepairView, SupportNestedScrollView.OnScrollChangedListener, TimePicker.OnTimeSelectListener {


    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.record)
    TextView mRecord;
    @BindView(R.id.title_title)
    TextView title_title;
    @BindView(R.id.title_record)
    TextView title_record;
    @BindView(R.id.scrollview)
    SupportNestedScrollView scrollview;
    @BindView(R.id.name_phone)
    TextView mNamePhone;
    @BindView(R.id.edit)
    TextView mEdit;
    @BindView(R.id.t1)
    TextView roomLabel;
    @BindView(R.id.room)
    TextView mRoom;
    @BindView(R.id.repair_address)
    RelativeLayout repair_address;
    @BindView(R.id.address)
    EditText address;
    @BindView(R.id.t2)
    TextView addressLabel;
    @BindView(R.id.select_type)
    TextView mSelect_type;
    @BindView(R.id.repair_type)
    RelativeLayout mRepairType;
    @BindView(R.id.remake)
    EditText mRemake;
    @BindView(R.id.image_rv)
    RecyclerView mImageRv;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.repair_time)
    RelativeLayout mRepairTime;
    @BindView(R.id.confir)
    TextView confir;
    /**
     * Scroll distance in pixels, set from 20dp, at which the collapsed title starts fading in; it
     * fully appears at twice this distance.
     */
    private int titleScrollThreshold;
    private int titleTextSize;
    private ArrayList<Object> previewPaths;
    /**
     * Set from the intent in initPresenter, which initView must follow, because initView reads
     * this value to choose the layout variant.
     */
    private int repairType;
    private String cameraPath;
    /**
     * Items shown in the photo grid: the real images, then one empty LocalMedia placeholder that
     * acts as the add cell whenever fewer than four images are held.
     */
    private ArrayList<LocalMedia> mediaList;
    /**
     * The real images only, without the placeholder; a camera capture is appended here and the
     * grid is rebuilt from it.
     */
    private ArrayList<LocalMedia> selectedMediaList;
    private HomeRepairImageAdapter imageAdapter;
    private AllDialog.Builder typeDialog;
    /**
     * Grid position of the last tapped cell; the album branch of onClick removes the item at this
     * position, which is the empty add cell.
     */
    private int clickedPosition;
    private BasePopupView popupView;
    /**
     * Number of real images in the grid, from 0 to 4; comparing it with mediaList.size() tells
     * whether a trailing placeholder is present.
     */
    private int mediaCount;
    private AlbumPopWindow albumPopWindow;

    /**
     * Renders picker days beyond tomorrow as month, day and Chinese weekday name.
     */
    public static final SimpleDateFormat monthDayFormat = new SimpleDateFormat("MM月dd日  E", Locale.CHINA);
    /**
     * Used both to write the chosen time into the time field and to parse it back when the picker
     * reopens; this text is what submitRepair sends as repair_time.
     */
    public static final DateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private TimePicker timePicker;
    private int contactId;
    /**
     * Id from SelectTypeActivity; 0 means no type has been chosen yet, and the submit button
     * rejects that.
     */
    private int mainTypeId;
    private File cameraFile;
    /**
     * Multipart bodies to upload, keyed by a form name that embeds the file name; insertion order
     * is kept so it follows the grid order.
     */
    private LinkedHashMap<String, RequestBody> uploadParts;
    /**
     * The same keys as uploadParts in grid order, so a deletion by grid position can find which
     * map entry to drop.
     */
    private List<String> uploadNames = new ArrayList<>();
    /**
     * Comma-joined URLs of the uploaded images, sent as repair_images; it stays empty when nothing
     * has been uploaded.
     */
    private String imageUrls = "";

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        repairType = $getIntentExtra().getInt("type", 1);
        // Fires the contact query at once, so the header can be filled before the user interacts.
        requestRepairInfo();
    }

    /**
     * Queries the contact info for the current repair type and shows the progress dialog, which
     * stopLoading later dismisses; the Refresh event also calls this to reload the header.
     */
    private void requestRepairInfo() {
        JSONObject params = new JSONObject();
        params.put("type", repairType);
        mPresenter.queryContactInfo(params);
        showProgressDialog();
    }

    @Override
    protected void initView() {
        // The guard prevents a second registration for the same subscriber if initView runs again,
        // which EventBus would reject.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        scrollview.setScrollViewListener(this);
        titleScrollThreshold = BaseApplication.dpToPx(this, 20);
        titleTextSize = BaseApplication.dpToPx(this, 17);

        // Public repairs have no room or appointment time, so those rows are hidden and the
        // address input and label are shown instead.
        if (repairType == 2) {
            mRoom.setVisibility(View.GONE);
            roomLabel.setVisibility(View.GONE);
            mRepairTime.setVisibility(View.GONE);
            repair_address.setVisibility(View.VISIBLE);
            addressLabel.setVisibility(View.VISIBLE);
            mTitle.setText("公共维修");
            title_title.setText("公共维修");
        }
        mediaList = new ArrayList<>();
        selectedMediaList = new ArrayList<>();
        previewPaths = new ArrayList<>();
        uploadParts = new LinkedHashMap<>();
        // Starts the grid with one placeholder, which is the add cell.
        mediaList.add(new LocalMedia());
        mImageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new HomeRepairImageAdapter(mediaList);
        mImageRv.setAdapter(imageAdapter);

        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Removes the image at the given position from the grid, the real list and the
                // upload keys together; the removed key is then used to drop its body from
                // uploadParts, keeping all four structures in step.
                mediaList.remove(position);
                selectedMediaList.remove(position);
                uploadParts.remove(uploadNames.remove(position));
                mediaCount--;
                updateMediaNumbers();
                imageAdapter.notifyItemRemoved(position);
                // The placeholder is missing only when the grid was full; for example, deleting
                // one of four images leaves count 3 and size 3, so a placeholder is appended at
                // index 3. With two images plus a placeholder, a deletion leaves count 1 and size
                // 2, and nothing is added.
                if (mediaCount < 4 && mediaCount == mediaList.size()) {
                    mediaList.add(new LocalMedia());
                    imageAdapter.notifyItemInserted(mediaCount);
                }
            }
        });

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickedPosition = position;
                ImageView imageView = view.findViewById(R.id.img);
                LocalMedia media = mediaList.get(position);
                // A cell with neither a path nor a filter path is the placeholder, so tapping it
                // opens the camera-or-album dialog, and tapping any other cell opens the preview.
                if (TextUtils.isEmpty(media.getPath()) && TextUtils.isEmpty(media.getFilterPath())) {
                    int[] ids = new int[]{R.id.paizhao,
                            R.id.xiangce,
                            R.id.quxiao};
                    // The dialog is built once and then reused for later taps.
                    if (typeDialog == null) {
                        typeDialog = AllDialog.createBuilder(HomeRepairActivity.this, R.style.FullHeightDialog)
                                .setContentView(R.layout.d_tx)
                                .bindClickViews(ids)
                                .setCancelable(true)
                                .setClickListener(HomeRepairActivity.this)
                                .apply();
                    }
                    typeDialog.show2();
                } else {
                    // Collects the image files for the viewer and skips the trailing placeholder
                    // when one exists; for example, with two images plus a placeholder (count 2,
                    // size 3), only items 0 and 1 are added, so the viewer indices match grid
                    // positions.
                    previewPaths.clear();
                    for (int i = 0; i < mediaList.size(); i++) {
                        if (mediaCount < mediaList.size()) {
                            if (i != mediaList.size() - 1) {
                                previewPaths.add(mediaList.get(i).getFile());
                            }
                        } else {
                            previewPaths.add(mediaList.get(i).getFile());
                        }
                    }
                    new com.lxj.xpopup.XPopup.Builder(HomeRepairActivity.this)
                            .asImageViewer(imageView,  //当前点击的ImageView
                                    position,                                  //当前点击 第几张图片的位置
                                    previewPaths,      //数据源
                                    new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                            //切换图片时更新对应位置的源View
                                            popupView.updateSrcView(
                                                    (ImageView) adapter.getViewByPosition(mImageRv, position, R.id.img));
                                        }
                                    },

                                    new PopupImageLoader())                                     //加载器
                            .show();   //显示
                }
            }
        });
        initTimePicker();
    }

    @SuppressLint("CheckResult")
    private void openCamera(boolean isCamera) {
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA).subscribe(permission -> {
            if (permission.granted) {
                // requestEach emits once per permission, so acting only on the camera event
                // launches the camera a single time.
                if (permission.name.equals(Manifest.permission.CAMERA)) {
                    cameraPath = FileUtils.getImagePath(HomeRepairActivity.this);

                    File cameraFile = new File(cameraPath);
                    Uri uri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
                    } else {
                        uri = Uri.fromFile(cameraFile);
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                    startActivityForResult(intent, 300);
                }

            } else {
                boolean shouldShowRequestPermissionRationale = permission.shouldShowRequestPermissionRationale;

            }
        });
    }

    @Override
    public void onScrollChanged2(SupportNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y >= titleScrollThreshold) {
            // For example, with a threshold of 40 px, y = 60 gives (60 - 40) / 40 = 0.5, and from
            // y = 80 on the alpha stays at 1.
            float alpha = (float) (y - titleScrollThreshold) * 1.0f / titleScrollThreshold;
            if (alpha <= 1) {
                title_title.setAlpha(alpha);
                title_record.setAlpha(alpha);

            } else {
                title_title.setAlpha(1);
                title_record.setAlpha(1);
            }
        } else {
            title_title.setAlpha(0);
            title_record.setAlpha(0);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quxiao:
                typeDialog.dismiss();
                break;
            case R.id.xiangce:
                new com.tbruyelle.rxpermissions2.RxPermissions(this)
                        .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(permission -> {
                    if (permission.granted) {
                        // Acting only on the read-permission event opens the album once, even
                        // though two permissions are requested.
                        if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            // Removes the placeholder (the tapped add cell) so only real images
                            // are passed as the current selection; onResume or the album result
                            // puts a placeholder back.
                            mediaList.remove(clickedPosition);
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("selectedImage", mediaList);
                            bundle.putInt("select_image_num", 4);
                            bundle.putBoolean("isAddFilter", false);
                            $startActivityForResult(AlbumActivity.class, bundle, 200);
                        }
                    } else {
                        boolean shouldShowRequestPermissionRationale = permission.shouldShowRequestPermissionRationale;
                    }
                });
                // The dialog is dismissed right away, before the permission result arrives.
                typeDialog.dismiss();
                break;
            case R.id.paizhao:
                openCamera(false);
                typeDialog.dismiss();
                break;
        }
    }

    private void initTimePicker() {
        // Limits choices to the span from now to 10 days ahead (864,000,000 ms later) and steps
        // minutes by 30; the value 96 passed to the builder is used as it stands.
        timePicker = new TimePicker.Builder(this, 96, this).setContainsStarDate(true).setTimeMinuteOffset(30).setRangDate(System.currentTimeMillis(), System
                .currentTimeMillis() + (10 * 24 * 60 * 60 * 1000L))
                .setFormatter(new TimePicker.DefaultFormatter() {
                    @Override
                    public CharSequence format(TimePicker picker, int type, int value, long time) {
                        // Column type 32 shows relative day labels: offset 0 reads today, 1 reads
                        // tomorrow, and later days use monthDayFormat. Other columns keep the
                        // default text.
                        if (type == 32) {
                            CharSequence des;
                            int day = org.jaaksi.pickerview.util.DateUtil.getDayOffset(time, System.currentTimeMillis());
                            if (day == 0) {
                                des = "今天";
                            } else if (day == 1) {
                                des = "明天";
                            } else {
                                des = monthDayFormat.format(time);
                            }
                            return des;
                        }
                        return super.format(picker, type, value, time);
                    }
                }).create();
        timePicker.getPickerDialog().setCanceledOnTouchOutside(true);
        timePicker.getTopBar().getTitleView().setText("请选择时间");
    }

    /**
     * Renumbers the first mediaCount grid items from 1 in order, so the badges stay consecutive
     * after a deletion; the placeholder is never numbered.
     */
    private void updateMediaNumbers() {
        for (int i = 0; i < mediaCount; i++) {
            mediaList.get(i).setNum(i + 1);
        }
    }

    /**
     * Supplies the image viewer with Glide loading at the original size, and a file lookup for the
     * viewer's use.
     */
    class PopupImageLoader implements XPopupImageLoader {
        @Override
        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
            Glide.with(imageView)
                    .load(url)
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                    .into(imageView);
        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // Blocks on Glide's download until the file is cached; any failure is logged and
                // null is returned.
                return Glide.with(context).downloadOnly().load(uri).submit()
                        .get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the add cell after returning from another screen. An empty list gets one
        // placeholder, as does a list that holds exactly mediaCount real images when fewer than
        // four are held. Because onActivityResult runs before onResume, a result that already
        // appended a placeholder leaves size above count, and no second one is added.
        if (mediaList.size() == 0) {
            mediaList.add(new LocalMedia());
        } else if (mediaList.size() == mediaCount && mediaCount != 4) {
            mediaList.add(new LocalMedia());
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The album replaces the whole selection, and the upload parts are rebuilt from it.
        if (requestCode == 200 && resultCode == 300) {
            // The album returns the full new selection, so the previous upload parts and keys are
            // discarded before the new ones are built.
            List<LocalMedia> medias = data.getParcelableArrayListExtra("selectedImage");
            uploadParts.clear();
            uploadNames.clear();
            for (int i = 0; i < medias.size(); i++) {
                File file = new File(medias.get(i).getFile());
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The key carries the file[] field name plus the file name; two files with the
                // same name share one key, so uploadParts keeps only the later body while
                // uploadNames lists both.
                uploadParts.put("file[]\"; filename=\"" + file
                        .getName(), requestBody);
                uploadNames.add("file[]\"; filename=\"" + file
                        .getName());
            }
            mediaList.clear();
            selectedMediaList.clear();
            mediaList.addAll(medias);
            selectedMediaList.addAll(medias);
            // Below four images a placeholder is added and the count is the list length; at four
            // the grid has no add cell.
            if (medias.size() < 4) {
                mediaList.add(new LocalMedia());
                mediaCount = medias.size();
            } else {
                mediaCount = 4;
            }
            imageAdapter.notifyDataSetChanged();
        } else if (requestCode == 300) {
            // The camera was given an output file, so the photo is read from cameraPath; this
            // branch runs only when no result Intent came back.
            if (data == null) {
                File cameraFile = new File(cameraPath);
                //这里可能会保存起来，所以保存到相册，这样可以在相册中找到该图片
                try {
                    // Copies the capture into the system gallery; if the file is missing, the
                    // method returns without adding anything.
                    MediaStore.Images.Media.insertImage(getContentResolver(), cameraPath, "title", "description");
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                //插入广播告诉相册插入了图片，更新相册
                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new
                        File(cameraPath))));

                LocalMedia media = new LocalMedia();
                try {
                    // A compressed copy is what gets shown, previewed and uploaded, while path
                    // keeps the original capture location.
                    File file = new id.zelory.compressor.Compressor(mContext)
                            .compressToFile(cameraFile);
                    media.setFile(file.getPath());
                    media.setPath(cameraPath);
                    // The new image is numbered after the existing real images; for example, with
                    // two images held, it becomes number 3.
                    media.setNum(selectedMediaList.size() + 1);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Without a compressed copy the capture is not added to the form.
                    return;
                }
                selectedMediaList.add(media);
                File file = new File(media.getFile());
                RequestBody requestBody =
                        RequestBody.create(MediaType.parse("multipart/form-data"), file);
                uploadParts.put("file[]\"; filename=\"" + file
                        .getName(), requestBody);
                uploadNames.add("file[]\"; filename=\"" + file
                        .getName());
                // Rebuilds the grid from the real images and appends a placeholder while fewer
                // than four are held, the same rule the album branch uses.
                mediaList.clear();
                mediaList.addAll(selectedMediaList);
                if (mediaList.size() < 4) {
                    mediaList.add(new LocalMedia());
                    mediaCount = selectedMediaList.size();
                } else {
                    mediaCount = 4;
                }
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 255 && data != null) {
            // Result from SelectTypeActivity: its label fills the type field, and main_id becomes
            // the id that submit requires to be non-zero.
            String select_type = data.getStringExtra("select_type");
            mainTypeId = data.getIntExtra("main_id", 0);
            mSelect_type.setText(select_type);
        }
    }

    @OnClick({R.id.confir, R.id.edit, R.id.record, R.id.title_back, R.id.repair_type, R.id.repair_time, R.id.title_record})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.confir:
                // Validates in order: a type, then a time for type 1 or an address for type 2,
                // then a remark; the first missing item shows a toast and stops the submit.
                if (mainTypeId == 0) {
                    UiUtils.showToast("请选择维修类型");
                    return;
                }
                if (repairType == 1) {
                    if (UiUtils.isTextEmpty(time)) {
                        UiUtils.showToast("请选择维修时间");
                        return;
                    }
                } else {
                    if (UiUtils.isTextEmpty(address)) {
                        UiUtils.showToast("请填写维修地址");
                        return;
                    }
                }
                if (UiUtils.isTextEmpty(mRemake)) {
                    UiUtils.showToast("请填写备注信息");
                    return;
                }
                showProgressDialog();
                // With no photos, the repair is submitted at once with the current imageUrls.
                // Otherwise the files are uploaded first, and showUploadedImages continues the
                // submit.
                if (uploadParts.size() == 0) {
                    submitRepair();
                } else {
                    mPresenter.uploadCommonFiles(uploadParts);
                }
                break;
            case R.id.edit:
                bundle.putInt("type", repairType);
                $startActivity(EditInfoActivity.class, bundle, false);
                break;
            case R.id.record:
            case R.id.title_record:
                bundle.putInt("type", repairType);
                $startActivity(RepairHistoryActivity.class, bundle, false);
                break;
            case R.id.title_back:
                finish();
                break;
            case R.id.repair_type:
                bundle.putInt("type", repairType);
                $startActivityForResult(SelectTypeActivity.class, bundle, 255);
                break;
            case R.id.repair_time:
                // Preselects the time already in the field; if the field is empty or cannot be
                // parsed, the picker starts at now.
                try {
                    Date date = dateTimeFormat.parse(time.getText().toString());
                    timePicker.setSelectedDate(date.getTime());
                } catch (ParseException e) {
                    timePicker.setSelectedDate(System.currentTimeMillis()); //show 之前设置选中值
                    e.printStackTrace();
                }
                timePicker.show();
                break;
        }
    }

    /**
     * Builds the repair payload from the form. repair_time is sent for type 1 and repair_address
     * for type 2, matching the fields that submit validated.
     */
    private void submitRepair() {
        JSONObject params = new JSONObject();
        params.put("type", repairType);
        params.put("main_id", mainTypeId);
        params.put("contact_id", contactId);
        params.put("remark", mRemake.getText().toString());
        params.put("repair_images", imageUrls);
        if (repairType == 1) {
            params.put("repair_time", time.getText().toString());
        } else {
            params.put("repair_address", address.getText().toString());
        }
        mPresenter.addRepair(params);
    }

    @Override
    public void showUploadedImages(ImageUploadBean.ListBean data) {
        if (data.imgurl.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < data.imgurl.size(); i++) {
                if (data.imgurl.size() - 1 == i) {
                    builder.append(data.imgurl.get(i));
                } else {
                    builder.append(data.imgurl.get(i)).append(",");
                }
            }
            imageUrls = builder.toString();
        } else {
            imageUrls = "";
        }
        submitRepair();
    }

    @Override
    public void showEditInfo(EditInfoBean.ListBean data) {
        // The header shows name and phone only when both are present; the room is updated only
        // when an address is present.
        if (!TextUtils.isEmpty(data.contact_name) && !TextUtils.isEmpty(data.contact_phone)) {
            mNamePhone.setText(data.contact_name + "  " + data.contact_phone);
        }
        if (!TextUtils.isEmpty(data.address)) {
            mRoom.setText(data.address);
        }
        // The contact id is stored even when the texts are empty, and submitRepair sends it as
        // contact_id.
        contactId = data.id;
    }

    @Override
    public void showAddRepairResult(BaseBean baseData) {
        UiUtils.showToast(baseData.msg);
        Bundle bundle = new Bundle();
        bundle.putInt("type", repairType);
        $startActivity(RepairHistoryActivity.class, bundle, true);
    }

    @Override
    public void showBaseResult(BaseBean baseData) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repair;
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {
        // Closes the progress dialog opened by requestRepairInfo or by the submit button.
        dismissProgressDialog();
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void onTimeSelect(TimePicker picker, Date date) {
        time.setText(dateTimeFormat.format(date));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView, so the destroyed activity receives no more
        // events.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMessage(Refresh refresh) {
        if (refresh.eventCode == 2) {
            requestRepairInfo();
        }
    }
}
