/*
 * Gives fragments the same helpers as the activity base: LoadingLayout state switching, login
 * values from the "login_message" preferences, a reusable loading dialog and BGARefreshLayout
 * setup. showLoading takes the fragment's root view to find the loading layout, and preferences
 * and resources come from getActivity(), so these helpers need the fragment attached. Only the
 * no-network state forwards a reload tap to the listener given to setOnReloadListener.
 */
package com.lanlevio.travel_broadband;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.app.field.cicada.mylibrary.utils.PreferenceService;
import com.weavey.loading.lib.LoadingLayout;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGANormalRefreshViewHolder;
import com.lanlevio.travel_broadband.powerfulrecyclerview.BGARefreshLayout;

public class BaseFragment extends Fragment {
    private OnReloadListener reloadListener = null;
    private PreferenceService mService = null;
    private Bundle mBundle = null;
    public LoadingLayout loadingLayout = null;
    Dialog dialog = null;
    AnimationDrawable animationDrawable;


    /**
     * The given view must contain one with id loading; loadingLayout is assigned only here, so the
     * other state methods need this call first.
     */
    public void showLoading(View view) {
        loadingLayout = ( LoadingLayout) view.findViewById(R.id.loading);
        loadingLayout.setStatus(LoadingLayout.Loading);
    }

    /**
     * The PreferenceService is created from the host activity on first use and shared by getUid,
     * getPhone and isLogin; 0 is returned when no uid is stored.
     */
    public int getUid() {
        if (mService == null) {
            mService = new PreferenceService(getActivity());
        }
        mService.open("login_message");
        return mService.getInt("uid", 0);
    }

    public String getPhone(){
        if (mService == null) {
            mService = new PreferenceService(getActivity());
        }
        mService.open("login_message");
        return mService.getString("phone", "");
    }

    public interface OnReloadListener {
        public abstract void reload();
    }

    public void setOnReloadListener(OnReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /**
     * Unlike noNetWorkLoading, this attaches no reload callback of its own.
     */
    public void errorLoading() {
        loadingLayout.setStatus(LoadingLayout.Error);
    }

    public void noNetWorkLoading() {
        loadingLayout.setStatus(LoadingLayout.No_Network);
        // The callback reads reloadListener when tapped, so a listener set after this call is
        // still used.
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

    public boolean isLogin() {
        if (mService == null) {
            mService = new PreferenceService(getActivity());
        }
        mService.open("login_message");
        return mService.getBoolean("islogin",false);
    }

    public void initRefreshView(BGARefreshLayout mRefreshLayout, boolean setBackgroud , boolean enable) {
        // getActivity() supplies both the context and the strings, so calling this while the
        // fragment is detached fails.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getActivity(), setBackgroud);
        refreshViewHolder.setRefreshViewBackgroundColorRes(R.color.ce0e0e0);
        refreshViewHolder.setPullDownRefreshText(getActivity().getResources().getString(R.string.refresh_pull_down_text));
        refreshViewHolder.setReleaseRefreshText(getActivity().getResources().getString(R.string.refresh_release_text));
        refreshViewHolder.setRefreshingText(getActivity().getResources().getString(R.string.refresh_ing_text));
        refreshViewHolder.setLoadingMoreText("加载更多");
        mRefreshLayout.setIsShowLoadingMoreView(true);
        mRefreshLayout.setRefreshViewHolder(refreshViewHolder);
        mRefreshLayout.setPullDownRefreshEnable(enable);
    }

    /**
     * The context is used only to build the dialog on the first call; later calls reuse it and
     * restart the animation.
     */
    public void showPostLoading(Context context) {
        if (dialog == null) {
            View view = View.inflate(context, R.layout.view_loading_dialog, null);
            ImageView img = (ImageView) view.findViewById(R.id.img);
            animationDrawable = (AnimationDrawable) img.getDrawable();
            dialog = new Dialog(context, R.style.loading_dialog);
            Window window = dialog.getWindow();
            //如果点击加载条以外的部分，回弹出false
            dialog.setCanceledOnTouchOutside(false);
            //点击返回键是否退出false不退出true可以退出
            dialog.setCancelable(true);
            window.setBackgroundDrawable(new ColorDrawable());
            window.setContentView(view);
        }
        dialog.show();
        animationDrawable.start();
    }

    /**
     * Skips everything when no dialog has been built yet.
     */
    public void dismissPostLoading() {
        if (dialog != null){
            dialog.dismiss();
            animationDrawable.stop();
        }
    }

}
