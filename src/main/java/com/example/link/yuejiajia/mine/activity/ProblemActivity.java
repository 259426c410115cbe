/*
 * Shows a feedback screen where the user picks a complaint or a suggestion from a two-column grid,
 * types the feedback and a contact that is not checked, and submits it through the presenter.
 * initView builds the two selectable titles and sets mProblemType to match the first one.
 * onItemClick keeps that field and the isSelect flags in step, so exactly one title is marked. The
 * complete button checks the content, packs the three values into a JSON object and hands it to
 * submitProblem, and the presenter answers through showProblemResult, which toasts the server
 * message and closes the screen.
 */
package com.example.link.yuejiajia.mine.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.app.BaseApplication;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.adapter.NoticeTitleAdapter;
import com.example.link.yuejiajia.home.bean.NoticeTitleBean;
import com.example.link.yuejiajia.mine.contract.ProblemContract;
import com.example.link.yuejiajia.mine.model.ProblemModel;
import com.example.link.yuejiajia.mine.presenter.ProblemPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProblemActivity extends BaseActivity<ProblemPresenter, ProblemModel> implements BaseQuickAdapter.OnItemClickListener, ProblemContract.ProblemView{
    @BindView(R.id.complete)
    TextView mComplete;
    @BindView(R.id.title_back)
    LinearLayout mTitleBack;
    @BindView(R.id.title_title)
    TextView mTitleTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout mToolbarLayout;
    @BindView(R.id.problem_title_rv)
    RecyclerView mProblemTitleRv;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.content)
    EditText mContent;
    @BindView(R.id.phone)
    EditText mPhone;
    private List<NoticeTitleBean> mTitleList;
    private NoticeTitleAdapter mTitleAdapter;
    /**
     * Feedback type sent as pro_type. It is kept one above the selected grid position, so it
     * starts at 1 to match the title preselected in initView.
     */
    private int mProblemType;
    private int mPadding20;
    private int mPadding12;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView() {
        mProblemType = 1;
        mTitleTitle.setText("问题反馈");
        // The title text is set, but the view is hidden, so no title shows in the toolbar.
        mTitleTitle.setVisibility(View.GONE);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mProblemTitleRv.setLayoutManager(gridLayoutManager);

        mTitleList = new ArrayList<>();
        // Builds exactly two entries in grid order, and index 0 starts selected, which is why
        // mProblemType starts at 1. Adding or reordering entries changes which pro_type each
        // position sends.
        for (int i = 0; i < 2; i++) {
            NoticeTitleBean titleBean = new NoticeTitleBean();
            if (i == 0) {
                titleBean.title = "投诉";
                titleBean.isSelect = true;
            } else if (i == 1) {
                titleBean.title = "建议";
                titleBean.isSelect = false;
            }
            mTitleList.add(titleBean);
        }
        mPadding20 = BaseApplication.dpToPx(this, 20);
        mPadding12 = BaseApplication.dpToPx(this, 12);
        mTitleAdapter = new NoticeTitleAdapter(mTitleList);
        mProblemTitleRv.setAdapter(mTitleAdapter);

        // Taps on a title go to onItemClick below.
        mTitleAdapter.setOnItemClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_problem;
    }

    @OnClick({R.id.complete, R.id.title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.complete:
                //反馈
                if (UiUtils.isTextEmpty(mContent)){
                    UiUtils.showToast("反馈内容不能为空");
                    return;
                }
                // Only the content is checked. The contact is sent even when empty, and both
                // strings are trimmed before they are put into the object.
                JSONObject problem = new JSONObject();
                problem.put("pro_type", mProblemType);
                problem.put("pro_content", mContent.getText().toString().trim());
                problem.put("pro_contact", mPhone.getText().toString().trim());
                // Nothing here closes the screen. That happens only when the presenter calls
                // showProblemResult.
                mPresenter.submitProblem(problem);
                break;
            case R.id.title_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //问题类型--  1=>投诉，2=>建议
        mProblemType = position + 1;
        // Clears every other flag and sets only the tapped one, so the single-choice state lives
        // in the beans. Example: tapping position 1 sets mProblemType to 2 and marks only the
        // second title.
        List<NoticeTitleBean> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.get(i).isSelect = true;
            } else {
                data.get(i).isSelect = false;
            }
        }
        // Redraws all items so the previous selection loses its highlight too.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showProblemResult(BaseBean baseBean) {
        // Toasts the server message and finishes whatever the message says. The result is not
        // inspected for success.
        UiUtils.showToast(baseBean.msg);
        finish();
    }
}
