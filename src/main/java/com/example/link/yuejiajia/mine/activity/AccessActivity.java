/*
 * Two-entry header grid sits above a ViewPager, and the header's selected flag and the pager's
 * current page are kept pointing at the same index. initView builds two NoticeTitleBean entries
 * with the first selected, hands them to NoticeTitleAdapter, and attaches AccessPagerAdapter to
 * the pager. Tapping a header entry moves the flag and turns the pager, and swiping the pager
 * moves the flag through onPageSelected. The toolbar title fades in as the collapsing app bar
 * scrolls, and with no presenter in use initPresenter stays empty.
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
import com.example.link.yuejiajia.mine.adapter.AccessPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class AccessActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.access_title_rv)
    RecyclerView mAccessTitleRv;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.access_viewpager)
    ViewPager mAccessViewpager;
    private NoticeTitleAdapter titleAdapter;
    /**
     * Header entries; each bean's index in this list is the pager page index it stands for, so the
     * two must stay in the same order.
     */
    private List<NoticeTitleBean> accessTypes;
    /**
     * Scroll distance in pixels the app bar must pass before the title starts to show.
     */
    private int titleStartOffset;
    /**
     * Scroll distance in pixels over which the title goes from transparent to fully opaque.
     */
    private int titleFadeRange;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_access;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void initView() {
        mTitleTitle.setText("门禁");
        // Two columns, so the two entries sit side by side in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        mAccessTitleRv.setLayoutManager(gridLayoutManager);

        accessTypes = new ArrayList<>();
        for (int i = 0;i< 2;i++){
            NoticeTitleBean bean = new NoticeTitleBean();
            if (i==0){
                bean.title = "我的门禁";
                bean.isSelect = true;
            }else if (i==1){
                bean.title = "申请门禁";
                bean.isSelect = false;
            }
            accessTypes.add(bean);
        }

        titleStartOffset = BaseApplication.dpToPx(this, 20);
        titleFadeRange = BaseApplication.dpToPx(this, 12);
        // Fade the title in once the app bar has scrolled past the start offset
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values as it collapses,
                // so negating gives the distance scrolled. Example: if dpToPx returns 40 and 24,
                // an offset of -52 gives (52 - 40) / 24 = 0.5 alpha, while -70 gives 1.25, which
                // is clamped to 1.
                verticalOffset = -verticalOffset;
                if (verticalOffset > titleStartOffset) {
                    float alpha = (verticalOffset - titleStartOffset) * 1F / titleFadeRange;
                    if (alpha <= 1F) {
                        mTitleTitle.setAlpha(alpha);
                    } else {
                        mTitleTitle.setAlpha(1F);
                    }
                } else {
                    mTitleTitle.setAlpha(0F);
                }
            }
        });
        titleAdapter = new NoticeTitleAdapter(accessTypes);
        mAccessTitleRv.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);

        AccessPagerAdapter accessPagerAdapter = new AccessPagerAdapter(getSupportFragmentManager());
        mAccessViewpager.setAdapter(accessPagerAdapter);
        mAccessViewpager.setCurrentItem(0);
        // Keeps up to two pages on either side of the current one alive, so switching back does
        // not rebuild them.
        mAccessViewpager.setOffscreenPageLimit(2);
        mAccessViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Marks only the entry at the new page index as selected, then redraws the header.
                // This runs on swipes and also when setCurrentItem in onItemClick changes the
                // page.
                List<NoticeTitleBean> data = titleAdapter.getData();
                for (int i = 0;i<data.size();i++){
                    if (i==position){
                        data.get(i).isSelect = true;
                    }else {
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

    @OnClick(R.id.title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<NoticeTitleBean> data = adapter.getData();
        for (int i = 0;i<data.size();i++){
            if (i==position){
                data.get(i).isSelect = true;
            }else {
                data.get(i).isSelect = false;
            }
        }
        // Turning the pager here also fires onPageSelected when the page actually changes, which
        // sets the same flags again. The flags are set first so the header is right even when the
        // tapped entry is already the current page.
        mAccessViewpager.setCurrentItem(position);
        adapter.notifyDataSetChanged();
    }
}
