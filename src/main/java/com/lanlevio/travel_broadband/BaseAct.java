/*
 * Supplies shared behaviour to the activities that extend it: onCreate hides the title bar and
 * registers the activity with MyApplication, and onDestroy removes it again. Subclasses get a
 * header whose left area closes the screen and an optional right button routed to onRightClick, a
 * LoadingLayout state switcher, a reusable modal loading dialog, login values read from the
 * "login_message" preferences, a keyboard-driven visibility toggle and BGARefreshLayout setup.
 * showLoading must run before the other loading-state methods, since it is the only place
 * loadingLayout is looked up.
 */
package com.lanlevio.travel_broadband;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.field.cicada.mylibrary.tools.MyApplication;
import com.app.field.cicada.mylibrary.tools.ScreenTools;
import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.weavey.loading.lib.LoadingLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGANormalRefreshViewHolder;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;

public class BaseAct extends Activity {
    public LoadingLayout loadingLayout = null;
    /**
     * Created by the first login getter that runs and then reused by isLogin, getUid and getPhone.
     */
    private PreferenceService mService = null;
    public Intent mIntent = null;
    public interface OnReloadListener {
        public abstract void reload();
    }

    /**
     * Called by the reload taps that errorLoading and noNetWorkLoading wire up; while null, a
     * reload tap does nothing.
     */
    private OnReloadListener reloadListener = null;
    private Bundle mBundle = null;
    private LinearLayout ll_left_layout;
    private TextView tv_main_title_textview;
    public RelativeLayout rl_right;
    public TextView tv_right;
    /**
     * Built on the first showPostLoading call and kept for reuse; animationDrawable comes from
     * that dialog's image.
     */
    Dialog dialog = null;
    AnimationDrawable animationDrawable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs inside onCreate, so it happens before a subclass that calls super first sets its
        // content view.
        ScreenTools.setScreenNoTitle(this);
        MyApplication.getInstance().addGroupActivity(this);
    }

    public void setOnReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }


    /**
     * The content view must contain tv_main_title_textview and ll_left_layout; if either is
     * missing, findViewById returns null and the following calls throw.
     */
    public void initHeaderView(String title) {
        tv_main_title_textview = findViewById(R.id.tv_main_title_textview);
        ll_left_layout = (LinearLayout) findViewById(R.id.ll_left_layout);
        tv_main_title_textview = findViewById(R.id.tv_main_title_textview);
        tv_main_title_textview.setText(title);
        ll_left_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onLeftClick();
            }
        });
    }

    /**
     * Makes rl_right visible, labels tv_right with str and sends taps to onRightClick; both views
     * are kept in public fields for subclasses.
     */
    public void setRightClick(String str) {
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        rl_right.setVisibility(View.VISIBLE);
        tv_right = (TextView) findViewById(R.id.tv_right);
        tv_right.setText(str);
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                onRightClick();
            }
        });
    }

    /**
     * Default header back action: hands RESULT_OK to the caller and closes; subclasses override it
     * to change this.
     */
    protected void onLeftClick() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Empty hook for the right button; nothing happens unless a subclass overrides it.
     */
    protected void onRightClick() {
    }

    /**
     * Falls back to false when no "islogin" value is stored; getUid and getPhone fall back to 0
     * and the empty string the same way.
     */
    public boolean isLogin() {
        if (mService == null) {
            mService = new PreferenceService(this);
        }
        mService.open("login_message");
        return mService.getBoolean("islogin",false);
    }

    public int getUid() {
        if (mService == null) {
            mService = new PreferenceService(this);
        }
        mService.open("login_message");
        return mService.getInt("uid", 0);
    }

    public String getPhone(){
        if (mService == null) {
            mService = new PreferenceService(this);
        }
        mService.open("login_message");
        return mService.getString("phone", "");
    }
    public void showLoading() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loading);
        loadingLayout.setStatus(LoadingLayout.Loading);
    }

    public void errorLoading() {
        loadingLayout.setStatus(LoadingLayout.Error);
        // A fresh reload callback is set each time this state is shown; it reads reloadListener at
        // tap time, so a listener set later still applies.
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (reloadListener != null){
                    reloadListener.reload();
                }
            }
        });
    }

    public void noNetWorkLoading() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
        loadingLayout.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                if (reloadListener != null){
                    reloadListener.reload();
                }
            }
        });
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

    /**
     * Each call adds another global layout listener to the view's tree, and none is removed here.
     */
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
                        // The visible frame shrinks when the soft keyboard opens: with a root
                        // height of 1920 and a frame from 0 to 1100 the difference is 820, above
                        // 200, so the view shows; with a frame from 72 to 1920 it is 72 and the
                        // view is hidden.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        MyApplication.getInstance().remove(this);
    }

    /**
     * The context is used only when the dialog is first built; later calls show the same dialog
     * and start its animation again.
     */
    public void showPostLoading(Context context) {
        if (dialog == null) {
            View view = View.inflate(context, R.layout.view_loading_dialog, null);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            // The image in view_loading_dialog must hold an AnimationDrawable, or this cast throws
            // ClassCastException.
            animationDrawable = (AnimationDrawable) img.getDrawable();
            dialog = new Dialog(context, R.style.loading_dialog);
            Window window = dialog.getWindow();
            //如果点击加载条以外的部分，回弹出false
            dialog.setCanceledOnTouchOutside(false);
            //点击返回键是否退出false不退出true可以退出
            dialog.setCancelable(true);
            // A default ColorDrawable has color 0, so the dialog window gets a transparent
            // background.
            window.setBackgroundDrawable(new ColorDrawable());
            window.setContentView(view);
        }
        dialog.show();
            animationDrawable.start();

    }

    /**
     * Does nothing if no dialog was ever built; the dialog is kept so the next showPostLoading
     * reuses it.
     */
    public void dismissPostLoading() {
        if (dialog != null){
            dialog.dismiss();
            animationDrawable.stop();
        }
    }

    /**
     * setBackgroud goes to the view holder; enable controls only pull-down refresh, while the
     * loading-more view is always switched on.
     */
    public void initRefreshView(BGARefreshLayout mRefreshLayout, boolean setBackgroud , boolean enable) {
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, setBackgroud);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.ce0e0e0);
        refreshViewHolder.setPullDownRefreshText(getResources().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getResources().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getResources().getString(R.string.refresh_ing_text));
        refreshViewHolder.setLoadingMoreText("加载更多");
        mRefreshLayout.setIsShowLoadingMoreView(true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setPullDownRefreshEnable(enable);
    }
}
