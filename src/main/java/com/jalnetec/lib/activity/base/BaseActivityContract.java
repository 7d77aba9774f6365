/*
 * Pairs an empty view interface with a presenter that receives lifecycle calls, can finish every
 * activity and returns an activity.
 */
package com.jalnetec.lib.activity.base;

import android.app.Activity;

public interface BaseActivityContract {

    interface View {
    }

    interface Presenter {
        void start();

        void onDestroy();

        void onStart();

        void onStop();

        void onResume();

        void finishAll();

        Activity getPopActivity();
    }
}
