/*
 * A three-column province, city and district picker, built entirely in code with a title bar and a
 * confirm button. init creates three single-choice lists, loads the province array from the
 * region.json asset and fills the first column. Tapping a province shows its "cities" array in the
 * second column and empties the third; tapping a city shows its "districts" array. mProvinces,
 * mCities and mDistricts hold the arrays on screen, so a checked position indexes straight into
 * them. On confirm, onSure reads the three checked positions and passes the joined names and the
 * three "code" values to the listener.
 */
package com.lanlevio.travel_broadband.customview.address;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 省市区三级地址选择：三列列表，数据来自 assets/region.json，点击确定回调选中的地址和编码。
 */
public class AddressPickerView extends LinearLayout {

    /**
     * Each array mirrors the rows of one column in the same order, so a row's position is its
     * index here. They start empty, so fill and onSure still work when the asset can't be loaded.
     */
    private JSONArray mProvinces = new JSONArray();
    private JSONArray mCities = new JSONArray();
    private JSONArray mDistricts = new JSONArray();

    private ListView provinceList;
    private ListView cityList;
    private ListView districtList;
    private ArrayAdapter<String> provinceAdapter;
    private ArrayAdapter<String> cityAdapter;
    private ArrayAdapter<String> districtAdapter;

    private OnAddressPickerSureListener mListener;

    public AddressPickerView(Context context) {
        super(context);
        init(context);
    }

    public AddressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AddressPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        float density = getResources().getDisplayMetrics().density;
        // Padding of 12 dp in pixels; for example, a density of 2 gives 24 px.
        int pad = (int) (12 * density);

        // 标题栏：标题 + 确定
        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView title = new TextView(context);
        title.setText("选择地区");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(16);
        title.setPadding(pad, pad, pad, pad);
        // A width of 0 with weight 1 lets the title take all the width the confirm button leaves.
        titleBar.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        TextView sure = new TextView(context);
        sure.setText("确定");
        sure.setTextColor(Color.parseColor("#FF6600"));
        sure.setTextSize(16);
        sure.setPadding(pad, pad, pad, pad);
        sure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure();
            }
        });
        titleBar.addView(sure, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // 省、市、区三列
        LinearLayout columns = new LinearLayout(context);
        columns.setOrientation(HORIZONTAL);
        provinceAdapter = newAdapter(context);
        cityAdapter = newAdapter(context);
        districtAdapter = newAdapter(context);
        provinceList = newList(context, provinceAdapter, columns);
        cityList = newList(context, cityAdapter, columns);
        districtList = newList(context, districtAdapter, columns);
        // The column area is fixed at 260 dp high. newList gives each list weight 1, so the three
        // share the width equally.
        addView(columns, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (260 * density)));

        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes mProvinces because fill added the rows in array order. The old
                // districts belong to the previous city, so that column is emptied and unchecked.
                // This stops onSure from pairing a new city with a stale district.
                mCities = mProvinces.optJSONObject(position).optJSONArray("cities");
                fill(cityList, cityAdapter, mCities);
                mDistricts = new JSONArray();
                fill(districtList, districtAdapter, mDistricts);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the district column is refilled here; the province and city choices stay as
                // they are.
                mDistricts = mCities.optJSONObject(position).optJSONArray("districts");
                fill(districtList, districtAdapter, mDistricts);
            }
        });

        // If the asset is missing or is not valid JSON, the error is only printed. mProvinces
        // stays empty and every column shows no rows.
        try {
            mProvinces = new JSONArray(readAsset(context, "region.json"));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        fill(provinceList, provinceAdapter, mProvinces);
    }

    private ArrayAdapter<String> newAdapter(Context context) {
        return new ArrayAdapter<String>(context, android.R.layout.simple_list_item_single_choice);
    }

    private ListView newList(Context context, ArrayAdapter<String> adapter, LinearLayout parent) {
        ListView listView = new ListView(context);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(adapter);
        parent.addView(listView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return listView;
    }

    /**
     * 用一组地区的名称刷新一列，并清除该列的选中
     */
    private void fill(ListView listView, ArrayAdapter<String> adapter, JSONArray items) {
        // Clearing the choices first makes getCheckedItemPosition return INVALID_POSITION for this
        // column. onSure depends on that to detect an incomplete choice.
        listView.clearChoices();
        adapter.clear();
        for (int i = 0; i < items.length(); i++) {
            // optString gives an empty row text when an entry has no "name".
            adapter.add(items.optJSONObject(i).optString("name"));
        }
    }

    private void onSure() {
        int p = provinceList.getCheckedItemPosition();
        int c = cityList.getCheckedItemPosition();
        int d = districtList.getCheckedItemPosition();
        // Any column without a checked row blocks the confirm and shows a toast instead of calling
        // back.
        if (p == ListView.INVALID_POSITION || c == ListView.INVALID_POSITION || d == ListView.INVALID_POSITION) {
            Toast.makeText(getContext(), "请选择完整的省市区", Toast.LENGTH_SHORT).show();
            return;
        }
        JSONObject province = mProvinces.optJSONObject(p);
        JSONObject city = mCities.optJSONObject(c);
        JSONObject district = mDistricts.optJSONObject(d);
        String address = province.optString("name") + " " + city.optString("name") + " " + district.optString("name");
        if (mListener != null) {
            // The codes are passed separately in province, city, district order. With no listener
            // set, a complete choice does nothing.
            mListener.onSureClick(address, province.optString("code"), city.optString("code"), district.optString("code"));
        }
    }

    /**
     * Reads the whole asset into memory in 4096-byte chunks and decodes it as UTF-8.
     */
    private static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
        mListener = listener;
    }

    /**
     * 点击确定的回调，address 形如 "江苏省 南京市 玄武区"
     */
    public interface OnAddressPickerSureListener {
        void onSureClick(String address, String provinceCode, String cityCode, String districtCode);
    }
}
