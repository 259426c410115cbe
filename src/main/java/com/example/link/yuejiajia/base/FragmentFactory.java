/*
 * Creates fragments by reflection through their no-argument constructor, which may be non-public
 * because it is made accessible first.
 */
package com.example.link.yuejiajia.base;

import android.support.v4.app.Fragment;

import java.lang.reflect.Constructor;

public class FragmentFactory {

    public static <T extends BaseFragment> T newClassInstance(Class<? extends BaseFragment> fragmentClass) {
        T t = null;
        try {
            Constructor<? extends BaseFragment> constructor = fragmentClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            // The cast to T is unchecked, so a mismatched expected type fails at the caller's
            // assignment.
            t = (T)constructor.newInstance();
            return t;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    public static <T extends Fragment> T newNomalClassInstance(Class<? extends Fragment> fragmentClass) {
        T t = null;
        try {
            Constructor<? extends Fragment> constructor = fragmentClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            t = (T)constructor.newInstance();
            return t;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

}
