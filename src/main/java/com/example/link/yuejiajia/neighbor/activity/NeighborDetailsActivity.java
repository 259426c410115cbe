/*
 * Shows one neighbor post and lets the user praise it, comment on it or reply to a comment.
 * initPresenter reads the post id from the intent and asks the presenter for details; the
 * presenter answers through showDetails, which fills the header views, the image grid and a tab
 * row kept in step with a ViewPager of fragments. Praise taps and comments sent with the Enter key
 * go through the presenter, and onFabulous and onCommentAdded adjust local count offsets, rebuild
 * the tab titles and post Refresh events on EventBus. A CommentEvent arriving through EventBus
 * switches the input into reply mode, and the scroll listener fades the title bar in as the page
 * scrolls.
 */
package com.example.link.yuejiajia.neighbor.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.event.CommentEvent;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.home.bean.NeighborDetailsBean;
import com.example.link.yuejiajia.home.bean.NoticeTitleBean;
import com.example.link.yuejiajia.neighbor.adapter.NeighborPagerAdapter;
import com.example.link.yuejiajia.neighbor.adapter.NeighborTitleAdapter;
import com.example.link.yuejiajia.neighbor.contract.NeighborDetailsContract;
import com.example.link.yuejiajia.neighbor.model.NeighborDetailsModel;
import com.example.link.yuejiajia.neighbor.presenter.NeighborDetailPresenter;
import com.example.link.yuejiajia.widget.MyViewPager;
import com.example.link.yuejiajia.widget.NineGridView;
import com.example.link.yuejiajia.widget.SupportNestedScrollView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as its own tab click listener, presenter view and scroll listener, so those callbacks all
 * land on this one instance.
 */
public class NeighborDetailsActivity extends BaseActivity<NeighborDetailPresenter, NeighborDetailsModel>
        implements BaseQuickAdapter.OnItemClickListener, NeighborDetailsContract.NeighborDetailsView, SupportNestedScrollView.OnScrollChangedListener {

    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.delete)
    TextView mDelete;

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void showTips(String s) {

    }
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    /**
     * Created only when the post has images; otherwise the grid is hidden and this stays null.
     */
    private NineGridView.NineGridAdapter gridAdapter;
    @BindView(R.id.head_icon)
    ImageView mHeadIcon;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.nine_grid)
    NineGridView nine_grid;
    @BindView(R.id.title_rv)
    RecyclerView mTitleRv;
    @BindView(R.id.viewpager)
    MyViewPager mViewpager;
    @BindView(R.id.scrollview)
    SupportNestedScrollView mScrollview;
    @BindView(R.id.is_parise)
    ImageView mIsParise;
    @BindView(R.id.edit_layout)
    RelativeLayout mEditLayout;
    @BindView(R.id.time1)
    TextView mTime1;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.price)
    TextView mPrice;
    @BindView(R.id.title)
    TextView mTitle;
    /**
     * Null until showDetails runs; the praise tap and the Enter handler check it before reading
     * the post id.
     */
    private NeighborDetailsBean.ListBean detailBean;
    private List<NoticeTitleBean> titleItems;
    private NeighborTitleAdapter titleAdapter;
    @BindView(R.id.content)
    TextView mContent;
    private int commentOffset; // 本地新增的评论数
    /**
     * Net praise change the server has confirmed on this screen: +1 per confirmed like, -1 per
     * confirmed unlike. It is added to praise_number so the count updates without fetching the
     * details again.
     */
    private int praiseOffset;
    /**
     * 0 or 1, seeded from is_star in showDetails and flipped as soon as the user taps, before the
     * server replies.
     */
    private int isPraised;

    /**
     * Receives clicks from the four views wired in the binding class; head_icon is wired but does
     * nothing here.
     */
    @OnClick({R.id.title_back, R.id.head_icon, R.id.is_parise,R.id.phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.head_icon:
                break;
            case R.id.is_parise:
                // Taps before the details have arrived do nothing.
                if (detailBean == null) {
                    break;
                }
                // The icon changes at once. The request sends the new state as "type", and
                // onFabulous later reads isPraised to decide whether the offset goes up or down.
                if (isPraised == 0) {
                    isPraised = 1;
                    mIsParise.setImageResource(R.mipmap.praise_select);
                } else {
                    isPraised = 0;
                    mIsParise.setImageResource(R.mipmap.praise_nor);
                }
                JSONObject params = new JSONObject();
                params.put("type", isPraised);
                params.put("neighbor_id", detailBean.id);
                mPresenter.fabulous(params);
                break;
            //点击拨打电话
            case R.id.phone:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call. The phone view is only visible for type 1 posts.
                Intent intent=new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + detailBean.contact_number);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(data);
                startActivity(intent);
                break;
        }
    }
  /**
   * Runs before the details arrive, so it only resets the offsets, registers for EventBus and
   * attaches the Enter key handler. The isRegistered guard matters because EventBus rejects
   * registering the same subscriber twice.
   */
  @Override
    protected void initView() {

        commentOffset = 0;
        praiseOffset = 0;
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        comment.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Enter fires both a down and an up event; reacting to the down only sends one
                // comment per press, and only once the details have arrived. Returning false
                // leaves the key event unconsumed.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN) && detailBean != null) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    // Trimmed text decides emptiness, so input made only of spaces shows the toast
                    // and sends nothing.
                    String text = comment.getText().toString().trim();
                    if (!TextUtils.isEmpty(text)) {
                        JSONObject params = new JSONObject();
                        params.put("neighbor_id", detailBean.id);
                        // Reply mode lasts while replyToName is non-empty. commentEvent sets it
                        // and onCommentAdded clears it. The text is a reply while it still starts
                        // with the prefix: "回复 A:hi" sends "hi" to A. With the prefix deleted,
                        // the whole text is sent as a comment.
                        String prefix = "回复 " + replyToName + ":";
                        if (!TextUtils.isEmpty(replyToName) && text.startsWith(prefix)) {
                            // 去掉 "回复 xxx:" 前缀
                            params.put("content", text.substring(prefix.length()));
                            params.put("from_id", replyToId);
                            params.put("comment_id", replyCommentId);
                        } else {
                            params.put("content", text);
                        }
                        // The dialog shown here stays up until stopLoading dismisses it.
                        mPresenter.addComment(params);
                        showProgressDialog();
                    }else{
                        UiUtils.showToast("内容不能为空");
                    }
                }
                return false;
            }
        });

    }

    /**
     * Rebuilds the tab items from server counts plus local offsets. For example, praise_number 5
     * with praiseOffset 1 gives "赞  6". The first tab is always marked selected, whatever page the
     * ViewPager shows, and the third item gets neither field set. It needs titleAdapter, so it
     * must only run after showDetails.
     */
    private void refreshTitleItems() {
        titleItems = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            NoticeTitleBean bean = new NoticeTitleBean();
            if (i == 0) {
                bean.title = "赞  " + (detailBean.praise_number + praiseOffset);
                bean.isSelect = true;
            } else if ((i == 1)) {
                bean.title = "评论  " + (detailBean.comment_count + commentOffset);
                bean.isSelect = false;
            }
            titleItems.add(bean);
        }
        titleAdapter.setNewData(titleItems);
    }

    @BindView(R.id.comment)
    EditText comment;

    /**
     * Subscriber for reply requests posted elsewhere. It stores the reply target, fills in "回复
     * name:" and puts the cursor at the end so typing continues after the prefix. EventBus's
     * default thread mode runs it on the posting thread, and it touches views, so events must be
     * posted from the main thread.
     */
    @Subscribe
    public void commentEvent(CommentEvent event) {
        replyToName = event.from_name;
        replyToId = event.from_id;
        replyCommentId = event.commentId;
        comment.setText("回复 " + replyToName + ":");
        comment.setSelection(comment.getText().toString().length());
    }

    /**
     * Reply state. A null or empty replyToName means plain comment mode; the two ids are sent only
     * while the text still starts with the reply prefix.
     */
    private String replyToName;
    private int replyToId;
    private int replyCommentId;

    /**
     * Tab taps select the tapped item, clear the others and move the ViewPager. Tab index and page
     * index are the same number.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<NoticeTitleBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).isSelect = true;
            } else {
                data.get(i).isSelect = false;
            }
        }
        mViewpager.setCurrentItem(position);
        adapter.notifyDataSetChanged();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView, so events stop reaching this screen once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // The caller must put the post id under "neighbor_id"; the same id is later passed to the
        // pager adapter through detailBean.id.
        int neighbor_id = $getIntentExtra().getInt("neighbor_id");
        JSONObject params = new JSONObject();
        params.put("id", neighbor_id);
        mPresenter.getDetail(params);
        showProgressDialog();
    }

    /**
     * Presenter callback with the loaded post, and the point where most of the screen is built.
     */
    @Override
    public void showDetails(NeighborDetailsBean.ListBean bean) {
        detailBean = bean;
        // Type 1 posts show title, price, phone and the second time view; every other type hides
        // those and shows mTime instead. Both time views get the same text below.
        if(detailBean.type == 1){
            mPrice.setVisibility(View.VISIBLE);
            mTitle.setVisibility(View.VISIBLE);
            mPhone.setVisibility(View.VISIBLE);
            mTime1.setVisibility(View.VISIBLE);
            mTime.setVisibility(View.GONE);
            mTitle.setText(detailBean.neighbor_title);
            mPrice.setText("¥"+detailBean.neighbor_price);

        }else{
            mPrice.setVisibility(View.GONE);
            mTitle.setVisibility(View.GONE);
            mPhone.setVisibility(View.GONE);
            mTime1.setVisibility(View.GONE);
            mTime.setVisibility(View.VISIBLE);
        }
        mTitleTitle.setText("详情");
        mScrollview.setScrollViewListener(this);
        // 20dp in pixels. onScrollChanged2 divides by it, and the scroll listener is attached just
        // above, once the value is about to be set.
        scrollThreshold = BaseApplication.dpToPx(this, 20);
        UiUtils.loadCircleAvatar(this, mHeadIcon, "http://www.media-host.example/" + detailBean.avatar);
        mName.setText(detailBean.nickname);
        mTime.setText(detailBean.create_time_text);
        mTime1.setText(detailBean.create_time_text);
        mContent.setText(detailBean.neighbor_content);

        isPraised = detailBean.is_star;
        if (detailBean.is_star == 0) {
            mIsParise.setImageResource(R.mipmap.praise_nor);
        } else {
            mIsParise.setImageResource(R.mipmap.praise_select);
        }
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mTitleRv.setLayoutManager(manager);
        // The first tab items are built here instead of through refreshTitleItems, because that
        // method calls setNewData on an adapter that does not exist yet.
        titleItems = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            NoticeTitleBean titleBean = new NoticeTitleBean();
            if (i == 0) {
                titleBean.title = "赞  " + (detailBean.praise_number + commentOffset);
                titleBean.isSelect = true;
            } else if ((i == 1)) {
                titleBean.title = "评论  " + (detailBean.comment_count + praiseOffset);
                titleBean.isSelect = false;
            }
            titleItems.add(titleBean);
        }
        titleAdapter = new NeighborTitleAdapter(titleItems);
        mTitleRv.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);


        if(!TextUtils.isEmpty(detailBean.neighbor_images)){
            // neighbor_images holds comma-separated relative paths. For example, "a.jpg,b.jpg"
            // gives two grid cells; the loader adds the host prefix later.
            List<String> strings = Arrays.asList(detailBean.neighbor_images.split(","));
            gridAdapter = new NineGridView.NineGridAdapter(this.mContext, strings);
            nine_grid.setAdapter(gridAdapter);
            nine_grid.setGridSpacing(UiUtils.getDimensionPixelSize(R.dimen.size_18px));
            nine_grid.setSingleImageRatio(1.96f);
            nine_grid.setSingleImageSize(BaseApplication.dpToPx(mContext, 147 * 2));

        }else{
            nine_grid.setVisibility(View.GONE);
        }


        nine_grid.setOnItemClickListener(new NineGridView.NineGridItemClickListener() {
            @Override
            public void onNineGridItemClick(Context context, final NineGridView nineGridView, int position, List<String> strings, ImageView imageView) {
                // The strings are copied into a List<Object> because the viewer takes that type.
                List<Object> list = new ArrayList();
                list.addAll(strings);
                new XPopup.Builder(NeighborDetailsActivity.this.mContext)
                        .asImageViewer(imageView, position,
                                list,
                                new OnSrcViewUpdateListener() { // srcView对应位置变换
                                    @Override
                                    public void onSrcViewUpdate(ImageViewerPopupView popupView, int position) {
                                        // As the viewer pages, its source view is pointed at the
                                        // matching grid cell, so the closing animation shrinks
                                        // back to the right thumbnail.
                                        ImageView imageView = nineGridView.getImageView(position);
                                        popupView.updateSrcView(imageView);
                                    }
                                },
                                new GlideImageLoader() // 加载器。
                        ).show();

            }
        });


        NeighborPagerAdapter adapter = new NeighborPagerAdapter(getSupportFragmentManager(), detailBean.id);
        mViewpager.setAdapter(adapter);
        mViewpager.setCurrentItem(0);
        // A limit of 2 keeps the fragments next to the current page alive, so switching pages does
        // not rebuild them.
        mViewpager.setOffscreenPageLimit(2);
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                List<NoticeTitleBean> data = titleAdapter.getData();
                for (int i = 0; i < data.size(); i++) {
                    if (i == position) {
                        data.get(i).isSelect = true;
                    } else {
                        data.get(i).isSelect = false;
                    }
                }
                titleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Called after a comment or reply is accepted. It clears the input, leaves reply mode, tells
     * other subscribers to refresh, and bumps the comment count shown in the tab by one.
     */
    @Override
    public void onCommentAdded(BaseBean res) {
        comment.setText("");
        replyToName = null;
        EventBus.getDefault().post(new Refresh(4));
        commentOffset++;
        refreshTitleItems();
        // The toast shows the server's own message.
        UiUtils.showToast(res.msg);
    }

    /**
     * Called after a praise toggle is accepted. isPraised already holds the new state, so 1 means
     * a like was added and 0 means one was removed.
     */
    @Override
    public void onFabulous(BaseBean res) {
        if (isPraised == 1) {
            praiseOffset++;
        } else {
            praiseOffset--;
        }
        refreshTitleItems();
        EventBus.getDefault().post(new Refresh(3));
        EventBus.getDefault().post(new Refresh(5));
    }

    private int scrollThreshold;

    /**
     * Fades the title and delete views in from scrollThreshold to twice that value. With a
     * threshold of 60px, y=50 gives alpha 0, y=90 gives rate 0.5, and y=150 gives rate 1.5,
     * clamped to alpha 1.
     */
    @Override
    public void onScrollChanged2(SupportNestedScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y >= scrollThreshold) {
            float rate = (y - scrollThreshold) * 1.0f / scrollThreshold;
            if (rate <= 1) {
                mTitleTitle.setAlpha(rate);
                mDelete.setAlpha(rate);
            } else {
                mTitleTitle.setAlpha(1);
                mDelete.setAlpha(1);
            }
        } else {
            mTitleTitle.setAlpha(0f);
            mDelete.setAlpha(0f);
        }
    }

    /**
     * Dismisses the dialog shown by initPresenter and by the Enter handler.
     */
    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_neighbordetails;
    }

    /**
     * Image loader for the viewer. Both methods add the media host prefix to the relative path
     * taken from neighbor_images.
     */
    class GlideImageLoader implements XPopupImageLoader {


        @Override
        public void loadImage(int position, @NonNull Object url, @NonNull ImageView imageView) {
            // 使用Glide加载图片。
            Glide.with(imageView)
                    .load("http://www.media-host.example/" + url)
                    .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                    .into(imageView);

        }

        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object url) {
            try {
                // downloadOnly().submit() returns a future, and get() blocks until the file is on
                // disk, so this method must not run on the main thread.
                FutureTarget<File> future = Glide.with(context)
                        .downloadOnly()
                        .load("http://www.media-host.example/" + url)
                        .submit();
                return future.get();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
