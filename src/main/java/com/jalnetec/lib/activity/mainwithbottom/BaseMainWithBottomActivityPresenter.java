/*
 * Pairs each tab view with a fragment by keeping two lists with matching indexes. addTab appends
 * to both lists and asks the view to show the tab and attach the fragment. setTab marks one tab
 * selected and shows its fragment while hiding every other fragment, all in one transaction. The
 * lifecycle callbacks do nothing.
 */
package com.jalnetec.lib.activity.mainwithbottom;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.jalnetec.lib.activity.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/*package*/ class BaseMainWithBottomActivityPresenter implements BaseMainWithBottomActivityContract.Presenter {

    private final BaseMainWithBottomActivityContract.View view;
    private final BaseActivity activity;
    /**
     * Index i here matches index i in tabList; addTab is the only place where either list grows.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<View> tabList = new ArrayList<>();

    public BaseMainWithBottomActivityPresenter(BaseMainWithBottomActivityContract.View view, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void start() {

    }

    @Override
    public void onDestroy() {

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
    public void addTab(View tabTitle, Fragment fragment) {
        tabList.add(tabTitle);
        fragmentList.add(fragment);
        view.addTabIcon(tabTitle);
        view.addFragment(fragment);
    }

    @Override
    public void setTab(int index) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();

        for (int i = 0; i < tabList.size(); i++) {
            // With three tabs, setTab(1) selects tab 1 and shows fragment 1, while tabs 0 and 2
            // are deselected and their fragments hidden. An index out of range hides every
            // fragment.
            if (i == index) {
                tabList.get(i).setSelected(true);
                ft.show(fragmentList.get(i));
            } else {
                tabList.get(i).setSelected(false);
                ft.hide(fragmentList.get(i));
            }
        }
        ft.commit();
    }
}
