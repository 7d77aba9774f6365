/*
 * Keeps one static list of activities in creation order, shared by every BaseActivity. start adds
 * the activity and onDestroy removes it. This lets finishAll close all of them and lets
 * getPopActivity return the newest one still alive.
 */
package com.jalnetec.lib.activity.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class BaseActivityPresenter implements BaseActivityContract.Presenter {

    private static List<Activity> activityList = new ArrayList<Activity>();

    private final BaseActivity activity;
    private final BaseActivityContract.View view;

    public BaseActivityPresenter(BaseActivity activity, BaseActivityContract.View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void start() {
        activityList.add(activity);
    }

    @Override
    public void onDestroy() {
        activityList.remove(activity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void finishAll() {
        for (Activity activity : activityList) {
            // finish() only asks the activity to close; each one leaves the list later, when its
            // onDestroy runs.
            activity.finish();
        }
    }

    @Override
    public Activity getPopActivity() {
        if (activityList != null && activityList.size() > 0) {
            return activityList.get(activityList.size() - 1);
        }
        return null;
    }
}
