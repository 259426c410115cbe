/*
 * Screen that loads the doors a user may request access to, lets one be picked, and submits that
 * pick. initPresenter binds the presenter and model and requests the list with empty JSON params
 * behind a progress dialog; the presenter answers through showApplyList, showApplyResult and
 * stopLoading. showApplyList turns each ApplyBean.ListBean into an ApplyItemBean row with the
 * first selected, and onItemClick moves that selection and the stored access id that submitApply
 * sends. A completed submit closes the screen, posts a Refresh event and shows the returned
 * message.
 */
package com.example.link.yuejiajia.mine.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.mine.adapter.ApplyAdapter;
import com.example.link.yuejiajia.mine.bean.ApplyBean;
import com.example.link.yuejiajia.mine.contract.ApplyAccessContract;
import com.example.link.yuejiajia.mine.model.ApplyAccessModel;
import com.example.link.yuejiajia.mine.presenter.ApplyAccessPresenter;
import com.example.link.yuejiajia.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ApplyAccessActivity extends BaseActivity<ApplyAccessPresenter, ApplyAccessModel> implements BaseQuickAdapter.OnItemClickListener, ApplyAccessContract.ApplyAccessView {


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
    @BindView(R.id.access_rv)
    RecyclerView mAccessRv;
    @BindView(R.id.apply)
    Button mApply;
    @BindView(R.id.empty_layout)
    RelativeLayout empty_layout;
    /**
     * Rows built by the latest showApplyList call; replaced, not appended to, on every call.
     */
    private List<ApplyItemBean> accessItems;
    private ApplyAdapter applyAdapter;
    private String selectedDoor;
    /**
     * Id sent by submitApply; it stays 0 until a non-empty list arrives, and for an empty list the
     * apply button is hidden.
     */
    private int selectedAccessId;
    private int titleStartOffset;
    private int titleFadeRange;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_applyaccess;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // reset discards the settings the base call applied, so only the dark status bar font is
        // set here.
        mImmersionBar
                .reset()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initPresenter() {
        // Must run before fetchApplyIndex, since the presenter reports back through this view and
        // works with this model.
        mPresenter.setVM(this,mModel);

        JSONObject params = new JSONObject();
        mPresenter.fetchApplyIndex(params);
        showProgressDialog();
    }

    @Override
    protected void initView() {
        mTitleTitle.setText("申请门禁");
        mAccessRv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows; showApplyList supplies them through setNewData.
        applyAdapter = new ApplyAdapter(null);
        mAccessRv.setAdapter(applyAdapter);
        applyAdapter.setOnItemClickListener(this);
        titleStartOffset = BaseApplication.dpToPx(this, 20);
        titleFadeRange = BaseApplication.dpToPx(this, 12);
        // Fade the title in once the app bar has scrolled past the start offset
        mAppBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offsets are 0 when expanded and negative while collapsing, so negating gives the
                // scroll distance. If dpToPx returns 40 and 24, an offset of -46 gives alpha 0.25,
                // and anything from 0 to -40 keeps the title hidden.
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
    }

    @OnClick({R.id.title_back, R.id.apply})
    public void onViewClicked(View view) {
        // Both the back row and the apply button are routed here, and the view id picks the
        // action.
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.apply:
                submitApply();
                break;
        }
    }

    private void submitApply() {
        // Sends only the selected access id, e.g. {"accessId":9} after the row with id 9 was
        // tapped.
        JSONObject params = new JSONObject();
        params.put("accessId",selectedAccessId);
        mPresenter.submitApply(params);
        // The dialog is dismissed when the presenter calls stopLoading.
        showProgressDialog();
    }

    @Override
    public void showLoading(String loadingTips) {

    }

    @Override
    public void showTips(String msg) {

    }


    @Override
    public void showApplyList(List<ApplyBean.ListBean> list) {
        accessItems = new ArrayList<>();
        // Non-empty list: show the rows and the button and preselect the first entry. Empty list:
        // show the empty layout and hide the button so nothing can be submitted.
        if (list.size()!=0) {
            empty_layout.setVisibility(View.GONE);
            mAccessRv.setVisibility(View.VISIBLE);
            mApply.setVisibility(View.VISIBLE);
            // Example: entries with ids 5 and 9 give two rows, the first selected, and
            // selectedAccessId stays 5 until the second row is tapped.
            selectedDoor = list.get(0).door;
            selectedAccessId = list.get(0).id;
            for (int i = 0; i < list.size(); i++) {
                ApplyItemBean itemBean = new ApplyItemBean();
                itemBean.name = list.get(i).door;
                // accessId carries the access id; onItemClick reads it back as the value to submit.
                itemBean.accessId = list.get(i).id;
                if (i == 0) {
                    itemBean.selected = true;
                } else {
                    itemBean.selected = false;
                }
                accessItems.add(itemBean);
            }
        }else {
            empty_layout.setVisibility(View.VISIBLE);
            mAccessRv.setVisibility(View.GONE);
            mApply.setVisibility(View.GONE);
        }
        // Passing the list even when empty clears rows left from an earlier call.
        applyAdapter.setNewData(accessItems);
    }


    @Override
    public void showApplyResult(BaseBean bean) {
        // finish does not end this method, so the event is still posted and the toast still shown.
        finish();
        // Posts code 7 so subscribers elsewhere can reload; what the code means is decided by
        // those subscribers.
        EventBus.getDefault().post(new Refresh(7));
        UiUtils.showToast(bean.msg);
    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Single choice: clears every other flag, then records the tapped row's door and id for
        // submitApply.
        List<ApplyItemBean> list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (i == position) {
                list.get(i).selected = true;
            } else {
                list.get(i).selected = false;
            }
        }
        selectedDoor = list.get(position).name;
        selectedAccessId = list.get(position).accessId;
        adapter.notifyDataSetChanged();
    }
}
