/*
 * Hosts the app's four bottom tabs over a non-swipeable pager of fragments and decides, per tap,
 * which page to show. Titles, icons, fragments and the cases in onTabSelect share index positions,
 * so they must stay in the same order. The shopping tab opens a web page and snaps back to home.
 * The neighbor tab is gated by a stored status value that opens it, shows a toast, or shows a
 * dialog leading to city selection. An EventBus event can switch straight to the neighbor tab, and
 * closing needs a second back press within two seconds.
 */
package com.example.link.yuejiajia.home.activity;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.base.BaseFragment;
import com.example.link.yuejiajia.base.FragmentFactory;
import com.example.link.yuejiajia.dialog.AllDialog;
import com.example.link.yuejiajia.event.LLqEvent;
import com.example.link.yuejiajia.home.adapter.FragmentListPagerAdapter;
import com.example.link.yuejiajia.home.bean.TabEntity;
import com.example.link.yuejiajia.home.fragment.HomeFragment;
import com.example.link.yuejiajia.home.fragment.ShoppingFragment;
import com.example.link.yuejiajia.login.activity.SelectCityActivity;
import com.example.link.yuejiajia.mine.fragment.MineFragment;
import com.example.link.yuejiajia.neighbor.fragment.NeighborFragment;
import com.example.link.yuejiajia.util.SpUtil;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.widget.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

//首页
public class MainActivity extends BaseActivity implements AllDialog.ClickListener {
    @BindView(R.id.main_tab_container)
    NoScrollViewPager mNoScrollViewPager;
    @BindView(R.id.main_tab_layout)
    CommonTabLayout mTabLayout;
    /**
     * Time of the last back press that did not exit; starting at 0 makes the first press always
     * show the toast.
     */
    private long lastBackPressTime = 0;
    private final static long BACK_PRESS_INTERVAL_MS = 2000;

    /**
     * The icon and title arrays are indexed together by tab position, so all three must have the
     * same length and order.
     */
    private int[] unselectedIcons = {R.mipmap.home_unselect, R.mipmap.shopping_unselect, R.mipmap.message_unselect, R.mipmap.me_unselect};
    private int[] selectedIcons = {R.mipmap.home_select, R.mipmap.shopping_select, R.mipmap.message_select, R.mipmap.me_select};
    private String[] titles = {"首页", "购物", "邻里圈", "我的"};
    private List<BaseFragment> fragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
    /**
     * Tab to fall back on when the neighbor tab is refused; set by the home, shopping and mine
     * branches but not when the neighbor tab opens.
     */
    private  int lastTabIndex;


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Switches to the neighbor page without the status check that a tap on that tab applies; on
     * API 23+ the status bar turns white with dark text, and on API 21–22, where dark status text
     * is not available, white with 0.2 darkening.
     */
    @Subscribe
    public void onNeighborTabEvent(LLqEvent event) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mImmersionBar.reset().statusBarColor(R.color.white).statusBarDarkFont(true).init();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mImmersionBar.reset().statusBarColor(R.color.white, 0.2f).init();
        }
        // Pager and tab strip are moved together so the highlighted tab matches the visible page.
        if (mNoScrollViewPager != null) {
            mNoScrollViewPager.setCurrentItem(2);
            mTabLayout.setCurrentTab(2);
        }
    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // startToLogin does not end this method, so the remaining setup still runs.
        if(!isLogin()){
            startToLogin();
        }

        // The dialog is created once and reused; it cannot be cancelled, and its two bound buttons
        // report to onClick.
        if(dialog == null) {
            dialog = AllDialog.createBuilder(this, R.style.FullHeightDialog)
                    .setContentView(R.layout.d_wrz)
                    .setGravity(Gravity.CENTER)
                    .bindClickViews(new int[]{R.id.confirm_txt_exit, R.id.confirm_txt_enter})
                    .setCancelable(false)
                    .setClickListener(this).apply();

        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);

        }

        fragments.add(FragmentFactory.newClassInstance(HomeFragment.class));
        fragments.add(FragmentFactory.newClassInstance(ShoppingFragment.class));
        fragments.add(FragmentFactory.newClassInstance(NeighborFragment.class));
        fragments.add(FragmentFactory.newClassInstance(MineFragment.class));

        mNoScrollViewPager.setAdapter(new FragmentListPagerAdapter(getSupportFragmentManager(), fragments));

        mNoScrollViewPager.setCurrentItem(0);
        mNoScrollViewPager.setNoScroll(true);
        // A limit of 4 with four pages keeps every fragment alive once created, so switching tabs
        // does not rebuild them.
        mNoScrollViewPager.setOffscreenPageLimit(4);
        mTabLayout.setIconHeight(20);
        mTabLayout.setIconWidth(20);
        mTabLayout.setTextsize(11);
        for (int i = 0; i < titles.length; i++) {
            tabEntities.add(new TabEntity(titles[i], selectedIcons[i], unselectedIcons[i]));
        }
        mTabLayout.setTabData(tabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        mImmersionBar.reset().statusBarDarkFont(true).init();
                        mNoScrollViewPager.setCurrentItem(position);
                        lastTabIndex=mTabLayout.getCurrentTab();
                        break;
                    // The shopping tab never stays selected: it opens the web view screen, then
                    // resets both pager and tab strip to home, so lastTabIndex becomes 0.
                    case 1:
                        mImmersionBar.reset().statusBarDarkFont(true).init();
                        $startActivity(WebViewActivity.class,false);
                        mNoScrollViewPager.setCurrentItem(0);
                        mTabLayout.setCurrentTab(0);
                        lastTabIndex=mTabLayout.getCurrentTab();
                        break;
                    case 2:
                        // Status 1 opens the neighbor page, 3 shows a waiting toast and restores
                        // the previous tab, and any other value restores the previous tab and
                        // shows the dialog.
                        int status = SpUtil.getInt2(MainActivity.this,"status");
                        if(status==1){
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                mImmersionBar.reset().statusBarColor(R.color.white).statusBarDarkFont(true).init();
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                mImmersionBar.reset().statusBarColor(R.color.white, 0.2f).init();
                            }
                            mNoScrollViewPager.setCurrentItem(position);
                        }else if (status==3){
                            UiUtils.showToast("等待物业验证中");
                            mTabLayout.setCurrentTab(lastTabIndex);
                        }else {
                            mTabLayout.setCurrentTab(lastTabIndex);
                            dialog.show2();
                        }

                        break;
                    case 3:
                        mImmersionBar.reset().statusBarDarkFont(true).init();
                        mNoScrollViewPager.setCurrentItem(position);
                        lastTabIndex=mTabLayout.getCurrentTab();
                        break;
                }
            }
            @Override
            public void onTabReselect(int position) {

            }
        });
    }
    AllDialog.Builder dialog;


    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // E.g. a first press at 10,000 ms stores that time and toasts; a second at 11,500 ms is
        // 1,500 ms later, under 2,000, so the activity finishes, while one at 12,500 ms would
        // toast again and restart the window.
        if (currentTime - lastBackPressTime < BACK_PRESS_INTERVAL_MS) {
            finish();
        } else {
            lastBackPressTime = currentTime;
            Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_txt_exit:
                if(dialog != null) {
                    dialog.dismiss();
                }
                break;
            case R.id.confirm_txt_enter:

                if(dialog != null) {
                    dialog.dismiss();
                }
                $startActivity(SelectCityActivity.class,false);
                break;
        }

    }



}
