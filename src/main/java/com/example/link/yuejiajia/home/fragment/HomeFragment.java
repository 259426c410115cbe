/*
 * Drives the home screen: it asks the presenter for the home index and the app version, then fills
 * a list header with service shortcuts, two banners, badge counts and an ad image, and lists
 * notices in a RecyclerView under it. Results come back through the MainContract.MainView
 * callbacks, which update the ButterKnife-bound title views and the header views looked up in
 * initHeaderView. The userStatus field set by showHome decides which shortcuts open and what the
 * title shows. A scroll listener cross-fades a large and a small door-open bar, and tapping either
 * bar fetches the lock list, shows it in a popup and sends an open-door request for the lock the
 * user picks.
 */
package com.example.link.yuejiajia.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.base.BaseFragment;
import com.example.link.yuejiajia.dialog.AllDialog;
import com.example.link.yuejiajia.util.SpUtil;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.event.LLqEvent;
import com.example.link.yuejiajia.home.activity.ExpressListActivity;
import com.example.link.yuejiajia.home.activity.HomeRepairActivity;
import com.example.link.yuejiajia.home.activity.LockListPopWindow;
import com.example.link.yuejiajia.home.activity.MessageListActivity;
import com.example.link.yuejiajia.home.activity.NoticeDetailsActivity;
import com.example.link.yuejiajia.home.activity.NoticeListActivity;
import com.example.link.yuejiajia.home.activity.PropertyListActivity;
import com.example.link.yuejiajia.home.activity.WebView1Activity;
import com.example.link.yuejiajia.home.activity.WebViewActivity;
import com.example.link.yuejiajia.home.adapter.HomeAdpater;
import com.example.link.yuejiajia.home.bean.HomeBean;
import com.example.link.yuejiajia.home.bean.LockListBean;
import com.example.link.yuejiajia.home.contract.MainContract;
import com.example.link.yuejiajia.home.model.MainModel;
import com.example.link.yuejiajia.home.presenter.MainPresenter;
import com.example.link.yuejiajia.login.activity.SelectCityActivity;
import com.example.link.yuejiajia.mine.activity.ProblemActivity;
import com.example.link.yuejiajia.mine.bean.VersionBean;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.core.BasePopupView;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.List;

/**
 * Acts as the view of the MVP trio and as the single click handler for header shortcuts, dialog
 * buttons and notice rows, so one onClick switch serves views from several layouts.
 */
public class HomeFragment extends BaseFragment<MainPresenter, MainModel> implements SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, AllDialog.ClickListener, MainContract.MainView {

    MZBannerView topBanner;
    MZBannerView bottomBanner;
    private HomeAdpater adapter;
    private View headerView;
    private ImageView adImage;
    private AllDialog.Builder authFailDialog;
    private AllDialog.Builder updateDialog;
    private AlphaAnimation fadeIn;
    private AlphaAnimation fadeOut;

    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.title_layout)
    LinearLayout mTitle_layout;

    /**
     * Holds the status from the last showHome and stays 0 until the first response arrives, so a
     * shortcut tapped before then is handled as unauthenticated and opens notAuthDialog.
     */
    private int userStatus;
    @BindView(R.id.flats)
    TextView mFlats;
    private LinearLayoutManager layoutManager;

    private TextView propertyCount;
    private TextView noticeCount;
    private TextView expressCount;
    private AllDialog.Builder notAuthDialog;

    /**
     * Set by showVersion and read only when the update dialog's update button is tapped.
     */
    private String downloadUrl;
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;

    private BasePopupView popupView;

    /**
     * Holds the first ad's link, which showHome also saves in preferences under "url".
     */
    private String adLink;
    @BindView(R.id.open_layout)
    LinearLayout open_layout;
    @BindView(R.id.open_small)
    LinearLayout open_small;

    @BindView(R.id.hongdian)
    ImageView hongdian;
    @BindView(R.id.dian)
    TextView dian;
    @BindView(R.id.message)
    ImageView message;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initPresenter() {
        // The presenter must receive the view and model before loadHomeData, because the query
        // runs through it.
        mPresenter.setVM(this, mModel);
        //获取信息
        loadHomeData();
    }

    /**
     * Sends an empty parameter object and shows the progress dialog; stopLoading later hides it
     * and ends the swipe animation. It runs from initPresenter, onRefresh and onResume, so the
     * data is requested again each time the fragment resumes.
     */
    private void loadHomeData() {
        JSONObject params = new JSONObject();
        mPresenter.queryHomeIndex(params);
        showProgressDialog();
    }

    @Override
    protected void initView() {

        // The version query starts at view setup, and its reply goes to showVersion, which may
        // open the update dialog.
        JSONObject params_version = new JSONObject();
        mPresenter.queryVersion(params_version);

        swipe.setOnRefreshListener(this);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The header has to be inflated before addHeaderView, because headerView is null until
        // initHeaderView runs. The adapter starts with no data, and showHome supplies the notices
        // through setNewData.
        initHeaderView();
        adapter = new HomeAdpater(null);
        adapter.addHeaderView(headerView);
        mRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);

        // Built only once and not cancelable, so the user must tap one of the two bound buttons;
        // those ids reach onClick, where enter opens city selection and exit only dismisses.
        if (notAuthDialog == null) {
            notAuthDialog = AllDialog.createBuilder(getContext(), R.style.FullHeightDialog).setContentView(R.layout.d_wrz).
                    setGravity(Gravity.CENTER).bindClickViews(new int[]{R.id.confirm_txt_exit, R.id.confirm_txt_enter}).
                    setCancelable(false).setClickListener(HomeFragment.this).apply();
        }

        mRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Distance 0 or less shows the large bar fully and leaves the title transparent; 1
                // to 400 blends the two bars; beyond 400 only the small bar and a solid title
                // remain.
                if (getScrollDistance() <= 0) {
                    open_layout.setAlpha(1f);
                    open_layout.setVisibility(View.VISIBLE);
                    open_small.setAlpha(0);
                    open_small.setVisibility(View.GONE);
                    mTitle_layout.setBackgroundColor(Color.argb(0, 18, 183, 193));
                    mFlats.setTextColor(UiUtils.getColor(R.color.white));
                    mAddress.setTextColor(UiUtils.getColor(R.color.white));
                    dian.setTextColor(UiUtils.getColor(R.color.white));
                } else if (getScrollDistance() > 0 && getScrollDistance() <= 400) {
                    if (getScrollDistance() <= 200) {
                        mFlats.setTextColor(UiUtils.getColor(R.color.white));
                        mAddress.setTextColor(UiUtils.getColor(R.color.white));
                        dian.setTextColor(UiUtils.getColor(R.color.white));
                    } else {
                        mFlats.setTextColor(UiUtils.getColor(R.color.white));
                        mAddress.setTextColor(UiUtils.getColor(R.color.white));
                        dian.setTextColor(UiUtils.getColor(R.color.white));
                    }

                    // The alpha rises linearly with distance, for example 150 / 400 = 0.375, so
                    // the large bar gets 0.625 and the small bar 0.375.
                    float alphaTemp = (float) getScrollDistance() / 400;
                    open_layout.setVisibility(View.VISIBLE);
                    open_layout.setAlpha(1 - alphaTemp);
                    open_small.setAlpha(alphaTemp);
                    open_small.setVisibility(View.VISIBLE);
                    // With the same 150 px, the title alpha is (int) (255 * 0.375) = 95, and it
                    // reaches 255 at 400 px.
                    mTitle_layout.setBackgroundColor(Color.argb((int) (255 * alphaTemp), 18, 183, 193));
                } else {
                    // Past 400 px the large bar is gone, and only the small bar and the opaque
                    // title stay visible.
                    open_layout.setVisibility(View.GONE);
                    open_layout.setAlpha(0);
                    open_small.setAlpha(1);
                    open_small.setVisibility(View.VISIBLE);
                    mTitle_layout.setBackgroundColor(Color.argb(255, 18, 183, 193));
                }
            }
        });

    }

    /**
     * Estimates how far the list has scrolled from the first visible row alone: rows above it are
     * counted at that row's height, and its offset above the top edge is added. The layout manager
     * is fetched on every call, so the field always matches the RecyclerView's current one.
     */
    public int getScrollDistance() {

        layoutManager = (LinearLayoutManager) mRv.getLayoutManager();
        int firstVisiableChildPosition = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(firstVisiableChildPosition);
        int itemHeight = firstVisiableChildView.getHeight();
        // With the header at position 0 and top -120, the result is 0 * h + 120 = 120. At position
        // 2, height 300 and top -50, it is 600 + 50 = 650, which falls in the fully collapsed
        // case.
        return (firstVisiableChildPosition) * itemHeight - firstVisiableChildView.getTop();


    }

    /**
     * Finds the banners, the eight shortcut layouts, the three badge counters and the ad image
     * inside the inflated header. Every shortcut and the ad image use this fragment's onClick, so
     * each of their ids needs a case there.
     */
    private void initHeaderView() {

        headerView = View.inflate(getContext(), R.layout.item_home_header, null);
        topBanner = headerView.findViewById(R.id.banner_top);
        bottomBanner = headerView.findViewById(R.id.banner_down);
        LinearLayout homeRepairLayout = headerView.findViewById(R.id.home_repair);
        LinearLayout publicRepairLayout = headerView.findViewById(R.id.public_repair);
        RelativeLayout propertyPayLayout = headerView.findViewById(R.id.property_pay);
        RelativeLayout noticeLayout = headerView.findViewById(R.id.notice);
        RelativeLayout expressLayout = headerView.findViewById(R.id.express);
        RelativeLayout shopingLayout = headerView.findViewById(R.id.shoping);
        RelativeLayout llqLayout = headerView.findViewById(R.id.llq);
        RelativeLayout tsjyLayout = headerView.findViewById(R.id.tsjy);

        // These badges are kept as fields because showHome shows, hides and fills them on every
        // response.
        propertyCount = headerView.findViewById(R.id.property_count);
        noticeCount = headerView.findViewById(R.id.notice_count);
        expressCount = headerView.findViewById(R.id.express_count);

        adImage = headerView.findViewById(R.id.ima);

        homeRepairLayout.setOnClickListener(this);
        publicRepairLayout.setOnClickListener(this);
        propertyPayLayout.setOnClickListener(this);
        noticeLayout.setOnClickListener(this);
        expressLayout.setOnClickListener(this);
        shopingLayout.setOnClickListener(this);
        llqLayout.setOnClickListener(this);
        tsjyLayout.setOnClickListener(this);
        adImage.setOnClickListener(this);


    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showTips(String msg) {

    }

    /**
     * Ends both loading indicators, the progress dialog started by loadHomeData or openLock and
     * the pull-to-refresh spinner.
     */
    @Override
    public void stopLoading() {
        dismissProgressDialog();
        swipe.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        loadHomeData();
    }

    /**
     * The banners stop while the fragment is paused and start again in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        topBanner.pause();
        bottomBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        topBanner.start();
        bottomBanner.start();

        // Reloads the home data on each resume, so badge counts and status reflect changes made on
        // other screens.
        loadHomeData();
    }

    /**
     * Shortcut ids come from the header, confirm from authFailDialog, confirm_txt_enter and
     * confirm_txt_exit from notAuthDialog, and gx and guanb from updateDialog. A fresh Bundle is
     * built per click, and only the repair cases fill it.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.home_repair:
                // The same gate guards every shortcut except shopping and the ad: status 0 or 2
                // opens the authentication dialog, 3 shows a waiting-for-verification toast, and
                // any other value opens the screen.
                if (userStatus == 0 || userStatus == 2) {
                    if (notAuthDialog != null) {
                        notAuthDialog.show2();
                    }
                    break;
                } else if (userStatus == 3) {
                    UiUtils.showToast("等待物业验证中");
                    break;
                }
                // Type 1 sends the repair screen into its home-repair mode, and the public-repair
                // case below passes 2 instead.
                bundle.putInt("type", 1);
                startActivity(HomeRepairActivity.class, bundle);
                break;
            case R.id.public_repair:
                if (userStatus == 0 || userStatus == 2) {
                    if (notAuthDialog != null) {
                        notAuthDialog.show2();
                    }
                    break;
                } else if (userStatus == 3) {
                    UiUtils.showToast("等待物业验证中");
                    break;
                }
                bundle.putInt("type", 2);
                startActivity(HomeRepairActivity.class, bundle);
                break;
            case R.id.property_pay:
                if (userStatus == 0 || userStatus == 2) {
                    if (notAuthDialog != null) {
                        notAuthDialog.show2();
                    }
                    break;
                } else if (userStatus == 3) {
                    UiUtils.showToast("等待物业验证中");
                    break;
                }
                startActivity(PropertyListActivity.class);
                break;
            case R.id.notice:
                if (userStatus == 0 || userStatus == 2) {
                    if (notAuthDialog != null) {
                        notAuthDialog.show2();
                    }
                    break;
                } else if (userStatus == 3) {
                    UiUtils.showToast("等待物业验证中");
                    break;
                }
                startActivity(NoticeListActivity.class);
                break;
            case R.id.express:
                if (userStatus == 0 || userStatus == 2) {
                    if (notAuthDialog != null) {
                        notAuthDialog.show2();
                    }
                    break;
                } else if (userStatus == 3) {
                    UiUtils.showToast("等待物业验证中");
                    break;
                }
                startActivity(ExpressListActivity.class);
                break;
            // Shopping and the ad image skip the status gate and open WebViewActivity with no
            // extras.
            case R.id.shoping:
                startActivity(WebViewActivity.class);
                break;
            case R.id.llq:
                if (userStatus == 0 || userStatus == 2) {
                    if (notAuthDialog != null) {
                        notAuthDialog.show2();
                    }
                    break;
                } else if (userStatus == 3) {
                    UiUtils.showToast("等待物业验证中");
                    break;
                }
                // Instead of starting an activity, this case posts an LLqEvent on the default
                // EventBus for whichever subscriber handles it.
                org.greenrobot.eventbus.EventBus.getDefault().post(new LLqEvent());
                break;
            case R.id.tsjy:
                if (userStatus == 0 || userStatus == 2) {
                    if (notAuthDialog != null) {
                        notAuthDialog.show2();
                    }
                    break;
                } else if (userStatus == 3) {
                    UiUtils.showToast("等待物业验证中");
                    break;
                }
                startActivity(ProblemActivity.class);
                break;
            case R.id.ima:
                startActivity(WebViewActivity.class);
                break;
            // Writing 1 under "isShow" stops showHome from showing the authentication-failed
            // dialog again, because that dialog only shows while the stored value reads -1.
            case R.id.confirm:
                if (authFailDialog != null) {
                    authFailDialog.dismiss();
                    SpUtil.putObject(getContext(), "isShow", 1);
                }
                break;
            case R.id.confirm_txt_enter:
                if (notAuthDialog != null) {
                    notAuthDialog.dismiss();
                }
                startActivity(SelectCityActivity.class);
                break;
            case R.id.confirm_txt_exit:
                if (notAuthDialog != null) {
                    notAuthDialog.dismiss();
                }
                break;
            case R.id.gx:
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                // Opens the download URL from showVersion with ACTION_VIEW, so the system chooses
                // an app such as a browser to handle it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(downloadUrl));
                startActivity(intent);

                break;
            case R.id.guanb:
                if (updateDialog != null) {
                    updateDialog.dismiss();
                }
                break;
        }
    }

    /**
     * Renders one home response: it saves status and phone to preferences, loads the first ad,
     * sets the title by status, toggles the red dot and badges, rebinds both banners and replaces
     * the notice list.
     */
    @Override
    public void showHome(HomeBean.ListBean listBean) {
        swipe.setRefreshing(false);

        // The status is also stored under "status" so other screens can read it without this
        // fragment.
        userStatus = listBean.user.status;
        SpUtil.putObject(getContext(), "status", userStatus);

        SpUtil.putObject(getContext(),"phone",listBean.user.mobile);

        // Only the first ad is used, and with an empty list the ad image and the stored "url" keep
        // their earlier values.
        if (listBean.ad.size() != 0) {
            adLink = listBean.ad.get(0).link;
            SpUtil.putObject(getContext(), "url", adLink);
            String url = listBean.ad.get(0).pic;
            UiUtils.loadImage(getContext(), adImage, "http://www.home-service.example/" + url);
        }

        // Statuses 0 and 2 ask the user to authenticate, and 3 shows pending review; each of these
        // hides the address and the dot. Any other status shows the city in the title and the flat
        // name plus room in the address.
        if (userStatus == 0) {
            mFlats.setText("请认证");
            mAddress.setVisibility(View.GONE);
            dian.setVisibility(View.GONE);
        } else if (userStatus == 2) {
            mFlats.setText("请认证");
            mAddress.setVisibility(View.GONE);
            dian.setVisibility(View.GONE);
            // A status of 2 also shows the authentication-failed dialog, which is built once on
            // first need and shows only until its confirm button stores 1 under "isShow".
            int isShow = SpUtil.getInt2(getContext(), "isShow");

            if (isShow == -1) {
                if (authFailDialog == null) {

                    authFailDialog= AllDialog.createBuilder(getContext(), R.style.FullHeightDialog).setContentView(R.layout.d_rzsb).setGravity(Gravity.CENTER).bindClickView( R.id.confirm)
                            .setCancelable(false).setClickListener(HomeFragment.this).apply();
                }
                authFailDialog.show2();
            }
        } else if (userStatus == 3) {
            mFlats.setText("待审核");
            mAddress.setVisibility(View.GONE);
            dian.setVisibility(View.GONE);
        } else {
            mAddress.setVisibility(View.VISIBLE);
            dian.setVisibility(View.VISIBLE);
            mFlats.setText(listBean.flats.flatsCity);
            mAddress.setText(listBean.flats.flatsName + listBean.user.room);
        }

        //紅點
        if (listBean.other.remindNum == 0) {
            hongdian.setVisibility(View.GONE);
        } else {
            hongdian.setVisibility(View.VISIBLE);
        }

        // Each count follows the same rule: 0 hides the badge, and any other number shows it as
        // text, so a noticeNum of 5 displays "5".
        if (listBean.other.noticeNum == 0) {
            noticeCount.setVisibility(View.GONE);
        } else {
            noticeCount.setVisibility(View.VISIBLE);
            noticeCount.setText(listBean.other.noticeNum + "");
        }

        if (listBean.other.tradeNum == 0) {
            propertyCount.setVisibility(View.GONE);
        } else {
            propertyCount.setVisibility(View.VISIBLE);
            propertyCount.setText(listBean.other.tradeNum + "");
        }

        if (listBean.other.expressNum == 0) {
            expressCount.setVisibility(View.GONE);
        } else {
            expressCount.setVisibility(View.VISIBLE);
            expressCount.setText(listBean.other.expressNum + "");
        }
        // Both banners get their pages again on every response, with fresh holder creators, so
        // each refresh rebuilds their contents.
        List<HomeBean.ListBean.BannerBean> banner = listBean.banner;
        List<HomeBean.ListBean.MbannerBean> mbanner = listBean.mbanner;


        topBanner.setPages(banner, new com.zhouwei.mzbanner.holder.MZHolderCreator() {
            @Override
            public com.zhouwei.mzbanner.holder.MZViewHolder createViewHolder() {
                return createHolder();
            }

            public TopBannerHolder createHolder() {
                return new TopBannerHolder();
            }
        });

        // Only the top banner keeps its page indicator.
        bottomBanner.setIndicatorVisible(false);

        bottomBanner.setPages(mbanner, new com.zhouwei.mzbanner.holder.MZHolderCreator() {
            @Override
            public com.zhouwei.mzbanner.holder.MZViewHolder createViewHolder() {
                return createHolder();
            }

            public DownBannerHolder createHolder() {
                return new DownBannerHolder();
            }
        });

        //公告
        adapter.setNewData(listBean.notice);

    }

    /**
     * An empty list only shows a toast asking the user to apply for door access first. Otherwise
     * the locks appear in a popup, and the choice is sent through openLock.
     */
    @Override
    public void showLockList(List<LockListBean.ListBean> list) {
        if (list.size()==0){
            UiUtils.showToast("请先申请门禁");
        }else {
            LockListPopWindow lockWindow = new LockListPopWindow(getActivity()).
                    setItems(list).setListener(new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            // The selected item's text is parsed as an integer access id, while
                            // the lock id comes from the list element at the same position.
                            int accessId=Integer.parseInt(text);
                            openLock(accessId,list.get(position).lockid);
                        }
                    });
            // The shown popup is kept in popupView.
            popupView= new com.lxj.xpopup.XPopup.Builder(getActivity()).asCustom(lockWindow).show();
        }
    }

    /**
     * Creates one image view per page in createView and loads the page image into it in onBind, so
     * createView must run before onBind for the same holder.
     */
    public static class TopBannerHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<HomeBean.ListBean.BannerBean> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {

            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            imageView = view.findViewById(R.id.image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeBean.ListBean.BannerBean data) {
            // The image path from the data is appended to a fixed server base address.
            UiUtils.loadImage(context, imageView, "http://www.home-service.example/" + data.image);
        }


    }
    /**
     * Works like the top holder, but each page also opens a web page when tapped.
     */
    public static class DownBannerHolder implements com.zhouwei.mzbanner.holder.MZViewHolder<HomeBean.ListBean.MbannerBean> {

        private ImageView imageView;

        @Override
        public View createView(Context context) {

            View view = LayoutInflater.from(context).inflate(R.layout.banner_down_item, null);
            imageView = view.findViewById(R.id.image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeBean.ListBean.MbannerBean bean) {
            UiUtils.loadTransformedImage(context, imageView, "http://www.home-service.example/" + bean.image,144);

            // The listener is set again on each bind, so a reused holder always opens the link of
            // the page it last bound.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url",bean.link);
                    bundle.putInt("type",0);
                    // The activity is started from the context the banner passes in, and the
                    // extras carry the page link under "url" and 0 under "type".
                    Intent intent = new Intent(context,WebView1Activity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

        }


    }

    /**
     * Shows the progress dialog and asks the presenter to open one door, sending the access id and
     * lock id under the keys "access_id" and "lockid".
     */
    public void openLock(int accessId,String lockId) {
        showProgressDialog();
        JSONObject params = new JSONObject();
        params.put("access_id",accessId);
        params.put("lockid",lockId);
        mPresenter.openDoor(params);

    }

    /**
     * Shows the server's message from a BaseBean reply as a toast.
     */
    @Override
    public void showBaseResult(BaseBean bean) {
        UiUtils.showToast(bean.msg);
    }


    /**
     * Parses versionName as a double, so "1.2" becomes 1.2. A name that does not parse, such as
     * "1.2.3", throws, gets logged and yields 0, and then any positive remote version counts as
     * newer.
     */
    public static double getAppVersion(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return Double.parseDouble(packageInfo.versionName);
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
        }
        return 0;
    }


    /**
     * Child clicks and whole-row clicks both open the details screen, passing the tapped notice as
     * a Serializable under "NoticeBean".
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        // The adapter's data holds only notices, which showHome set through setNewData.
        HomeBean.ListBean.NoticeBean noticeBean = (HomeBean.ListBean.NoticeBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();

        bundle.putSerializable("NoticeBean", noticeBean);
        startActivity(NoticeDetailsActivity.class, bundle);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HomeBean.ListBean.NoticeBean noticeBean = (HomeBean.ListBean.NoticeBean) adapter.getData().get(position);
        Bundle bundle = new Bundle();

        bundle.putSerializable("NoticeBean", noticeBean);
        startActivity(NoticeDetailsActivity.class, bundle);
    }

    /**
     * Compares the server's Android version with the installed one as doubles, so 1.3 > 1.2 opens
     * the update dialog, and an equal or lower number opens nothing.
     */
    @Override
    public void showVersion(VersionBean.ListBean listBean) {
        double version = listBean.appVersion.Android;
        downloadUrl = listBean.download;
        if (version > getAppVersion(getContext())) {
            // The dialog is built once, and its version label is written only at that moment, as
            // "V" followed by the number.
            if (updateDialog == null) {
                updateDialog = AllDialog.createBuilder(getContext(), R.style.FullHeightDialog)
                        .setContentView(R.layout.d_gx).setGravity(Gravity.CENTER).
                                bindClickViews(new int[]{R.id.gx, R.id.guanb}).setCancelable(false).setClickListener(HomeFragment.this).apply();
                TextView view = (TextView) updateDialog.findView(R.id.version);
                view.setText("V"+version);
            }
            updateDialog.show2();
        }

    }

    /**
     * Handles the ButterKnife-bound title views. Both door bars make the same lock-list request,
     * which comes back through showLockList.
     */
    @OnClick({R.id.flats, R.id.message,R.id.open_layout,R.id.open_small})
    public void onViewClicked(View view) {
        JSONObject params = new JSONObject();
        switch (view.getId()) {
            case R.id.flats:
                // Tapping the title opens city selection for statuses 0 and 2, shows a
                // review-pending toast for 3, and does nothing for any other status.
                if (userStatus == 0) {
                    startActivity(SelectCityActivity.class);

                } else if (userStatus == 2) {
                    startActivity(SelectCityActivity.class);

                } else if (userStatus == 3) {
                    UiUtils.showToast("认证信息已提交，请等待审核");
                }
                break;
            case R.id.message:
                // The red dot is hidden at once, before any reload, and the next showHome sets it
                // again from remindNum.
                hongdian.setVisibility(View.GONE);
                startActivity(MessageListActivity.class);
                break;
            case R.id.open_layout:
                mPresenter.getLockList(params);
                break;
            case R.id.open_small:
                mPresenter.getLockList(params);
                break;
        }
    }
}
