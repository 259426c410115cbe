/*
 * Collects a resident's verification details for one housing estate and submits them through the
 * presenter. initPresenter reads the estate name and id from the launching intent and the stored
 * phone number, and initView shows the estate name. onViewClicked opens pickers that write the
 * chosen gender, age band, identity and room into fields and TextViews. The submit view checks
 * identity, room and name, then submitInfo builds the JSON request. The presenter reports back
 * through showCheckResult and stopLoading. The identity and gender ints are shared by the click
 * handlers, the dialog callback and submitInfo.
 */
package com.example.link.yuejiajia.mine.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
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
import com.example.link.yuejiajia.util.SpUtil;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.home.activity.AlbumPopWindow;
import com.example.link.yuejiajia.home.activity.MainActivity;
import com.example.link.yuejiajia.mine.contract.SFxxContract;
import com.example.link.yuejiajia.mine.model.SFxxModel;
import com.example.link.yuejiajia.mine.presenter.SFxxPresenter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

public class SfxxActivity extends BaseActivity<SFxxPresenter, SFxxModel> implements AllDialog.ClickListener, SFxxContract.SFxxView {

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
    @BindView(R.id.xiaoqu)
    RelativeLayout xiaoqu;
    @BindView(R.id.sf_tv)
    TextView mSfTv;
    @BindView(R.id.sf_layout)
    RelativeLayout mSfLayout;
    @BindView(R.id.room_layout)
    RelativeLayout mRoomLayout;
    @BindView(R.id.tj)
    TextView mTj;

    /**
     * Built on the first identity tap and reused after that, so the dialog layout and its listener
     * are bound only once.
     */
    private AllDialog.Builder identityDialog;
    /**
     * 0 means no choice yet and blocks submission; onClick sets it to 1, 2 or 3.
     */
    private int identity; //身份
    private AlbumPopWindow genderPopWindow;   //性别选择
    private AgePopWindow agePopWindow;
    private RoomPopWindow roomPopWindow;


    private BasePopupView popupView;
    /**
     * 1 for the first option and 0 for the second. It starts at 0, so if the user never picks, the
     * request carries 0.
     */
    private int gender; //性别
    private String flatsName;
    private int flatsId;
    /**
     * Read only in the room_layout case. No shown code assigns it, so it stays 0 and the room
     * picker opens.
     */
    private int roomLocked;

    /**
     * Calls setVM first so the presenter can report back to this view. If flats_id is absent from
     * the extras, getInt yields 0. initView shows flatsName, so it depends on the value read here.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
        Bundle extras = $getIntentExtra();
        flatsName = extras.getString("flats_name");
        flatsId = extras.getInt("flats_id");

        String phone = SpUtil.getString2(this, "phone");
        mPhone.setText(phone);
    }

    //提交认证申请

    public void submitInfo() {
        // ageGroup sends the displayed label (for example 80后 after onEight), not a code. room and
        // username are sent untrimmed, and the key Identity is sent with a capital I, as written.
        JSONObject params = new JSONObject();
        params.put("flatsId", flatsId);
        params.put("Identity", identity);
        params.put("gender", gender);
        params.put("ageGroup", mAge.getText().toString().trim());
        params.put("room", mRoom.getText().toString());
        params.put("username", mName.getText().toString());
        mPresenter.submitCheck(params);
        // The progress dialog opens after the request is handed to the presenter, and stopLoading
        // closes it.
        showProgressDialog();
    }

    @Override
    protected void initView() {
        // Resets both selections whenever the view is set up, so a fresh screen needs an identity
        // pick before it can submit.
        identity = 0;
        gender = 0;
        mFlats.setText(flatsName);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sfxx;
    }

    @Override
    public void showLoading(String statusMessage) {
    }

    @Override
    public void showTips(String statusMessage) {

    }

    /**
     * One entry point for all six tappable views. Each case either opens a picker, validates and
     * submits, or closes the screen.
     */
    @OnClick({R.id.age_layout, R.id.gender_layout, R.id.title_back, R.id.sf_layout, R.id.room_layout, R.id.tj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //性别选择
            case R.id.gender_layout:
                // A new popup is built on every tap and replaces the earlier references in
                // genderPopWindow and popupView. The first option, 男, maps to gender 1 through
                // onCameraClick, and the second, 女, maps to 0 through onAlbumClick.
                genderPopWindow = new AlbumPopWindow(this, "男", "女");
                popupView = new XPopup.Builder(this).asCustom(genderPopWindow).show();
                genderPopWindow.setOnClickAlbum(new AlbumPopWindow.OnPopClickListener() {
                    @Override
                    public void onCameraClick() {
                        // The state changes only when the label differs, so picking the current
                        // value again leaves gender untouched. The popup is dismissed in either
                        // case.
                        if (!mGender.getText().toString().trim().equals("男")) {
                            gender = 1;
                            mGender.setText("男");
                        }

                        genderPopWindow.dismiss();

                    }

                    @Override
                    public void onAlbumClick() {
                        if (!mGender.getText().toString().trim().equals("女")) {
                            genderPopWindow.dismiss();
                            gender = 0;
                            mGender.setText("女");
                        }
                        genderPopWindow.dismiss();
                    }
                });


                break;
            case R.id.age_layout:
                // Four fixed bands, from 90后 down to 60后. Only the label changes, with no separate
                // field, so submitInfo reads the choice back from mAge.
                agePopWindow = new AgePopWindow(this);
                popupView = new XPopup.Builder(this).asCustom(agePopWindow).show();
                agePopWindow.setOnClickAlbum(new AgePopWindow.OnAgeSelectListener() {
                    @Override
                    public void onNine() {
                        if (!mAge.getText().toString().trim().equals("90后")) {
                            mAge.setText("90后");
                        }
                        agePopWindow.dismiss();

                    }

                    @Override
                    public void onEight() {
                        if (!mAge.getText().toString().trim().equals("80后")) {
                            mAge.setText("80后");
                        }
                        agePopWindow.dismiss();
                    }

                    @Override
                    public void onSeven() {
                        if (!mAge.getText().toString().trim().equals("70后")) {
                            mAge.setText("70后");
                        }
                        agePopWindow.dismiss();
                    }

                    @Override
                    public void onSix() {
                        if (!mAge.getText().toString().trim().equals("60后")) {
                            mAge.setText("60后");
                        }
                        agePopWindow.dismiss();
                    }
                });
                break;
            //身份选择
            case R.id.sf_layout:
                // The last id is cancel. All four views are routed to onClick through
                // setClickListener(this).
                int[] ids = new int[]{R.id.yz, R.id.yzjs, R.id.zh, R.id.cancel};
                if (identityDialog == null) {
                    identityDialog = AllDialog.createBuilder(this, R.style.FullHeightDialog)
                            .setContentView(R.layout.d_sf)
                            .bindClickViews(ids)
                            .setCancelable(true)
                            .setClickListener(this)
                            .apply();
                }
                identityDialog.show2();


                break;
            //提交审核
            case R.id.tj:
                // Checks run in order: identity, then room, then name. The first failure shows a
                // toast and returns without submitting. Age and gender are not checked, so their
                // defaults can be sent.
                if (identity == 0) {
                    UiUtils.showToast("请选择身份");
                    return;
                }
                if (TextUtils.isEmpty(mRoom.getText().toString())) {
                    UiUtils.showToast("请填写房号");
                    return;
                }
                if (TextUtils.isEmpty(mName.getText().toString())) {
                    UiUtils.showToast("请填写姓名");
                    return;
                }
                submitInfo();
                break;
            case R.id.title_back:
                finish();
                break;

            case R.id.room_layout:
                // When roomLocked is 1, the room cannot be changed here and a toast is shown
                // instead.
                if (roomLocked == 1) {
                    UiUtils.showToast("请联系物业修改房号");
                    return;
                }
                // onConfirm copies the chosen room string into mRoom, which the submit check then
                // requires to be non-empty. onCancel leaves the previous room in place.
                roomPopWindow = new RoomPopWindow(this);
                popupView = new XPopup.Builder(this).asCustom(roomPopWindow).show();
                roomPopWindow.setOnClickAlbum(new RoomPopWindow.OnRoomSelectListener() {
                    @Override
                    public void onConfirm(String room) {
                        mRoom.setText(room);
                        roomPopWindow.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        roomPopWindow.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * Shows the message returned in the bean, then opens MainActivity.
     */
    @Override
    public void showCheckResult(BaseBean bean) {
        UiUtils.showToast(bean.msg);
        $startActivity(MainActivity.class, true);
    }

    @Override
    public void stopLoading() {
        dismissProgressDialog();
    }

    /**
     * Callback for the identity dialog. yz, yzjs and zh map to 1, 2 and 3 and update mSfTv. cancel
     * only dismisses the dialog, so an earlier choice is kept.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.yz:
                identity = 1;
                mSfTv.setText("业主");
                identityDialog.dismiss();
                break;
            case R.id.yzjs:
                identity = 2;
                mSfTv.setText("业主家属");
                identityDialog.dismiss();
                break;
            case R.id.zh:
                identity = 3;
                mSfTv.setText("租户");
                identityDialog.dismiss();
                break;
            case R.id.cancel:

                identityDialog.dismiss();
                break;
        }
    }
}
