/*
 * Gives FragmentActivity screens the same base as the plain activity: onCreate hides the title bar
 * and registers with MyApplication, onDestroy removes it, and there is header and right-button
 * wiring, LoadingLayout states, a login flag lookup and a keyboard-driven visibility toggle. The
 * loading dialog works differently: PopWindowUtils creates a fresh one on each showPostLoading,
 * and its static showPostLoading and stopPostLoading are called alongside show and dismiss.
 * dismissPostLoading must only follow a showPostLoading.
 */
package com.lanlevio.travel_broadband;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.field.cicada.mylibrary.tools.MyApplication;
import com.app.field.cicada.mylibrary.tools.ScreenTools;
import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.weavey.loading.lib.LoadingLayout;
import com.lanlevio.travel_broadband.utils.PopWindowUtils;

public class BaseFragmentAct extends FragmentActivity {
    public LoadingLayout loadingLayout = null;
    private PreferenceService mService = null;
    private LinearLayout ll_left_layout;
    private TextView tv_main_title_textview;
    private RelativeLayout rl_right;
    Dialog dialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenTools.setScreenNoTitle(this);
        MyApplication.getInstance().addGroupActivity(this);
    }


    /**
     * The content view must contain tv_main_title_textview and ll_left_layout, or the calls below
     * throw on a null view.
     */
    public void initHeaderView(String title) {
        tv_main_title_textview = (TextView) findViewById(R.id.tv_main_title_textview);
        ll_left_layout = (LinearLayout) findViewById(R.id.ll_left_layout);
        tv_main_title_textview = (TextView) findViewById(R.id.tv_main_title_textview);
        tv_main_title_textview.setText(title);
        ll_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onLeftClick();
            }
        });
    }

    /**
     * tv_right is a local variable here, so subclasses can reach only rl_right, and only through
     * this class's package.
     */
    public void setRightClick(String str) {
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        rl_right.setVisibility(View.VISIBLE);
        TextView tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText(str);
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onRightClick();
            }
        });
    }

    /**
     * Default header back action: returns RESULT_OK to the caller and closes; subclasses override
     * to change it.
     */
    protected void onLeftClick() {
        setResult(RESULT_OK);
        finish();
    }

    protected void onRightClick() {
    }

    /**
     * The PreferenceService is created on the first call and reused; false is returned when no
     * "islogin" value is stored.
     */
    public boolean isLogin() {
        if (mService == null) {
            mService = new PreferenceService(this);
        }
        mService.open("login_message");
        return mService.getBoolean("islogin",false);
    }

    /**
     * loadingLayout is assigned only here, so the other state methods need this call to have run
     * first.
     */
    public void showLoading() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loading);
        loadingLayout.setStatus(LoadingLayout.Loading);
    }

    /**
     * This class attaches no reload callback for the error or no-network state.
     */
    public void errorLoading() {
        loadingLayout.setStatus(LoadingLayout.Error);
    }

    public void noNetWorkLoading() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
    }

    public void emptyLoading() {
        loadingLayout.setStatus(LoadingLayout.Empty);
    }

    public void successLoading() {
        loadingLayout.setStatus(LoadingLayout.Success);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    public void setVisibileComment(final View view){
        view.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        //判断软键盘高度
                        Rect r = new Rect();
                        view.getWindowVisibleDisplayFrame(r);
                        //获取屏幕的高度
                        int screenHeight = view.getRootView().getHeight();
                        // Example: a root height of 1920 with a visible frame from 0 to 1100 gives
                        // 820, above 200, so the view shows; a frame from 72 to 1920 gives 72 and
                        // hides it.
                        int heightDifference = screenHeight - (r.bottom - r.top);
                        if (heightDifference > 200) {
                            //评论处于弹出键盘的状态
                            view.setVisibility(View.VISIBLE);
                        } else {
                            view.setVisibility(View.GONE);
                        }
                    }
                });
    }

    public void showPostLoading(Context context) {
        // A new dialog is created on every call and replaces the field, so an earlier one still
        // showing is dismissed first.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = PopWindowUtils.createLoadingDialog(context);
        dialog.show();
        // Called after the dialog is shown, pairing with stopPostLoading in dismissPostLoading.
        PopWindowUtils.showPostLoading();
    }

    public void dismissPostLoading(){
        // dialog stays null until showPostLoading has run, so calling this first throws
        // NullPointerException.
        dialog.dismiss();
        PopWindowUtils.stopPostLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        MyApplication.getInstance().remove(this);
    }
}
