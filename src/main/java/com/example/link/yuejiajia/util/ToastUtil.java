/*
 * Shows a short toast in the centre of the screen, using a freshly inflated custom layout whose
 * text view carries the message. Each call builds a new view and a new Toast.
 */
package com.example.link.yuejiajia.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.example.link.yuejiajia.R;

public class ToastUtil {
    /**
     * Static and overwritten on each call, so it holds only the text view of the latest toast.
     */
    private static TextView messageView;
    public static  void showCenterToast(Context context,String message){
        View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
        messageView = (TextView) view.findViewById(R.id.tv);
        messageView.setText(message);
        Toast toast=new Toast(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        int height = windowManager.getDefaultDisplay().getHeight();

        // Zero x and y offsets leave the toast exactly at the centre gravity position.
        toast.setGravity(Gravity.CENTER, 0, 0);//toast显示的位置
        toast.setDuration(Toast.LENGTH_SHORT);//显示时间
        toast.setView(view);


        toast.show();
    }


}
