/*
 * Shows a screen with a two-item tab row above a ViewPager and keeps the highlighted tab and the
 * visible page in step in both directions. initView builds the tab beans, wires the RecyclerView
 * grid and the pager, and adds an app-bar listener that fades the toolbar title in as the header
 * collapses. Tapping a tab marks it selected and moves the pager. Swiping the pager marks the
 * matching tab through onPageSelected. The isSelect flag on each NoticeTitleBean is the shared
 * state the title adapter redraws from after every change.
 */
package com.example.link.yuejiajia.mine.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.example.link.yuejiajia.home.bean.NoticeTitleBean;
import com.example.link.yuejiajia.mine.adapter.MineReleasePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MineReleaseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.release_title_rv)
    RecyclerView mReleaseTitleRv;
    @BindView(R.id.release_viewpager)
    ViewPager mReleaseViewpager;
    private NoticeTitleAdapter titleAdapter;
    private List<NoticeTitleBean> titles;
    /**
     * Pixel distance, derived from 20 dp, that the app bar must collapse before the title starts
     * to appear.
     */
    private int collapseStartOffset;
    /**
     * Pixel span, derived from 12 dp, over which the title alpha rises from 0 to 1 once
     * collapseStartOffset is passed.
     */
    private int fadeRange;

    @Override
    protected void initView() {
        mTitleTitle.setText("我的发布");
        // Two columns, so the two tabs sit side by side in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        mReleaseTitleRv.setLayoutManager(gridLayoutManager);
        titles = new ArrayList<>();
        // Builds the two tab beans in display order; only the first starts selected, matching the
        // pager's initial item 0.
        for (int i=0;i<2;i++){
            NoticeTitleBean noticeTitleBean = new NoticeTitleBean();
            if (i==0){
                noticeTitleBean.title = "邻里分享";
                noticeTitleBean.isSelect =true;
            }else if (i==1){
                noticeTitleBean.title = "二手闲置";
                noticeTitleBean.isSelect =false;
            }
            titles.add(noticeTitleBean);
        }
        collapseStartOffset = BaseApplication.dpToPx(this, 20);
        fadeRange = BaseApplication.dpToPx(this, 12);
        // Fade the toolbar title in as the app bar collapses
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so negating gives a distance that grows as the header scrolls away.
                int offset = -verticalOffset;

                if (offset > collapseStartOffset) {
                    // Example: with collapseStartOffset 60 and fadeRange 36, an offset of 78 gives
                    // (78 - 60) / 36 = 0.5, a half-visible title; offsets of 96 and above clamp to
                    // 1.
                    float progress = (offset - collapseStartOffset) * 1.0f / fadeRange;
                    if (progress <= 1) {
                        mTitleTitle.setAlpha(progress);
                    } else {
                        mTitleTitle.setAlpha(1);
                    }
                } else {
                    // At or below the start offset the title stays fully transparent, so it is
                    // hidden while the header is near its expanded position.
                    mTitleTitle.setAlpha(0);
                }
            }
        });
        titleAdapter = new NoticeTitleAdapter(titles);
        mReleaseTitleRv.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);
        //给ViewPager设置适配器
        MineReleasePagerAdapter adapter = new MineReleasePagerAdapter(getSupportFragmentManager());
        mReleaseViewpager.setAdapter(adapter);
        mReleaseViewpager.setCurrentItem(0);//初始设置ViewPager选中第一帧
        // Keeps up to two pages on each side of the current one alive, so moving between them does
        // not rebuild their fragment views.
        mReleaseViewpager.setOffscreenPageLimit(2);
        mReleaseViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Clears every other tab's flag so only the tab at position stays selected, then
                // redraws the row; this keeps the tabs right when the user swipes instead of
                // tapping.
                List<NoticeTitleBean> data = titleAdapter.getData();
                for (int i=0;i<data.size();i++){
                    if (i==position){
                        data.get(i).isSelect=true;
                    }else {
                        data.get(i).isSelect=false;
                    }
                }
                titleAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_minerelease;
    }


    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks the tapped tab before moving the pager, so the row reflects the choice even when
        // the pager is already on that page and no page change follows.
        List<NoticeTitleBean> data = adapter.getData();
        for (int i=0;i<data.size();i++){
            if (i==position){
                data.get(i).isSelect=true;
            }else {
                data.get(i).isSelect=false;
            }
        }
        mReleaseViewpager.setCurrentItem(position);
        adapter.notifyDataSetChanged();
    }
}
