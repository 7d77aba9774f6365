/*
 * Splits bottom-tab handling between a presenter, which takes lifecycle calls and adds tabs or
 * selects one by index, and a view that receives each tab's title view and fragment.
 */
package com.jalnetec.lib.activity.mainwithbottom;

import android.support.v4.app.Fragment;

public interface BaseMainWithBottomActivityContract {

    interface View {
        void addTabIcon(android.view.View tabTitle);

        void addFragment(Fragment fragment);
    }

    interface Presenter {
        void start();

        void onDestroy();

        void onStart();

        void onStop();

        void onResume();

        void addTab(android.view.View tabTitle, Fragment fragment);

        void setTab(int index);
    }
}
