/*
 * Builds the form for posting a neighborhood share (type 0) or a second-hand item (type 1), chosen
 * by the "type" intent extra. Up to six photos come from the camera or an album screen. mediaList
 * feeds a four-column grid with the photos plus a trailing empty LocalMedia that serves as the add
 * tile. selectedMedia, uploadParts and uploadNames hold the same photos at matching positions.
 * Submitting validates the text, uploads photo parts through the presenter when there are any,
 * then onUploaded joins the returned URLs and calls submitNeighbor; onAdded posts a Refresh event
 * and closes the screen.
 */
package com.example.link.yuejiajia.neighbor.activity;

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
import com.example.link.yuejiajia.util.PhoneUtils;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.home.activity.AlbumActivity;
import com.example.link.yuejiajia.home.activity.AlbumPopWindow;
import com.example.link.yuejiajia.home.adapter.HomeRepairImageAdapter;
import com.example.link.yuejiajia.home.bean.ImageUploadBean;
import com.example.link.yuejiajia.home.bean.LocalMedia;
import com.example.link.yuejiajia.neighbor.contract.NeighborShareContract;
import com.example.link.yuejiajia.neighbor.model.NeighborShareModel;
import com.example.link.yuejiajia.neighbor.presenter.NeighborSharePresenter;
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 发分享 & 发闲置
 */

public class NeighborShareActivity extends BaseActivity<NeighborSharePresenter,NeighborShareModel>
        implements AllDialog.ClickListener,NeighborShareContract.NeighborShareView,
        SupportNestedScrollView.OnScrollChangedListener{

    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.title_record)
    TextView mTitleRecord;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.record)
    TextView mRecord;
    @BindView(R.id.xianzhi_title)
    EditText mXianzhiTitle;
    @BindView(R.id.price)
    EditText mPrice;
    @BindView(R.id.phone)
    EditText mPhone;
    @BindView(R.id.praise_icon)
    ImageView mPraiseIcon;
    @BindView(R.id.praise_layout)
    LinearLayout mPraiseLayout;
    @BindView(R.id.remake)
    EditText mRemake;
    @BindView(R.id.image_rv)
    RecyclerView mImageRv;
    @BindView(R.id.scrollview)
    SupportNestedScrollView mScrollview;


    private int type;                                           //0：分享；1：二手闲置
    private int praiseState;                                    //点赞状态：0 未点赞  1已点赞
    private int scrollThreshold;                                //透明度变换临界值
    private AllDialog.Builder pickDialog;                       //选择照片弹框
    private int clickedPosition;                                //点击的图片位置
    /**
     * Grid data: the chosen photos followed, while fewer than six are chosen, by one empty
     * LocalMedia that the grid shows as the add tile.
     */
    private ArrayList<LocalMedia> mediaList;
    /**
     * Only the chosen photos, in the same order as the first imageCount entries of mediaList, so
     * one grid position indexes both.
     */
    private ArrayList<LocalMedia> selectedMedia;
    private ArrayList<Object> previewFiles;                     //预览的图片
    private HomeRepairImageAdapter imageAdapter;                //添加图片的adapter
    private AlbumPopWindow albumPopWindow;
    /**
     * Number of real photos, 0 to 6; mediaList.size() is imageCount + 1 below six and exactly 6 at
     * six, and several branches compare the two to tell whether the add tile is present.
     */
    private int imageCount;                                     //选择图的数量
    /**
     * Insertion-ordered so parts go out in the order the photos were picked; its keys are the
     * entries of uploadNames.
     */
    private LinkedHashMap<String, RequestBody> uploadParts;              //图片的请求体集合
    /**
     * Kept index-aligned with selectedMedia so a grid position can find the key to remove from
     * uploadParts.
     */
    private List<String> uploadNames = new ArrayList<>();       //上传图片的数组名集合
    private String cameraPath;                                  //相机拍摄图片文件路径
    private BasePopupView popupView;                            //预览弹框父类
    /**
     * Stays empty when nothing was uploaded; submitNeighbor sends it as neighbor_images either
     * way.
     */
    private String imageUrls = "";                              //上传后图片URL数据


    @Override
    public void initPresenter() {
        // Wires the presenter to this view and model, then reads the post kind; any value other
        // than 0 takes the second-hand branch.
        mPresenter.setVM(this,mModel);
        type = $getIntentExtra().getInt("type");
        if (type == 0){                                                 //分享文章
            mTitle.setText("发分享");
            mTitleTitle.setText("发分享");
            // Share posts carry no item title, phone or price, so those inputs are hidden and the
            // praise toggle is shown instead.
            mXianzhiTitle.setVisibility(View.GONE);
            mPhone.setVisibility(View.GONE);
            mPrice.setVisibility(View.GONE);
            mPraiseLayout.setVisibility(View.VISIBLE);
        }else{                                                         //分享闲置
            mTitle.setText("发闲置");
            mTitleTitle.setText("发闲置");
        }
    }

    @Override
    protected void initView() {
        // 20 dp in pixels; onScrollChanged2 keeps the title bar text invisible below this scroll
        // offset and fully opaque from twice it.
        scrollThreshold = BaseApplication.dpToPx(this,20);
        mScrollview.setScrollViewListener(this);
        mediaList = new ArrayList<>();
        selectedMedia = new ArrayList<>();
        previewFiles = new ArrayList<>();
        uploadParts = new LinkedHashMap<>();
        praiseState = 0;
        // Seeds the grid with only the add tile, matching imageCount 0.
        mediaList.add(new LocalMedia());
        mImageRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new HomeRepairImageAdapter(mediaList);
        mImageRv.setAdapter(imageAdapter);
        // A child click removes the photo at that position; the same index is used for mediaList,
        // selectedMedia and uploadNames, and uploadParts is trimmed by the key found at that
        // index, so all four stay aligned.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mediaList.remove(position);
                selectedMedia.remove(position);
                uploadParts.remove(uploadNames.get(position));
                uploadNames.remove(position);
                // Decremented before renumberMedia so only the remaining real photos get numbers.
                imageCount--;
                renumberMedia();                                                           //重新为第几张照片赋值
                imageAdapter.notifyItemRemoved(position);
                // imageCount equal to the list size means no add tile is left, which happens only
                // when the list was full; e.g. deleting one of six leaves imageCount 5 and size 5,
                // so the tile is appended at index 5.
                if (imageCount < 6 && imageCount == mediaList.size()){
                    mediaList.add(new LocalMedia());
                    imageAdapter.notifyItemInserted(imageCount);
                }

            }
        });
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Remembered so the album branch of onClick can drop this entry, the add tile,
                // before passing the list on.
                clickedPosition = position;
                ImageView imageView = view.findViewById(R.id.img);
                LocalMedia media = mediaList.get(position);
                // The add tile is the only entry with neither a path nor a filter path.
                if (TextUtils.isEmpty(media.getPath()) && TextUtils.isEmpty(media.getFilterPath())) {        //点击的选择图片的图标
                    int[] listeners = new int[]{R.id.paizhao, R.id.xiangce, R.id.quxiao};
                    // The picker dialog is built once and reused; its three buttons report to
                    // onClick in this activity.
                    if (pickDialog == null){
                        pickDialog = AllDialog.createBuilder(NeighborShareActivity.this, R.style.FullHeightDialog)
                                .setContentView(R.layout.d_tx)
                                .bindClickViews(listeners)
                                .setCancelable(true)
                                .setClickListener(NeighborShareActivity.this)
                                .apply();
                    }
                    pickDialog.show2();

                }else{                                                                                     //点击的查看大图
                    // Rebuilt on each open so deletions show; when imageCount is below the list
                    // size the last entry is the add tile and is skipped, e.g. three photos plus
                    // the tile give size 4 and a preview of three files.
                    previewFiles.clear();
                    for(int i = 0;i < mediaList.size(); i++){
                        if (imageCount < mediaList.size()){
                            if (i != mediaList.size() - 1){
                                previewFiles.add(mediaList.get(i).getFile());
                            }
                        }else{
                            previewFiles.add(mediaList.get(i).getFile());
                        }
                    }
                    // Opens the viewer at the tapped position; the listener hands back the grid
                    // ImageView for each page so the viewer animates to the matching tile, and
                    // GlideImageLoader loads each entry.
                    new com.lxj.xpopup.XPopup.Builder(NeighborShareActivity.this)
                            .asImageViewer(imageView,position,previewFiles,
                                    new OnSrcViewUpdateListener() {
                                        @Override
                                        public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                            // 1. 如果图片已经被加载，这里可以拿到这个ImageView，用于显示动画
                                            ImageView imageView = (ImageView) adapter.getViewByPosition(mImageRv,position,R.id.img);
                                            // 2. 设置给弹窗，作用同上 1
                                            popupView.updateSrcView(imageView);
                                        }
                                    }, new GlideImageLoader()).show();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighborshare;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores the add tile when returning without a new selection, such as after the album
        // branch removed it and the user backed out: a size equal to imageCount below six means it
        // is missing.
        if (mediaList.size() == 0){
            mediaList.add(new LocalMedia());
        }else if(mediaList.size() == imageCount && imageCount != 6){
            mediaList.add(new LocalMedia());
        }
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 200 is the album request and 300 the camera request, as launched from onClick and
        // requestCamera.
        if (requestCode == 200) {

            // The returned list replaces the whole selection, so upload parts, names and both
            // media lists are rebuilt from it rather than appended to.
            if (resultCode == 300) {
                ArrayList<LocalMedia> selectList = data.getParcelableArrayListExtra("selectedImage");
                uploadParts.clear();
                uploadNames.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    File file = new File(selectList.get(i).getFile());
                    RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                    // Each key joins the field name file[] with a filename clause built from the
                    // file's name; files sharing a name yield one key, and uploadParts keeps only
                    // the last body for it.
                    uploadParts.put("file[]\"; filename=\"" + file.getName(), body);
                    uploadNames.add("file[]\"; filename=\"" + file.getName());
                }
                mediaList.clear();
                selectedMedia.clear();
                mediaList.addAll(selectList);
                selectedMedia.addAll(selectList);
                // Below six the add tile returns; at six it is left out, e.g. four photos give
                // imageCount 4 and five grid entries.
                if (selectList.size() < 6){
                    mediaList.add(new LocalMedia());
                    imageCount = selectList.size();
                }else{
                    imageCount = 6;
                }
                imageAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 300) {
            // Handled only when no result intent comes back; the photo is read from cameraPath,
            // where EXTRA_OUTPUT told the camera to write it.
            if (data == null){
                File cameraFile = new File(cameraPath);
                try {
                    // Adds the shot to the system gallery and asks the media scanner to index the
                    // file; if the file is missing the shot is dropped without touching the form.
                    MediaStore.Images.Media.insertImage(getContentResolver(), cameraPath, "title", "description");
                    sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(cameraPath))));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                    return;
                }
                LocalMedia media = new LocalMedia();
                try {
                    // The compressed copy is what gets uploaded, while path keeps the original
                    // camera file; the number continues after the photos already chosen, e.g. two
                    // chosen give num 3.
                    media.setFile(new id.zelory.compressor.Compressor(mContext).compressToFile(cameraFile).getPath());
                    media.setPath(cameraPath);
                    media.setNum(selectedMedia.size() + 1);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Without a compressed copy the shot is not added to the form.
                    return;
                }
                File file = new File(media.getFile());
                RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                uploadParts.put("file[]\"; filename=\"" + file.getName(), body);
                uploadNames.add("file[]\"; filename=\"" + file.getName());
                // Appended so earlier photos stay; mediaList is then rebuilt from selectedMedia to
                // put the add tile back at the end.
                selectedMedia.add(media);
                mediaList.clear();
                mediaList.addAll(selectedMedia);
                if (mediaList.size() < 6){
                    mediaList.add(new LocalMedia());
                    imageCount = selectedMedia.size();
                }else{
                    imageCount = 6;
                }
                imageAdapter.notifyDataSetChanged();
            }

        }
    }


    @Override
    public void showLoading(String title) {
    }

    /**
     * Pairs with showProgressDialog, which runs before uploading or submitting.
     */
    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }

    @Override
    public void showTips(String msg) {

    }

    /**
     * 上传回调出地址，请求发布文章接口
     */
    @Override
    public void onUploaded(ImageUploadBean.ListBean listBean) {
        // Joins the returned URLs with commas and no trailing separator, e.g. a, b, c become
        // "a,b,c"; an empty list gives an empty string. submitNeighbor runs in both cases.
        if (listBean.imgurl.size() != 0){
            StringBuilder builder = new StringBuilder();
            for(int i = 0; i < listBean.imgurl.size(); i++ ){
                if (listBean.imgurl.size() - 1 == i){
                    builder.append(listBean.imgurl.get(i));
                }else{
                    builder.append(listBean.imgurl.get(i) + ",");
                }
            }
            imageUrls = builder.toString();
        }else{
            imageUrls = "";
        }
        submitNeighbor();
    }

    /**
     * 邻里圈发布成功后回调
     */
    @Override
    public void onAdded(BaseBean baseBean) {
        UiUtils.showToast(baseBean.msg);
        // Posts a Refresh carrying 3 on the default EventBus for subscribers, then closes the
        // screen.
        EventBus.getDefault().post(new Refresh(3));
        finish();
    }

    /**
     * Receives the picker dialog's three buttons, bound in the grid item click handler.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.paizhao:                          //拍照
                requestCamera(false);
                pickDialog.dismiss();
                break;
            case R.id.xiangce:                          //相册
                // requestEach reports each permission separately, so the album opens only on the
                // READ_EXTERNAL_STORAGE grant and not again for the write grant.
                new com.tbruyelle.rxpermissions2.RxPermissions(this).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(permission -> {
                    if (permission.granted) {
                        // 用户已经同意该权限
                        if (permission.name.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                            // Removes the tapped add tile so the album gets only real photos as
                            // its starting selection; onResume adds the tile back if nothing is
                            // returned.
                            mediaList.remove(clickedPosition);
                            // Cap passed to the album, matching the six-photo limit used
                            // throughout.
                            int selectedNumber = 6;
                            Bundle bundle = new Bundle();
                            bundle.putParcelableArrayList("selectedImage", mediaList);
                            bundle.putInt("select_image_num", selectedNumber);
                            bundle.putBoolean("isAddFilter", false);
                            $startActivityForResult(AlbumActivity.class, bundle, 200);
                        }
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，并且选中『不再询问』
                    } else {
                        // 用户拒绝了该权限，没有选中『不再询问』
                    }
                });
                // Dismissed at once; the permission result arrives later through the subscription.
                pickDialog.dismiss();
                break;
            case R.id.quxiao:
                pickDialog.dismiss();                     //取消
                break;
        }


    }

    /**
     * 拍照调起相机返回的图片需要手动设置路径
     */
    @SuppressLint("CheckResult")
    private void requestCamera(final boolean fromAlbum) {
        // 先请求权限
        new com.tbruyelle.rxpermissions2.RxPermissions(this).requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(permission -> {
            // As with the album, the camera launches only on the CAMERA grant event.
            if (permission.granted) {
                // 用户已经同意该权限
                if (permission.name.equals(Manifest.permission.CAMERA)) {
                    // Stored in a field because onActivityResult reads the shot back from this
                    // path when the camera returns.
                    cameraPath = FileUtils.createImagePath(NeighborShareActivity.this);
                    File file = new File(cameraPath);
                    Uri imageUri;
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(NeighborShareActivity.this,
                                getPackageName() + ".provider", file) ;
                    } else {
                        imageUri = Uri.fromFile(file);
                    }
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  //跳转到 ACTION_IMAGE_CAPTURE
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);           //系统常量， 启动相机的关键
                    // Request code 300 routes the result to the camera branch of onActivityResult.
                    startActivityForResult(intent, 300);          //启动照相
                }
            } else if (permission.shouldShowRequestPermissionRationale) {
                // 用户拒绝了该权限，并且选中『不再询问』
            } else {
                // 用户拒绝了该权限，没有选中『不再询问』
            }
        });
    }

    /**
     * 重新为第几张照片赋值
     */
    private void renumberMedia() {
        // Numbers the first imageCount entries 1 to n, which skips the trailing add tile; e.g.
        // after deleting the second of three photos the remaining two become 1 and 2.
        for (int i = 0; i < imageCount; i++) {
            LocalMedia media = mediaList.get(i);
            media.setNum(i + 1);
        }
    }

    /**
     * 用 Glide 作为预览大图的图片加载器
     */
    class GlideImageLoader implements XPopupImageLoader {
        /**
         * @param position    位置
         * @param uri         uri
         * @param imageView   预览视图
         */
        @Override
        public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
            // SIZE_ORIGINAL loads the full-resolution image instead of one scaled to the view.
            Glide.with(imageView).load(uri).apply(new RequestOptions().override(Target.SIZE_ORIGINAL)).into(imageView);
        }

        /**
         * 用 Glide 下载图片文件
         * @param context   context
         * @param uri       uri
         */
        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                // Blocks until the download finishes and returns the cached file; any failure
                // yields null.
                return Glide.with(context).downloadOnly().load(uri).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

    }


    @OnClick({R.id.title_back, R.id.record, R.id.praise_layout,R.id.title_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.record:
                // Second-hand posts need a title, a price and a phone that passes
                // PhoneUtils.isPhoneNumber; both kinds need a description.
                if (type == 1) {                                        //输入的是闲置信息
                    if (UiUtils.isTextEmpty(mXianzhiTitle)) {
                        UiUtils.showToast("请填写物品标题");
                        return;
                    }
                    if (UiUtils.isTextEmpty(mPrice)) {
                        UiUtils.showToast("请填写意向金额");
                        return;
                    }
                    if (UiUtils.isTextEmpty(mPhone)) {
                        UiUtils.showToast("请输入手机号");
                        return;
                    }
                    if (!PhoneUtils.isPhoneNumber(mPhone.getText().toString().trim())) {
                        UiUtils.showToast("手机号码有误");
                        return;
                    }
                }
                if (UiUtils.isTextEmpty(mRemake)) {
                    UiUtils.showToast("请填写描述信息");
                    return;
                }
                // With no photos the post is submitted directly; otherwise submission waits for
                // onUploaded, which receives the image URLs.
                showProgressDialog();
                if (uploadParts.size() == 0){
                    submitNeighbor();
                }else{
                    mPresenter.uploadImages(uploadParts);
                }
                break;

            case R.id.praise_layout:                    //点赞
                // Flips between 0 and 1 and swaps the icon; the value is sent as is_praise for
                // share posts.
                if (praiseState == 0){
                    praiseState = 1;
                    mPraiseIcon.setImageResource(R.mipmap.select_icon);
                }else{
                    praiseState = 0;
                    mPraiseIcon.setImageResource(R.drawable.over_send);
                }
                break;

            case R.id.title_record:
                    // The title-bar button repeats the bottom button's checks, except the phone
                    // format test, then takes the same upload-or-submit path.
                    if (type == 1) {                                        //输入的是闲置信息
                        if (UiUtils.isTextEmpty(mXianzhiTitle)) {
                            UiUtils.showToast("请填写物品标题");
                            return;
                        }
                        if (UiUtils.isTextEmpty(mPrice)) {
                            UiUtils.showToast("请填写意向金额");
                            return;
                        }
                        if (UiUtils.isTextEmpty(mPhone)) {
                            UiUtils.showToast("请填写联系方式");
                            return;
                        }
                    }

                    if (UiUtils.isTextEmpty(mRemake)) {
                        UiUtils.showToast("请填写描述信息");
                        return;
                    }
                    showProgressDialog();
                    if (uploadParts.size() == 0){
                        submitNeighbor();
                    }else{
                        mPresenter.uploadImages(uploadParts);
                    }
                break;
        }
    }

    /**
     * 发布邻里圈信息
     */
    private void submitNeighbor() {
        JSONObject params = new JSONObject();
        // type decides the extra fields: item title, price and phone for second-hand posts, the
        // praise flag otherwise.
        params.put("type",type);
        if (type == 1){                                                    //上传闲置信息
            params.put("neighbor_title",mXianzhiTitle.getText().toString().trim());        //标题
            params.put("neighbor_price",mPrice.getText().toString().trim());              //意向金额
            params.put("contact_number",mPhone.getText().toString().trim());              //联系方式
        }else{
            params.put("is_praise",praiseState);                              //点赞状态
        }
        params.put("neighbor_content",mRemake.getText().toString().trim());            //描述信息
        // Comma-separated URLs from onUploaded, or empty when no photo was uploaded.
        params.put("neighbor_images",imageUrls);                                      //图片信息
        mPresenter.addNeighbor(params);

    }

    @Override
    public void onScrollChanged2(SupportNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Alpha rises linearly from 0 at the threshold to 1 at twice it; e.g. with a 60-pixel
        // threshold, y 90 gives 0.5 and y 150 is clamped to 1.
        if (y >= scrollThreshold){
            float alpha = (y - scrollThreshold) * 1.0f / scrollThreshold;
            if(alpha <= 1.0f) {
                mTitleTitle.setAlpha(alpha);
                mTitleRecord.setAlpha(alpha);
            }else{
                mTitleTitle.setAlpha(1);
                mTitleRecord.setAlpha(1);
            }
        }else{
            // Near the top of the scroll the title bar text stays hidden.
            mTitleTitle.setAlpha(0);
            mTitleRecord.setAlpha(0);
        }
    }
}
