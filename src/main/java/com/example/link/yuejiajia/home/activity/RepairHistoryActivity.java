/*
 * Shows a two-tab repair history screen: a grid of two title tabs sits above a ViewPager whose
 * pages come from RepairHistoryPagerAdapter. The intent extra "type" (1 or 2) picks the starting
 * tab and page. Tapping a tab or swiping a page keeps both in step by rewriting the isSelect flags
 * in the shared title list. An app bar offset listener fades in the toolbar title as the header
 * scrolls away.
 */
package com.example.link.yuejiajia.home.activity;

import android.os.Bundle;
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
import com.example.link.yuejiajia.home.adapter.RepairHistoryPagerAdapter;
import com.example.link.yuejiajia.home.bean.NoticeTitleBean;

import java.util.ArrayList;
import java.util.List;

public class RepairHistoryActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.history_title_rv)
    RecyclerView mHistoryTitleRv;
    @BindView(R.id.history_viewpager)
    ViewPager mHistoryViewpager;
    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.title_title)
    TextView title_title;
    private List<NoticeTitleBean> noticeTitles;
    private NoticeTitleAdapter titleAdapter;
    /**
     * One-based tab number from the intent; the tab and page index is type - 1, so the default of
     * 1 opens the first tab.
     */
    private int type;
    private int scrollThreshold;
    private int fadeDistance;

    @Override
    public void initPresenter() {
        Bundle bundle = $getIntentExtra();
        // initView reads type to mark the starting tab and page, so it relies on this value being
        // set first.
        type = bundle.getInt("type", 1);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_repairhistory;
    }

    @Override
    protected void initView() {
        title_title.setText("维修");
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mHistoryTitleRv.setLayoutManager(manager);
        noticeTitles = new ArrayList<>();
        // Exactly one bean gets isSelect true when type is 1 or 2; any other type leaves no tab
        // marked.
        for (int i = 0; i < 2; i++) {
            NoticeTitleBean titleBean = new NoticeTitleBean();
            if (i == 0) titleBean.title = "入室维修";
            else if (i == 1) titleBean.title = "公共维修";
            if (i == type - 1) titleBean.isSelect = true;
            else titleBean.isSelect = false;
            noticeTitles.add(titleBean);
        }
        scrollThreshold = BaseApplication.dpToPx(this, 20.0f);
        fadeDistance = BaseApplication.dpToPx(this, 12.0f);
        app_bar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is zero when the bar is fully expanded and turns negative as it
                // collapses, so scrollY grows with the collapse.
                int scrollY = -verticalOffset;
                if (scrollY > scrollThreshold) {
                    // Example: if dpToPx gives 40 and 24 pixels, scrollY 52 yields (52 - 40) / 24
                    // = 0.5, and from 64 up the alpha is capped at 1; at or below 40 the title
                    // stays hidden.
                    float alpha = ((float) (scrollY - scrollThreshold)) * 1.0f / fadeDistance;
                    if (alpha <= 1) {
                        title_title.setAlpha(alpha);
                    } else title_title.setAlpha(1);
                } else title_title.setAlpha(0);

            }
        });
        titleAdapter = new NoticeTitleAdapter(noticeTitles);
        mHistoryTitleRv.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);
        RepairHistoryPagerAdapter historyPagerAdapter = new RepairHistoryPagerAdapter(getSupportFragmentManager());
        mHistoryViewpager.setAdapter(historyPagerAdapter);
        mHistoryViewpager.setCurrentItem(type - 1);
        // A limit of 2 covers both pages, so neither page is torn down while the other is shown.
        mHistoryViewpager.setOffscreenPageLimit(2);
        mHistoryViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs on swipes and on setCurrentItem calls, so a page change from any source
                // moves the tab highlight to the same index.
                List<NoticeTitleBean> beans = titleAdapter.getData();
                for (int i = 0; i < beans.size(); i++) {
                    if (i == position) beans.get(i).isSelect = true;
                    else beans.get(i).isSelect = false;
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
        // Marks the tapped tab and moves the pager there; the page change also fires
        // onPageSelected, which writes the same flags again.
        List<NoticeTitleBean> beans = adapter.getData();
        for (int i = 0; i < beans.size(); i++) {
            if (i == position) beans.get(i).isSelect = true;
            else beans.get(i).isSelect = false;
        }
        mHistoryViewpager.setCurrentItem(position);
        adapter.notifyDataSetChanged();
    }
}
