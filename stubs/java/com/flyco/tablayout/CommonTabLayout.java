// Stand-in for FlycoTabLayout (com.flyco.tablayout), which is not served from Maven Central (for
// android.support). A tab bar: one equal-width tab (icon above title) per CustomTabEntity; the current
// tab shows its selected icon and accent text. A tap on another tab selects it and calls onTabSelect;
// a tap on the current one calls onTabReselect. setCurrentTab changes the selection without the listener.
package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class CommonTabLayout extends LinearLayout {
    /**
     * Fixed title colours, unlike the library, where the selected and unselected text colours come
     * from XML attributes or setters.
     */
    private static final int SELECTED_COLOR = 0xffff8216, UNSELECTED_COLOR = 0xff999999;
    private ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int currentTab;
    private float iconWidthDp = 24, iconHeightDp = 24, textSizeSp = 12;

    /**
     * Only LinearLayout reads attrs here; the library also reads its indicator, underline, divider
     * and text styles from them.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setIconWidth(float dp) {
        iconWidthDp = dp;
        build();
    }

    public void setIconHeight(float dp) {
        iconHeightDp = dp;
        build();
    }

    public void setTextsize(float sp) {
        textSizeSp = sp;
        build();
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        // An empty list just leaves the bar empty here, unlike the library, which throws
        // IllegalStateException for a null or empty list.
        tabs = tabEntities;
        build();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int position) {
        currentTab = position;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout tab = (LinearLayout) getChildAt(i);
            CustomTabEntity e = tabs.get(i);
            boolean sel = i == position;
            ((ImageView) tab.getChildAt(0)).setImageResource(sel ? e.getTabSelectedIcon() : e.getTabUnselectedIcon());
            ((TextView) tab.getChildAt(1)).setTextColor(sel ? SELECTED_COLOR : UNSELECTED_COLOR);
            tab.setSelected(sel);
        }
    }

    private void build() {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            tab.addView(icon, new LayoutParams((int) (iconWidthDp * density), (int) (iconHeightDp * density)));
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position != currentTab) {
                        setCurrentTab(position);
                        if (listener != null) listener.onTabSelect(position);
                    } else if (listener != null) {
                        listener.onTabReselect(position);
                    }
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        if (!tabs.isEmpty()) setCurrentTab(Math.min(currentTab, tabs.size() - 1));
    }
}
