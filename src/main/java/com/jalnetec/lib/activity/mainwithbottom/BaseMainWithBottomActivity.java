/*
 * Main screen with a bottom tab strip. It inflates a layout that holds a tab container and a
 * fragment container, and passes addTab and setTab to its presenter. The presenter calls back
 * addTabIcon and addFragment to place the views. addTab and setTab work only after onCreate has
 * created the presenter and found tabContainerLl.
 */
package com.jalnetec.lib.activity.mainwithbottom;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnetec.lib.R;
import com.jalnetec.lib.activity.main.BaseMainActivity;

public class BaseMainWithBottomActivity extends BaseMainActivity implements BaseMainWithBottomActivityContract.View {

    private BaseMainWithBottomActivityPresenter presenter;
    public LinearLayout tabContainerLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.base_main_with_bottom_activity);

        // Both arguments are this: the activity serves as the presenter's view and as the source
        // of its fragment manager.
        presenter = new BaseMainWithBottomActivityPresenter(this, this);

        initView();
    }

    private void initView() {
        tabContainerLl = findViewById(R.id.tab_container_ll);
    }

    public void addTab(View tab, Fragment fragment) {
        presenter.addTab(tab, fragment);
    }

    public void setTab(int i) {
        presenter.setTab(i);
    }

    @Override
    public void addTabIcon(View tabTitle) {
        tabContainerLl.addView(tabTitle);
    }

    @Override
    public void addFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        //参数：1.controller id  2.添加进来的Fragment
        ft.add(R.id.container_fl, fragment);
        // Fragments are only added here, never hidden, so each stays visible over the others until
        // setTab runs.
        ft.commit();
    }

}
