/*
 * Finds the device's city and reports it through a MyLoad callback. getLoad stores the context,
 * callback and location manager in static fields and picks a provider. It then reports the last
 * known fix and registers locationListener for further fixes. showLocation reverse-geocodes each
 * fix and calls LoadOk or LoadNo. Because all state is static, a second getLoad replaces the first
 * one's callback.
 */
package com.lanlevio.travel_broadband.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.List;

public class MyLocation {
    /**
     * Set by getLoad and read by showLocation to build the Geocoder, so getLoad must run before
     * any fix is handled.
     */
    private static Context context;
    public static MyLoad mCallBack;
    private static LocationManager locationManager;
    private static String locationProvider;

    /**
     * 获取定位
     *
     * @param context
     */
    public static void getLoad(Context context, Fragment callback) {
        MyLocation.context = context;
        // The fragment, or else the context, must implement MyLoad, otherwise this cast throws
        // ClassCastException.
        if (null != callback) {
            mCallBack = (MyLoad) callback;
        } else {
            mCallBack = (MyLoad) context;
        }
        // 1.获取位置管理器
        locationManager = (LocationManager) MyLocation.context.getSystemService(Context.LOCATION_SERVICE);

        // 2.获取位置提供器，GPS或是NetWork
        List<String> providers = locationManager.getProviders(true);

        // GPS is preferred whenever it is enabled; network is used only as the fallback.
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            // 如果是GPS
            locationProvider = LocationManager.GPS_PROVIDER;
            Log.d("currentCity---", "GPS定位");
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            // 如果是Network
            locationProvider = LocationManager.NETWORK_PROVIDER;
            Log.d("currentCity---", "Network定位");

        } else {
            Toast.makeText(MyLocation.context, "没有可用的位置提供器", Toast.LENGTH_SHORT).show();
            // With no enabled provider the callback is never called.
            return;
        }

        // 3.获取上次的位置，一般第一次运行，此值为null

        if (ActivityCompat.checkSelfPermission(MyLocation.context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(MyLocation.context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // 没有定位权限，不做处理

        }else{
            // Reached only when fine or coarse permission is granted; without either, nothing is
            // reported and no listener is registered.
            Location location = locationManager.getLastKnownLocation(locationProvider);
            if (location != null) {
                // 不为空,解析所在城市
                Log.d("currentCity---", "location != null");
                // The callback runs here for the cached fix and can run again when the listener
                // gets its first new fix, because updates are still requested below.
                showLocation(location);
            } else {
                Log.d("currentCity---", "location == null");
            }
            // 4.监视地理位置变化
            locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
        }
    }

    /**
     * 定位监听,注意需要权限

     */

    static LocationListener locationListener = new LocationListener() {
        // 位置发生改变后调用
        @Override
        public void onLocationChanged(Location location) {
            // The first fix resolves the city as the last known one does; one fix is enough.
            showLocation(location);
            // Unregisters through the shared static manager, so later fixes do not call back;
            // locating again needs another getLoad.
            removeUpdates();
        }

        // provider 被用户关闭后调用
        @Override
        public void onProviderDisabled(String provider) {

        }

        // provider 被用户开启后调用
        @Override
        public void onProviderEnabled(String provider) {

        }

        // provider 状态变化时调用
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }
    };

    /**
     * 根据经纬度获取所在城市并回调
     *
     * @param location
     */
    private static void showLocation(Location location) {
        List<Address> addList = null;
        String currectCity = "";
        Geocoder ge = new Geocoder(context);
        try {
            // Asks for at most one address; an IOException is only logged and leaves addList null,
            // which ends in LoadNo.
            addList = ge.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
        } catch (IOException e) {
            e.printStackTrace();
            Log.d("currentCity---", e.toString());
        }
        if (addList != null && addList.size() > 0) {
            currectCity = addList.get(0).getLocality();
        }
        // TextUtils.isEmpty also covers a null locality, so an address without one reports LoadNo.
        if (TextUtils.isEmpty(currectCity)) {
            mCallBack.LoadNo();
        } else {
            mCallBack.LoadOk(currectCity);
        }
        Log.d("currentCity---", "" + currectCity);
    }

    public static void removeUpdates() {//取消监听
        // Null before the first getLoad, so an early call does nothing.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

// 判断GPS模块是否开启

    public static boolean checkGpsIsOpen(Context context) {
        // Uses its own manager and no static state, and reports only whether GPS is enabled, not
        // whether permission is granted.
        LocationManager locationManager
                = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public interface MyLoad {
        void LoadOk(String currentCity);

        void LoadNo();
    }
}
