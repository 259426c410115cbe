/*
 * Popup listing album folders in a RecyclerView. The constructor builds the list, sizes the window
 * to full width and three fifths of the screen height, and routes item taps through a handler.
 * That handler moves the checked mark and then calls the listener set through
 * setOnFolderSelectedListener.
 */
package com.example.link.yuejiajia.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.link.yuejiajia.home.adapter.SelectFolderAdapter;
import com.example.link.yuejiajia.home.bean.LocalMediaFolder;

import java.util.List;

/**
 * The album's folder list, dropped below the title. Tapping a folder marks it as the checked one
 * and hands it to the listener; the caller dismisses the popup.
 */
public class FolderPopupWindow extends PopupWindow {
    /**
     * The caller's list itself, also shown by the adapter, so a tapped position indexes straight
     * into it.
     */
    private final List<LocalMediaFolder> folders;
    private final SelectFolderAdapter adapter;
    /**
     * Null until set; taps still move the check mark in that case.
     */
    private OnFolderSelectedListener listener;

    public FolderPopupWindow(Context context, List<LocalMediaFolder> folders) {
        super(context);
        this.folders = folders;
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new SelectFolderAdapter(folders);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                LocalMediaFolder folder = FolderPopupWindow.this.folders.get(position);
                // Exactly one folder ends up checked, the tapped one, matched by identity.
                for (LocalMediaFolder f : FolderPopupWindow.this.folders) {
                    f.setChecked(f == folder);
                }
                // Redraws every row, so the previously checked row clears too.
                adapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.onFolderSelected(folder);
                }
            }
        });
        setContentView(recyclerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // For example, a screen 1920 px tall gives a height of 1152 px.
        setHeight(context.getResources().getDisplayMetrics().heightPixels * 3 / 5);
        // On some Android versions, a background is needed before outside touches dismiss the
        // popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Focusable lets the back key dismiss the popup and keeps touches from reaching the window
        // below.
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public void setOnFolderSelectedListener(OnFolderSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnFolderSelectedListener {
        void onFolderSelected(LocalMediaFolder folder);
    }
}
