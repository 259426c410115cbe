/*
 * Hosts two tabs over a ViewPager, using a two-column RecyclerView of titles as the tab strip.
 * Tapping a title or swiping a page keeps exactly one title's isSelect flag true and the pager on
 * the matching index. The release button opens a popup whose two choices both start
 * NeighborShareActivity, passing type 0 or 1 in the bundle. Selection state lives only in the
 * NoticeTitleBean objects.
 */
package com.example.link.yuejiajia.neighbor.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseFragment;
import com.example.link.yuejiajia.home.activity.ReleasePopWindow;
import com.example.link.yuejiajia.home.adapter.NoticeTitleAdapter;
import com.example.link.yuejiajia.home.bean.NeighborViewPagerAdapter;
import com.example.link.yuejiajia.home.bean.NoticeTitleBean;
import com.example.link.yuejiajia.neighbor.activity.NeighborShareActivity;
import com.lxj.xpopup.core.BasePopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 邻里
 */

public class NeighborFragment extends BaseFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.neighbor_title_rv)
    RecyclerView mNeighborTitleRv;
    @BindView(R.id.neighbor_viewpager)
    ViewPager mNeighborViewpager;
    private NoticeTitleAdapter titleAdapter;
    private List<NoticeTitleBean> titles;
    /**
     * Recreated on each release click, so the listeners always belong to the popup currently
     * shown.
     */
    private ReleasePopWindow releasePopWindow;
    private BasePopupView popupView;
    @BindView(R.id.release)
    TextView mRelease;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nerghbor;
    }

    @Override
    protected void initView() {
        // Two columns for two titles, so both tabs sit side by side on one row.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mNeighborTitleRv.setLayoutManager(layoutManager);
        titles = new ArrayList<>();
        // Builds exactly two titles; index 0 starts selected to match the pager's initial item 0.
        for (int i = 0; i < 2; i++) {
            NoticeTitleBean titleBean = new NoticeTitleBean();
            if (i == 0) {
                titleBean.title = "邻里分享";
                titleBean.isSelect = true;
            } else if (i == 1) {
                titleBean.title = "二手闲置";
                titleBean.isSelect = false;
            }
            titles.add(titleBean);
        }
        titleAdapter = new NoticeTitleAdapter(titles);
        mNeighborTitleRv.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(this);

        NeighborViewPagerAdapter adapter = new NeighborViewPagerAdapter(getChildFragmentManager());
        mNeighborViewpager.setAdapter(adapter);
        mNeighborViewpager.setCurrentItem(0);
        // A limit of 2 retains up to two pages on each side of the current one, so with two tabs
        // neither page is destroyed and reloaded when switching.
        mNeighborViewpager.setOffscreenPageLimit(2);
        mNeighborViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes reach here too, so the highlight follows the page without a tab tap;
                // every flag is rewritten so exactly one stays true.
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

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.release)
    public void onViewClicked() {
        //弹出popWindow
        releasePopWindow = new ReleasePopWindow(getContext());
        // The builder shows the custom popup at once; the listener is attached before this click
        // handler returns, so no tap can reach the popup without it.
        popupView = new com.lxj.xpopup.XPopup.Builder(getContext())
                .asCustom(releasePopWindow).show();
        releasePopWindow.setOnClickAlbum(new ReleasePopWindow.ReleaseClickListener() {
            @Override
            public void onShareClick() {
                Bundle bundle = new Bundle();
                // Type 0 tells NeighborShareActivity which of the two release options was chosen;
                // onLimitClick passes 1.
                bundle.putInt("type", 0);
                startActivity(NeighborShareActivity.class, bundle);
                // Dismissed after starting the activity so the popup is not left over this
                // fragment on return.
                releasePopWindow.dismiss();
            }

            @Override
            public void onLimitClick() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                startActivity(NeighborShareActivity.class, bundle);
                releasePopWindow.dismiss();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Marks only the tapped title as selected; for example, tapping position 1 gives flags
        // false, true.
        List<NoticeTitleBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).isSelect = true;
            } else {
                data.get(i).isSelect = false;
            }
        }
        // setCurrentItem also fires onPageSelected when the page actually changes, which rewrites
        // the same flags, so both paths agree.
        mNeighborViewpager.setCurrentItem(position);
        adapter.notifyDataSetChanged();
    }
}
