/*
 * Application entry point that stores the application context for static access, then sets up
 * utilities, screen-size adaptation, the picker library's global defaults and the Umeng analytics
 * and share SDK when the process starts. attachBaseContext installs MultiDex before onCreate runs.
 * The static screen-size helpers read the context saved in onCreate, so they only work after it.
 */
package com.example.link.yuejiajia.app;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.multidex.MultiDex;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.example.link.yuejiajia.util.MainThreadHandler;
import com.example.link.yuejiajia.util.UiUtils;
import com.example.link.yuejiajia.widget.PickerTopBar;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import me.jessyan.autosize.AutoSizeConfig;
import me.jessyan.autosize.unit.Subunits;

import org.jaaksi.pickerview.widget.PickerView;

public class BaseApplication extends Application {
    public static boolean isDebug = false;
    private static Context appContext;
    private static Application application;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first because UiUtils and the static getters read it afterwards.
        appContext = this;
        UiUtils.setContext(appContext);
        MainThreadHandler.ensureHandler();
        initAutoSize();
        initPickerView();
        initUmengSdk();
    }

    private void initUmengSdk() {
        // Registers the Umeng app key and channel for phone devices, then the WeChat and QQ app
        // credentials used by the share platform.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");
        //微信 appid appsecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

        //QQ
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes in secondary dex files can load during startup.
        MultiDex.install(this);
    }

    private void initAutoSize() {
        // Turns off dp and sp adaptation and adapts layouts through millimetre subunits instead.
        AutoSizeConfig.getInstance().getUnitsManager()
                .setSupportDP(false)
                .setSupportSP(false)
                .setSupportSubunits(Subunits.MM);
    }

    //根据自己的界面修改picker-view库相关的默认配置
    private void initPickerView() {
        // These static defaults apply to pickers created after this point.
        PickerView.sDefaultVisibleItemCount = 5;

        PickerView.sDefaultItemSize = 35;
        PickerView.sDefaultIsCirculation = false;


        PickerView.sOutTextSize = 12;
        PickerView.sCenterTextSize = 12;

        PickerView.sCenterColor = Color.RED;
        PickerView.sOutColor = Color.GRAY;

        //四周间距为20dp
        int padding = org.jaaksi.pickerview.util.Util.dip2px(this, 20);
        org.jaaksi.pickerview.picker.BasePicker.sDefaultPaddingRect = new Rect(padding, padding, padding, padding);
        org.jaaksi.pickerview.picker.BasePicker.sDefaultPickerBackgroundColor = Color.WHITE;
        org.jaaksi.pickerview.picker.BasePicker.sDefaultCanceledOnTouchOutside = false;

        // Pickers built with the default creator get the app's own PickerTopBar over their content
        // layout.
        org.jaaksi.pickerview.picker.BasePicker.sDefaultTopBarCreator = new org.jaaksi.pickerview.picker.BasePicker.ITopBarCreator() {

            @Override
            public org.jaaksi.pickerview.topbar.ITopBar createDefaultTopBar(LinearLayout contentLayout) {

                return new PickerTopBar(contentLayout);
            }
        };
        org.jaaksi.pickerview.widget.DefaultCenterDecoration.sDefaultLineColor = 0xffff8216;
        org.jaaksi.pickerview.widget.DefaultCenterDecoration.sDefaultLineWidth = 1;

        int horizontalPadding = org.jaaksi.pickerview.util.Util.dip2px(this, 10);
        int verticalPadding = org.jaaksi.pickerview.util.Util.dip2px(this, 2);
        // Top and bottom margins are negative (2dp each) while the sides are 10dp.
        org.jaaksi.pickerview.widget.DefaultCenterDecoration.sDefaultMarginRect = new Rect(horizontalPadding, -verticalPadding, horizontalPadding, -verticalPadding);
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight() {
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getHeight();
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth() {
        WindowManager wm = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay().getWidth();
    }

    //dip转pix
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
