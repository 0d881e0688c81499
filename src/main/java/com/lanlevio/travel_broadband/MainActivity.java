/*
 * Hosts a bottom tab bar of five entries, each showing one fragment in R.id.fragment_container.
 * onCreate binds the views, picks up fragments left in the manager by an earlier instance, and
 * opens tab 0. A tab click reaches onClick, which maps the container id to an index for
 * setTabSelection. That method resets all icons, hides every known fragment, and then shows or
 * first adds the chosen one, all in one transaction. The fragment fields are shared state, so once
 * a fragment exists it is reused rather than created again. The back key needs two presses within
 * two seconds to exit.
 */
package com.lanlevio.travel_broadband;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.app.field.cicada.mylibrary.utils.ShowMessage;
import com.lanlevio.travel_broadband.fragments.HomeFragment;
import com.lanlevio.travel_broadband.fragments.MianFeiFragment;
import com.lanlevio.travel_broadband.fragments.MyFragment;
import com.lanlevio.travel_broadband.fragments.NongCPFragment;
import com.lanlevio.travel_broadband.fragments.SiRenFragment;

public class MainActivity extends BaseFragmentAct {


    /**
     * Each setTabSelection call replaces this with a fresh transaction; it is not reused after
     * commit.
     */
    private FragmentTransaction mTransaction=null;
    private HomeFragment fragment_home=null;
    private SiRenFragment fragment_siren=null;
    private NongCPFragment fragment_nongcp=null;
    private MianFeiFragment fragment_mianfei=null;
    /**
     * Each fragment field stays null until its tab is first opened or a fragment with its tag is
     * found in onCreate. hideFragments and setTabSelection take null to mean the fragment has not
     * been added yet.
     */
    private MyFragment fragment_my=null;
    //推出程序标志位
    private long mExitTime;

    /**
     * ButterKnife.bind fills these view fields in onCreate. They must be set before
     * setTabSelection runs, because it uses them right away.
     */
    ImageView iv_home;
    TextView tv_home;
    ImageView iv_publish;
    TextView tv_publish;
    ImageView iv_subsidy;
    TextView tv_subsidy;
    TextView tv_dynamic;
    ImageView iv_dynamic;
    ImageView iv_personal;
    TextView tv_personal;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // After a recreation the manager holds the earlier tab fragments again; they are found by
        // the tag each was added with, so no second copy is added on top of them.
        fragment_home = (HomeFragment) getSupportFragmentManager().findFragmentByTag("0");
        fragment_siren = (SiRenFragment) getSupportFragmentManager().findFragmentByTag("1");
        fragment_nongcp = (NongCPFragment) getSupportFragmentManager().findFragmentByTag("2");
        fragment_mianfei = (MianFeiFragment) getSupportFragmentManager().findFragmentByTag("3");
        fragment_my = (MyFragment) getSupportFragmentManager().findFragmentByTag("4");
        // Tab 0 is opened only after the fragment lookups, so a restored home fragment is shown
        // instead of a new one being added.
        setTabSelection(0);
    }
    /**
     * Index 0 to 4 picks home, SiRen, NongCP, MianFei or My. Any other value resets every icon,
     * hides every fragment and commits a transaction that holds only hides. The order matters:
     * hiding everything first and then showing the chosen one in the same transaction leaves only
     * the chosen fragment visible.
     */
    public void setTabSelection(int index) {
        //管理Fragment
        mTransaction=getSupportFragmentManager().beginTransaction();
        //清除绑定状态
        clearState();
        //隐藏所有Fragment
        hideFragments(mTransaction);
        switch (index) {
            case 0:
                iv_home.setBackgroundResource(R.mipmap.shouy_show);
                if (fragment_home == null) {
                    fragment_home = new HomeFragment();
                    // onCreate looks up this same tag, so each tag has to stay matched to its
                    // index.
                    mTransaction.add(R.id.fragment_container, fragment_home, "0");
                } else {
                    mTransaction.show(fragment_home);
                }
                break;
            case 1:
                // Tab 1 uses the subsidy icon, tab 2 the publish icon and tab 3 the dynamic icon,
                // which matches the container ids in onClick.
                iv_subsidy.setBackgroundResource(R.mipmap.sirdz_show);
                if (fragment_siren == null) {
                    fragment_siren = new SiRenFragment();
                    mTransaction.add(R.id.fragment_container, fragment_siren, "1");
                } else {
                    mTransaction.show(fragment_siren);
                }
                break;
            case 2:
                iv_publish.setBackgroundResource(R.mipmap.nongcp_show);
                if (fragment_nongcp == null) {
                    fragment_nongcp = new NongCPFragment();
                    mTransaction.add(R.id.fragment_container, fragment_nongcp, "2");
                } else {
                    mTransaction.show(fragment_nongcp);
                }
                break;
            case 3:
                iv_dynamic.setBackgroundResource(R.mipmap.mianfy_show);
                if (fragment_mianfei == null) {
                    fragment_mianfei = new MianFeiFragment();
                    mTransaction.add(R.id.fragment_container, fragment_mianfei, "3");
                } else {
                    mTransaction.show(fragment_mianfei);
                }
                break;
            case 4:
                iv_personal.setBackgroundResource(R.mipmap.wod_show);
                if (fragment_my == null) {
                    fragment_my = new MyFragment();
                    mTransaction.add(R.id.fragment_container, fragment_my, "4");
                } else {
                    mTransaction.show(fragment_my);
                }
                break;
        }
        mTransaction.commit();
    }
    private void clearState() {
        iv_home.setBackgroundResource(R.mipmap.shouy);
        iv_subsidy.setBackgroundResource(R.mipmap.sirdz);
        iv_publish.setBackgroundResource(R.mipmap.nongcp);
        iv_dynamic.setBackgroundResource(R.mipmap.mianfy);
        iv_personal.setBackgroundResource(R.mipmap.wod);
    }

    /**
     * Fragments that have not been created yet are skipped, so only fragments already known to the
     * activity are hidden.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (fragment_home != null) {
            transaction.hide(fragment_home);
        }
        if (fragment_siren != null) {
            transaction.hide(fragment_siren);
        }
        if (fragment_nongcp != null) {
            transaction.hide(fragment_nongcp);
        }
        if (fragment_mianfei != null) {
            transaction.hide(fragment_mianfei);
        }
        if (fragment_my != null) {
            transaction.hide(fragment_my);
        }
    }

    /**
     * Clicks from any view other than the five containers fall through the switch and do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home:
                setTabSelection(0);
                break;
            case R.id.rl_subsidy:
                setTabSelection(1);
                break;
            case R.id.rl_publish:
                setTabSelection(2);
                break;
            case R.id.rl_dynamic:
                setTabSelection(3);
                break;
            case R.id.rl_personal:
                setTabSelection(4);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 判断2次点击事件时间
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                ShowMessage.showToast(MainActivity.this, "再按一次退出程序");
                mExitTime = System.currentTimeMillis();
            } else {
                System.exit(0);//退出虚拟机
            }
            // Returning true consumes the back key, so the default handling that would close the
            // activity never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
