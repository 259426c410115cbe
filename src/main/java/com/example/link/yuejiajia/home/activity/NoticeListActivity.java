/*
 * Shows the notice list as three pages in a ViewPager, with a three-column row of tab titles above
 * it, and fades the toolbar title in as the app bar collapses. The tabs and the pager stay in step
 * in both directions: tapping a tab marks it selected and switches the page, and a page change
 * marks the matching tab. Both directions rely on tab index i matching page index i. The fade uses
 * a threshold and a fade distance computed once in initView.
 */
package com.example.link.yuejiajia.home.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.home.adapter.NoticeTitleAdapter;
import com.example.link.yuejiajia.home.bean.NoticeListBean;
import com.example.link.yuejiajia.home.bean.NoticeTitleBean;
import com.example.link.yuejiajia.home.bean.NoticeViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class NoticeListActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.notice_title_rv)
    RecyclerView mNoticeTitleRv;
    @BindView(R.id.notice_viewpager)
    ViewPager mNoticeViewpager;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.title_title)
    TextView title_title;
    /**
     * Both values are pixel amounts from dpToPx, set once in initView before the offset listener
     * that reads them is added.
     */
    private int fadeDistance; // 渐隐的距离
    private int titleThreshold;//title 渐显起点

    private List<NoticeTitleBean> titles ;
    private NoticeTitleAdapter titleAdapter ;

    private List<NoticeListBean.ListBean> notices;

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.reset().statusBarDarkFont(true).init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_noticelist;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {

        title_title.setText("公告");
        // Three columns, so the three titles sit in a single row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        mNoticeTitleRv.setLayoutManager(gridLayoutManager);
        titles = new ArrayList<>();
        // Builds the tabs in a fixed order; only the first starts selected, matching the pager's
        // initial page 0.
        for (int i = 0; i < 3; i++) {
            NoticeTitleBean titleBean = new NoticeTitleBean();
            if(i==0){
                titleBean.title = "小区活动";
                titleBean.isSelect = true;
            }else if(i==1){
                titleBean.title = "小区广播";
                titleBean.isSelect = false;
            } else {
                titleBean.title = "平台公告";
                titleBean.isSelect = false;
            }
            titles.add(titleBean);
        }

        // 滚动 20 dp 后开始渐显
        titleThreshold = BaseApplication.dpToPx(NoticeListActivity.this, 20.0F);

        // 再滚动 12 dp 完全显示
        fadeDistance = BaseApplication.dpToPx(NoticeListActivity.this, 12.0F);

            app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the bar is expanded and grows more negative as it
                // collapses. For example, with a threshold of 60 and a fade distance of 36, offset
                // -78 gives (78-60)/36 = 0.5, offset -120 gives about 1.67 and is clamped to 1,
                // and offset -40 is below the threshold, so alpha is 0.
                if (-verticalOffset > titleThreshold) {
                    // The 1.f factor forces float division; integer division would jump straight
                    // from 0 to 1.
                    float alpha = (-verticalOffset - titleThreshold) * 1.f / fadeDistance;
                    if (alpha <= 1) {
                        title_title.setAlpha(alpha);
                    } else {
                        title_title.setAlpha(1);
                    }
                } else {
                    title_title.setAlpha(0);
                }
            }
        });

        titleAdapter = new NoticeTitleAdapter(titles);
        mNoticeTitleRv.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);


        NoticeViewPagerAdapter viewPagerAdapter = new NoticeViewPagerAdapter(getSupportFragmentManager());
        mNoticeViewpager.setAdapter(viewPagerAdapter);
        mNoticeViewpager.setCurrentItem(0);
        // Keeps one page on each side alive; with three pages, showing the middle one keeps both
        // others loaded.
        mNoticeViewpager.setOffscreenPageLimit(1);
        mNoticeViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Exactly one tab, the one at the new position, ends up selected, and then the
                // whole grid is redrawn.
                List<NoticeTitleBean> titleBeans = titleAdapter.getData();
                for (int i = 0; i < titleBeans.size(); i++) {
                    if (i==position){
                        titleBeans.get(i).isSelect=true ;
                    }else{
                        titleBeans.get(i).isSelect=false ;
                    }
                }
                titleAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same selection update as onPageSelected. setCurrentItem may also fire onPageSelected,
        // which repeats it with the same result; tapping the current tab leaves the page
        // unchanged.
        List<NoticeTitleBean> titleBeans = adapter.getData();
        for (int i = 0; i < titleBeans.size(); i++) {
            if (i==position){
                titleBeans.get(i).isSelect=true ;
            }else{
                titleBeans.get(i).isSelect=false ;
            }
        }
        mNoticeViewpager.setCurrentItem(position);
        adapter.notifyDataSetChanged();
    }
}
