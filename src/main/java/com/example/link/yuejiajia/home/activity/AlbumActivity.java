/*
 * Shows the device's non-GIF images in a three-column grid, lets the user pick up to a limit, and
 * returns the picks compressed. initView reads the preselected images and the limit from the
 * intent, then starts a loader. onLoadFinished turns the loader's cursor into LocalMedia items
 * grouped into folders, with an all-images folder first, and onFoldersLoaded shows that first
 * folder. checkedImages is the shared selection: each item's num is its 1-based position in that
 * list, kept in step by onItemChildClick and updateSelectedNumbers. The title opens a folder popup
 * that swaps the shown list, and the next button compresses each pick and finishes with the list
 * as the result.
 */
package com.example.link.yuejiajia.home.activity;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.util.GridSpacingItemDecoration;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.adapter.AlbumAdapter;
import com.example.link.yuejiajia.home.bean.LocalMedia;
import com.example.link.yuejiajia.home.bean.LocalMediaFolder;
import com.example.link.yuejiajia.widget.FolderPopupWindow;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class AlbumActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, FolderPopupWindow.OnFolderSelectedListener {
    private static final String durationColumn = "duration";
    /**
     * Query filter used by onCreateLoader. The ? is bound to the media type, rows whose size is
     * zero or missing are dropped, and GIFs are excluded.
     */
    private static final String mediaTypeNotGifSelectionWithSize = "media_type=? AND _size>0 AND mime_type!='image/gif'";
    private static final String mediaTypeSelection = "media_type=? AND _size>0";
    private static final String mediaTypeNotGifSelection = "!='image/gif'";
    /**
     * 图片数据库的路径
     */
    private static final Uri externalContentUri = MediaStore.Files.getContentUri("external");

    /**
     * 图片数据库项
     */
    private static final String[] projection = {
            MediaStore.Files.FileColumns._ID,
            MediaStore.MediaColumns.DATA,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            durationColumn
    };
    /**
     * Rows arrive in ascending _ID order, so each folder's images and the all-images list keep
     * that order, and the all-images cover is the row with the lowest id.
     */
    private static final String sortOrder = MediaStore.Files.FileColumns._ID + " ASC";
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.container_title)
    RelativeLayout mTitle;
    private AlbumAdapter adapter;
    /**
     * The list received from the intent. It is only used to seed checkedImages.
     */
    private ArrayList<LocalMedia> selectedImages;
    private FolderPopupWindow folderPopWindow;
    private List<LocalMediaFolder> folders = new ArrayList<>();
    /**
     * The images the grid shows. It is handed to the adapter in onFoldersLoaded, and
     * onFolderSelected later refills it in place and only calls notifyDataSetChanged.
     */
    private List<LocalMedia> displayedImages = new ArrayList<>();
    /**
     * The current selection in tap order. An image's num equals its index here plus one, and
     * onItemChildClick relies on that to remove it.
     */
    private ArrayList<LocalMedia> checkedImages = new ArrayList<>();
    /**
     * Upper bound on checkedImages, taken from the select_image_num extra. A missing extra gives
     * 0, which blocks every new pick.
     */
    private int maxSelectNum;
    private boolean addFilter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    protected void initView() {
        // The selectedImage extra must be present, because its list is added to checkedImages
        // straight away.
        Bundle bundle = $getIntentExtra();
        selectedImages = bundle.getParcelableArrayList("selectedImage");
        maxSelectNum = bundle.getInt("select_image_num");
        addFilter = bundle.getBoolean("isAddFilter");
        checkedImages.addAll(selectedImages);
        // Three columns; the spacing decoration is given the same column count.
        mRv.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new AlbumAdapter(null);
        mRv.setAdapter(adapter);
        adapter.setMaxSelection(maxSelectNum);
        mRv.addItemDecoration(new GridSpacingItemDecoration(3, 9, false));
        // The adapter starts with null data and stays empty until onFoldersLoaded gives it the
        // loaded list.
        loadImages();
        adapter.setOnItemChildClickListener(this);
    }


    @Override
    public void initPresenter() {

    }

    private void loadImages() {
        // Create a cursor to query images
        getSupportLoaderManager().initLoader(1, null, new LoaderManager.LoaderCallbacks<Cursor>() {
            @NonNull
            @Override
            public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {

                // The single argument 1 is the media_type value MediaStore uses for images, so
                // only images are returned.
                String selection = mediaTypeNotGifSelectionWithSize;
                String type=String.valueOf(1);

                return new CursorLoader(
                        AlbumActivity.this,
                        externalContentUri,
                        projection,
                        selection,
                        new String[]{type},
                        sortOrder
                );

            }

            @Override
            public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
                try {
                    // imageFolders gathers one entry per parent directory. allImagesFolder
                    // collects every row and is placed at the front once sorting is done.
                    List<LocalMediaFolder> imageFolders = new ArrayList<LocalMediaFolder>();
                    LocalMediaFolder allImagesFolder = new LocalMediaFolder();
                    List<LocalMedia> allImages = new ArrayList<LocalMedia>();
                    // A null cursor leaves the screen untouched: onFoldersLoaded is not called and
                    // the adapter gets no data.
                    if (data != null) {

                        if (data.getCount() > 0) {

                            // 遍历
                            data.moveToFirst();
                            do {
                                // 获取图片的路径
                                String path = data.getString(data.getColumnIndexOrThrow(projection[1]));
                                // Columns are fetched by their position in projection (1 path, 2
                                // MIME type, 3 width, 4 height, 5 duration), so reordering that
                                // array changes what each value holds.
                                String mimeType = data.getString(data.getColumnIndexOrThrow(projection[2]));
                                int width = data.getInt(data.getColumnIndexOrThrow(projection[3]));
                                int height = data.getInt(data.getColumnIndexOrThrow(projection[4]));
                                int duration = data.getInt(data.getColumnIndexOrThrow(projection[5]));

                                LocalMedia image = new LocalMedia(path, duration, 1, mimeType, width, height);
                                // Restores the check mark and number of the checked images (at
                                // first those passed in), matching them by path, and puts the
                                // shown image in the checked one's place, so both share one number.
                                for (LocalMedia media : new ArrayList<>(checkedImages)) {
                                    if (media.getPath().equals(image.getPath())) {
                                        image.setNum(media.getNum());
                                        image.setChecked(true);
                                        // The loop walks a copy, so this set only changes the live
                                        // list. Afterwards checkedImages holds the same object the
                                        // grid shows, so unchecking it in onItemChildClick works
                                        // on the selection directly.
                                        checkedImages.set(checkedImages.indexOf(media), image);
                                    }
                                }
                                // Get the folder of the image
                                LocalMediaFolder imageFolder = findOrCreateFolder(path, imageFolders);
                                imageFolder.getImages().add(image);
                                // Counts are kept by hand beside the lists, and sortFolders orders
                                // folders by these counters rather than by list size.
                                imageFolder.setImageNum(imageFolder.getImageNum() + 1);
                                allImages.add(image);
                                allImagesFolder.setImageNum(allImagesFolder.getImageNum() + 1);
                            } while (data.moveToNext());

                            // Always true here, since the cursor had rows. Sorting before the
                            // all-images folder is inserted keeps that folder at index 0 whatever
                            // its count.
                            if (allImages.size() > 0) {
                                sortFolders(imageFolders);

                                imageFolders.add(0, allImagesFolder);

                                allImagesFolder.setFirstImagePath(allImages.get(0).getPath());
                            }
                            allImagesFolder.setImages(allImages);

                            // When the cursor is empty the list handed over is empty too, and
                            // onFoldersLoaded then only updates the adapter.
                            onFoldersLoaded(imageFolders);
                        } else {
                            // 如果没有图片
                            onFoldersLoaded(imageFolders);
                        }
                    }
                } catch (Exception e) {
                    // Any failure while reading rows is printed and dropped, so the grid stays as
                    // it was.
                    e.printStackTrace();
                }

            }

            @Override
            public void onLoaderReset(@NonNull Loader<Cursor> loader) {

            }
        });
    }

    /**
     * Appends the folders for the popup and marks the first one as checked; when rows were found,
     * that is the all-images folder.
     */
    public void onFoldersLoaded(List<LocalMediaFolder> data) {
        if (data.size() > 0) {
            folders.addAll(data);
            LocalMediaFolder folder = data.get(0);
            folder.setChecked(true);
            List<LocalMedia> images = folder.getImages();
            // 如果查询出来的大于或等于当前adapter集合的数据则取更新，否则不处理
            if (images.size() >= displayedImages.size()) {
                // This appends rather than replaces. On the first delivery displayedImages is
                // empty, so the whole first folder is shown.
                displayedImages.addAll(images);
            }
        }
        if (adapter != null) {
            // The checkedCount is driven by the selection count, both before and after the data is set.
            adapter.setCheckedCount(checkedImages.size());
            adapter.setNewData(displayedImages);
        }
    }

    /**
     * A folder is matched by its parent directory's name, not its full path. A new folder takes
     * its path and cover image from the first file seen in it.
     */
    private LocalMediaFolder findOrCreateFolder(String path, List<LocalMediaFolder> folders) {
        File imageFile = new File(path);
        File folderFile = imageFile.getParentFile();

        for (LocalMediaFolder folder : folders) {
            if (folder.getName().equals(folderFile.getName())) {
                return folder;
            }
        }
        LocalMediaFolder newFolder = new LocalMediaFolder();
        newFolder.setName(folderFile.getName());
        newFolder.setPath(folderFile.getAbsolutePath());
        newFolder.setFirstImagePath(path);
        folders.add(newFolder);
        return newFolder;
    }


    /**
     * Orders folders by imageNum, largest first: counts 3, 7 and 5 become 7, 5, 3. A folder whose
     * image list is null compares equal to every other folder.
     */
    private void sortFolders(List<LocalMediaFolder> imageFolders) {
        // 文件夹按图片数量排序
        Collections.sort(imageFolders, new Comparator<LocalMediaFolder>() {
            @Override
            public int compare(LocalMediaFolder lhs, LocalMediaFolder rhs) {

                List<LocalMedia> images1 = lhs.getImages();
                List<LocalMedia> images2 = rhs.getImages();
                if (images1 == null || images2 == null) {
                    return 0;
                }
                int lsize = lhs.getImageNum();
                int rsize = rhs.getImageNum();

                return lsize == rsize ? 0 : (lsize < rsize ? 1 : -1);
            }
        });

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes displayedImages, the list the adapter shows.
        LocalMedia image = displayedImages.get(position);
        if (image.isChecked()) {
            image.setChecked(false);
            // num is 1-based, so num - 1 is the image's index in checkedImages. With A=1, B=2 and
            // C=3, unchecking B removes index 1 and leaves A and C.
            checkedImages.remove((image.getNum() - 1));
            this.adapter.setCheckedCount(checkedImages.size());
            // Renumbers the remaining picks, so in that example C moves from 3 to 2.
            updateSelectedNumbers();
        } else {
            // Once at maxSelectNum, the tap changes nothing except refreshing the checkedCount.
            if (checkedImages.size() < maxSelectNum) {
                image.setChecked(true);
                checkedImages.add(image);
                // The new pick is numbered after it is appended, so with two already chosen it
                // gets 3.
                image.setNum(checkedImages.size());
            }
            this.adapter.setCheckedCount(checkedImages.size());
        }
        // Redraws the whole grid, because the numbers on other cells may have changed.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Sets each selected image's num to its position plus one. It also copies that number onto the
     * first displayed image with the same path, for the case where the shown item is a different
     * object.
     */
    private void updateSelectedNumbers() {

        for (int i = 0, j = checkedImages.size(); i < j; i++) {
            LocalMedia image = checkedImages.get(i);
            image.setNum(i + 1);
            for (int n = 0; n < displayedImages.size(); n++) {
                if (image.getPath().equals(displayedImages.get(n).getPath())) {
                    displayedImages.get(n).setNum(i+1);
                    break;
                }
            }
        }
    }

    @OnClick({R.id.tv_cancel, R.id.next_container, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.next_container:
                // Compresses each pick in turn inside this click handler and records the resulting
                // path with setFile. The progress dialog is shown for the whole loop.
                if (checkedImages.size() > 0) {
                    showProgressDialog();
                    // 压缩所选图片
                    for (int i = 0; i < checkedImages.size(); i++) {
                        File file = null;
                        try {
                            file = new id.zelory.compressor.Compressor(mContext).compressToFile(new File(checkedImages.get(i).getPath()));
                        } catch (IOException e) {
                            e.printStackTrace();
                            // Without a compressed copy the original picture is sent.
                            file = new File(checkedImages.get(i).getPath());
                        }
                        checkedImages.get(i).setFile(file.getPath());
                    }
                    dismissProgressDialog();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("album", checkedImages);
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("selectedImage", checkedImages);
                    // Returns the list, now carrying the compressed file paths, under
                    // selectedImage with result code 300, which the calling screen has to match.
                    setResult(300, intent);
                    finish();
                } else {
                    // An empty selection only shows a toast and keeps the screen open.
                    UiUtils.showToast("请选择至少一张照片");
                }
                break;
            case R.id.tv_title:
                // The popup is created with folders on the first tap and reused on later taps.
                if (folderPopWindow == null) {
                    folderPopWindow = new FolderPopupWindow(this, folders);
                }
                folderPopWindow.setOnFolderSelectedListener(this);
                folderPopWindow.showAsDropDown(mTitle);
                // The arrow points up while the popup is open; onFolderSelected turns it back
                // down.
                setArrowIcon(R.mipmap.black_arrow_top);
                break;
        }
    }

    @Override
    public void onFolderSelected(LocalMediaFolder folder) {
        mTvTitle.setText(folder.getName());
        // Refills the list the adapter already holds and redraws it. The selection and the checked
        // count are left unchanged.
        displayedImages.clear();
        displayedImages.addAll(folder.getImages());
        adapter.notifyDataSetChanged();
        folderPopWindow.dismiss();
        setArrowIcon(R.mipmap.black_arrow_button);
    }

    private void setArrowIcon(@DrawableRes int arrowResId) {
        Drawable image = UiUtils.getDrawable(arrowResId);
        // setCompoundDrawables draws the drawable at its own bounds, so they are first set to its
        // minimum size. Without this step the bounds would be empty and the arrow would not show.
        image.setBounds(0, 0, image.getMinimumWidth(), image.getMinimumHeight());
        mTvTitle.setCompoundDrawables(null, null, image, null);
    }
}
