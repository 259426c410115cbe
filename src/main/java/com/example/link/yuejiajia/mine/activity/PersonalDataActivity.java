/*
 * Shows and edits a personal profile: nickname, gender and age group can be changed, while
 * community, room, phone, name and verification status are only filled from loaded data.
 * initPresenter attaches this view and its model to the presenter and requests the profile. When
 * the reply arrives, showPersonalData fills the fields and records the gender code. Each edit path
 * (Enter in the nickname box, a gender dialog choice or an age popup choice) calls saveProfile,
 * which sends the current screen values. showSaveResult then posts a refresh event and caches the
 * room text, and stopLoading closes the progress dialog opened before each request.
 */
package com.example.link.yuejiajia.mine.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.link.yuejiajia.R;
import com.example.link.yuejiajia.base.BaseActivity;
import com.example.link.yuejiajia.base.BaseBean;
import com.example.link.yuejiajia.dialog.AllDialog;
import com.example.link.yuejiajia.event.Refresh;
import com.example.link.yuejiajia.mine.bean.PersonalnfoBean;
import com.example.link.yuejiajia.mine.bean.UpLoadBean;
import com.example.link.yuejiajia.mine.contract.PersonalDataContract;
import com.example.link.yuejiajia.mine.model.PersonalDataModel;
import com.example.link.yuejiajia.mine.presenter.PersonalDataPresenter;
import com.example.link.yuejiajia.util.SpUtil;
import com.example.link.yuejiajia.util.UiUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

import org.greenrobot.eventbus.EventBus;

public class PersonalDataActivity extends BaseActivity<PersonalDataPresenter, PersonalDataModel> implements AllDialog.ClickListener, PersonalDataContract.PersonalDataView {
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
    @BindView(R.id.nike_name)
    EditText mNikeName;
    @BindView(R.id.gender)
    TextView mGender;
    @BindView(R.id.gender_layout)
    RelativeLayout mGenderLayout;
    @BindView(R.id.age)
    TextView mAge;
    @BindView(R.id.age_layout)
    RelativeLayout mAgeLayout;
    @BindView(R.id.flats)
    TextView mFlats;
    @BindView(R.id.room)
    TextView mRoom;
    @BindView(R.id.phone)
    TextView mPhone;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.status)
    TextView mStatus;
    @BindView(R.id.xiaoqu)
    RelativeLayout xiaoqu;
    /**
     * Built on the first gender-row tap and reused afterwards, so its click bindings are set up
     * only once.
     */
    private AllDialog.Builder genderDialog;
    private BasePopupView popupView;
    /**
     * Replaced by a new popup on every age-row tap; the listener reads this field to dismiss
     * whichever popup is current.
     */
    private AgePopWindow agePopup;
    /**
     * Gender value sent by saveProfile: 1 after the male choice, 0 after the female choice, or the
     * code from the loaded profile.
     */
    private int genderCode;
    /**
     * Verification status from the loaded profile; here it only selects the status label.
     */
    private int authStatus;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        // The presenter gets this view and model before the request, so it has somewhere to report
        // back; the load parameters are an empty JSON object.
        JSONObject params = new JSONObject();
        mPresenter.loadPersonalData(params);
        // Shown once the request has started; stopLoading closes it.
        showProgressDialog();
    }

    /**
     * Reads all three editable values from the screen every time, so any single change resends the
     * whole set; the age group is sent as its displayed label text.
     */
    public void saveProfile(){
        JSONObject params=new JSONObject();
        params.put("nickname",mNikeName.getText().toString().trim());
        params.put("gender",genderCode);
        params.put("age_group",mAge.getText().toString().trim());
        mPresenter.savePersonalInfo(params);
        showProgressDialog();
    }

    @Override
    protected void initView() {
        //修改键盘事件
        mNikeName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for an Enter key event consumes the editor action, so the default
                // action does not run for it; other actions pass through.
                if(event != null && event.getKeyCode() ==KeyEvent.KEYCODE_ENTER){
                    return true;
                }
                return false;
            }
        });
        mNikeName.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on key-down, so one Enter press saves once rather than again on
                // key-up.
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction()==KeyEvent.ACTION_DOWN){
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mNikeName.getText().toString().trim();
                    saveProfile();
                }
                // Returns false even after saving, so the key event still reaches the EditText's
                // own handling.
                return false;
            }
        });
    }

    @OnClick({R.id.title_back, R.id.gender_layout,R.id.age_layout,R.id.xiaoqu,R.id.room_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_back:
                finish();
                break;
            case R.id.gender_layout:
                // Ids inside the dialog layout whose clicks are delivered to onClick below.
                int[] clickIds = new int[]{R.id.nan, R.id.nv,R.id.quxiao};
                if (genderDialog == null) {
                    genderDialog = AllDialog.createBuilder(this,R.style.FullHeightDialog).setContentView(R.layout.d_xb).bindClickViews(clickIds).setCancelable(true).setClickListener(this).apply();
                }
                genderDialog.show2();
                break;
            case R.id.age_layout:
                // A fresh popup and listener are created on each tap; the listener reaches this
                // popup through the agePopup field to close it.
                agePopup = new AgePopWindow(this);
                popupView = new XPopup.Builder(this).asCustom(agePopup).show();
                agePopup.setOnClickAlbum(new AgePopWindow.OnAgeSelectListener() {
                    @Override
                    public void onNine() {
                        // Saves only when the label actually changes, so picking the age already
                        // shown sends no request; the popup closes either way, and the three
                        // branches below follow the same rule.
                        if (!mAge.getText().toString().trim().equals("90后")) {
                            mAge.setText("90后");
                            saveProfile();
                        }
                        agePopup.dismiss();
                    }

                    @Override
                    public void onEight() {
                        if (!mAge.getText().toString().trim().equals("80后")) {
                            mAge.setText("80后");
                            saveProfile();
                        }
                        agePopup.dismiss();
                    }

                    @Override
                    public void onSeven() {
                        if (!mAge.getText().toString().trim().equals("70后")) {
                            mAge.setText("70后");
                            saveProfile();
                        }
                        agePopup.dismiss();
                    }

                    @Override
                    public void onSix() {
                        if (!mAge.getText().toString().trim().equals("60后")) {
                            mAge.setText("60后");
                            saveProfile();
                        }
                        agePopup.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nan:
                // Same rule as the age choices: set the code and label and save only on a real
                // change; picking the current gender just closes the dialog.
                if (!mGender.getText().toString().trim().equals("男")) {
                    genderCode = 1;
                    mGender.setText("男");
                    saveProfile();
                }
                genderDialog.dismiss();
                break;
            case R.id.nv:
                if (!mGender.getText().toString().trim().equals("女")) {
                    genderCode = 0;
                    mGender.setText("女");
                    saveProfile();
                }
                genderDialog.dismiss();
                break;
            case R.id.quxiao://取消
                genderDialog.dismiss();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personaldata;
    }

    @Override
    public void showSaveResult(BaseBean bean) {
        // Posts a Refresh event with code 6 to the default EventBus for its subscribers, then
        // stores the displayed room text under the key "room".
        EventBus.getDefault().post(new Refresh(6));
        SpUtil.putObject(this, "room", mRoom.getText().toString().trim());
        UiUtils.showToast(bean.msg);
    }

    @Override
    public void showPersonalData(PersonalnfoBean.ListBean bean) {
        mNikeName.setText(bean.nickname);
        mAge.setText(bean.age_group);
        // Storing the loaded code means a later save keeps the gender when the user edits only the
        // nickname or age.
        genderCode = bean.gender;
        // Maps 1 to male, 2 to unknown, and any other value, 0 included, to female.
        if (bean.gender == 1) {
            mGender.setText("男");
        } else {
            if (bean.gender == 2) {
                mGender.setText("未知");
            } else {
                mGender.setText("女");
            }
        }
        mFlats.setText(bean.flats);
        mRoom.setText(bean.room);
        mPhone.setText(bean.mobile);
        mName.setText(bean.username);
        authStatus = bean.status;
        // Maps status 0 to a prompt to verify, 1 to approved, 3 to pending, and any other value, 2
        // included, to rejected.
        if (authStatus == 0) {
            mStatus.setText("请认证");
        } else {
            if (authStatus == 1) {
                mStatus.setText("审核通过");
            } else {
                if (authStatus == 3) {
                    mStatus.setText("待审核");
                } else {
                    mStatus.setText("拒绝审核");
                }
            }
        }
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {
        // Closes the progress dialog opened by initPresenter or saveProfile.
        dismissProgressDialog();
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showUploadResult(UpLoadBean bean) {

    }
}
