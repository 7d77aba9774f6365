/*
 * Pairs an empty view interface with a presenter that receives lifecycle calls and is asked to
 * start network-state listening and logging.
 */
package com.jalnetec.lib.activity.main;

public interface BaseMainActivityContract {

    interface View {
    }

    interface Presenter {
        void start();

        void registerNetworkStateListener();

        void onDestroy();

        void onStart();

        void onStop();

        void onResume();

        void initLogger();
    }
}
