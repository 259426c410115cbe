// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which is not served from Maven Central.
// Asks Android for runtime permissions: those already granted (checkSelfPermission) are answered at
// once; the rest are requested through a headless fragment added to the activity, and its
// onRequestPermissionsResult answers them from the permission state after the request.
// requestEach emits one Permission per name, in order, then completes.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(ObservableEmitter<Permission> emitter) {
                List<String> missing = new ArrayList<>();
                for (String p : permissions) {
                    if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
                }
                // Below API 23 each name is answered from checkSelfPermission, whereas
                // RxPermissions reports every name as granted there.
                if (missing.isEmpty() || Build.VERSION.SDK_INT < 23) {
                    answer(emitter, permissions);
                } else {
                    fragment().ask(emitter, permissions, missing.toArray(new String[0]));
                }
            }
        });
    }

    /** Emits every name with its current state. */
    private void answer(ObservableEmitter<Permission> emitter, String[] permissions) {
        for (String p : permissions) {
            boolean granted = ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED;
            emitter.onNext(new Permission(p, granted,
                    !granted && ActivityCompat.shouldShowRequestPermissionRationale(activity, p)));
        }
        emitter.onComplete();
    }

    @SuppressWarnings("deprecation")
    private AskFragment fragment() {
        FragmentManager fm = activity.getFragmentManager();
        AskFragment f = (AskFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new AskFragment();
            fm.beginTransaction().add(f, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        f.owner = this;
        return f;
    }

    /** Headless fragment that receives the permission result. */
    @SuppressWarnings("deprecation")
    public static class AskFragment extends android.app.Fragment {
        RxPermissions owner;
        private ObservableEmitter<Permission> emitter;
        private String[] all;

        void ask(ObservableEmitter<Permission> emitter, String[] all, String[] missing) {
            this.emitter = emitter;
            this.all = all;
            requestPermissions(missing, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || emitter == null) return;
            ObservableEmitter<Permission> e = emitter;
            emitter = null;
            owner.answer(e, all);
        }
    }
}
