/*
 * Shows a bottom dialog with three linked wheels for choosing a province, a city and a district,
 * and keeps the current choice in public name and id fields. builder() loads provinces and cities
 * from the city.txt asset and districts from the list given to the constructor. It then fills the
 * wheels and creates the Dialog, so it must run before show(). The dialog registers itself as
 * change listener on all three wheels. A province change refills the city wheel, which refills the
 * district wheel, while a district change only updates the stored district. Pressing the finish
 * area calls OnAddSureListener.onSure and closes the dialog.
 */
package com.pelbelor.zhanhuolive.widget.region;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.pelbelor.zhanhuolive.R;
import com.pelbelor.zhanhuolive.bean.AreaListBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectAddressDialog  implements OnWheelChangedListener{
    private Context context;
    private Dialog dialog;
    private Display display;
    private OnAddSureListener listener;
    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    List<AreaListBean> areaAllList = new ArrayList<>();
    /**
     * The default display is kept so that builder() can read its width and stretch the dialog
     * across the screen. The list passed in supplies the district data, grouped by city id.
     */
    public SelectAddressDialog(Context context, List<AreaListBean> areaAllList) {
        this.context = context;
        this.areaAllList = areaAllList;
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public void setSureListener(OnAddSureListener listener){
        this.listener = listener;
    }

    /**
     * Builds the view and the Dialog and returns this so calls can be chained, as in new
     * SelectAddressDialog(ctx, list).builder().show().
     */
    public SelectAddressDialog builder() {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_select_diqu, null);

        // 设置Dialog最小宽度为屏幕宽度
        view.setMinimumWidth(display.getWidth());

        // 获取自定义Dialog布局中的控件
        mViewProvince = (WheelView) view.findViewById(R.id.id_province);
        mViewCity = (WheelView) view.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) view.findViewById(R.id.id_district);


        // 添加change事件
        mViewProvince.addChangingListener(this);
        // 添加change事件
        mViewCity.addChangingListener(this);
        // 添加change事件
        mViewDistrict.addChangingListener(this);

        // Loading must come before the province adapter is built, since the names below are taken
        // from mProvinceDatas.
        initProvinceDatas();
        List<String> provinceNamesList =new ArrayList<>();
        if(mProvinceDatas!=null && mProvinceDatas.size()>0){
            for(int i=0;i<mProvinceDatas.size();i++){
                provinceNamesList.add(mProvinceDatas.get(i).getName());
            }

        }

        String provinceStrings[] = provinceNamesList
                .toArray(new String[provinceNamesList.size()]);
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<>(context, provinceStrings));
        // 设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // With every wheel at index 0, this fills the city wheel for the first province and then
        // the district wheel for its first city.
        updateCities();
        updateAreas();

        RelativeLayout mFinishLayout = (RelativeLayout) view.findViewById(R.id.mFinishLayout);
        RelativeLayout mCloseLayout = (RelativeLayout) view.findViewById(R.id.mCloseLayout);
        mFinishLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is not passed to onSure, so the listener reads the public mCurrent
                // fields instead.
                listener.onSure();
                dialog.cancel();
            }
        });
        mCloseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
        dialog = new Dialog(context, R.style.DiquSheetDialogStyle);
        dialog.setContentView(view);

        // 自定义Dialog位置
        Window window = dialog.getWindow();
        // Bottom-left gravity with zero offsets, together with the minimum width set from the
        // screen width, places the dialog as a full-width sheet along the bottom edge.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        wl.y = 0;

        // 设置显示位置
        window.setAttributes(wl);

        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * Dispatches by comparing the wheel reference. Example: the province wheel moves to index 2,
     * so updateCities takes mProvinceDatas.get(2) and refills the city wheel at index 0.
     * updateAreas then selects that city's first district.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            updateAreas();
        } else if (wheel == mViewDistrict) {
            List<AreaListBean.AreasBean> districts = mDistrictDatasMap.get(mCurrentCityId);
            // The bound check skips an index beyond the current city's district list, which leaves
            // the previously stored district in place.
            if (districts != null && newValue < districts.size()) {
                mCurrentDistrictName = districts.get(newValue).getAreaname();
                mCurrentDistrictId = districts.get(newValue).getAreaid();
            }
        }
    }

    /**
     * 根据当前的省，更新市WheelView的信息
     */
    private void updateCities() {
        // Reads the province index from the wheel and stores that province as current; the index
        // must lie within mProvinceDatas.
        int pCurrent = mViewProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas.get(pCurrent).getName();
        mCurrentProviceId = mProvinceDatas.get(pCurrent).getId();

        // A province without a city list gets an empty city wheel, and updateAreas then clears the
        // city.
        List<AreaListBean> cities = mCitisDatasMap.get(mCurrentProviceId);
        if (cities == null) {
            cities = new ArrayList<AreaListBean>();
        }
        List<String> cityNamesList =new ArrayList<>();
        for(int i=0;i<cities.size();i++){
            cityNamesList.add(cities.get(i).getName());
        }
        String[] cityNames =cityNamesList.toArray(new String[cityNamesList.size()]);
        if (cityNames == null) {
            cityNames = new String[] { "" };
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(context, cityNames));
        // Resetting to 0 before updateAreas makes the district step read the new province's first
        // city rather than an index left over from the previous province.
        mViewCity.setCurrentItem(0);
        updateAreas();
    }

    /**
     * 根据当前的市，更新区WheelView的信息
     */
    private void updateAreas() {
        int pCurrent = mViewCity.getCurrentItem();

        // Cities are looked up by the province id stored in updateCities, so that id must be set
        // before this runs. An index past the end of the list clears the city name and id.
        List<AreaListBean> cities = mCitisDatasMap.get(mCurrentProviceId);
        if (cities != null && pCurrent < cities.size()) {
            mCurrentCityName = cities.get(pCurrent).getName();
            mCurrentCityId = cities.get(pCurrent).getId();
        } else {
            mCurrentCityName = "";
            mCurrentCityId = "";
        }

        // When no district data was supplied at all, the district wheel and the stored district
        // are left as they were.
        if(mDistrictDatasMap!=null &&mDistrictDatasMap.size()>0){
            if(mDistrictDatasMap.get(mCurrentCityId)==null || mDistrictDatasMap.get(mCurrentCityId).isEmpty()){
                mCurrentDistrictId = "";
                mCurrentDistrictName = "";
                // A city with no districts gets an empty wheel and a blank district, so the caller
                // sees empty strings rather than a district from another city.
                mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(context, new String[0]));
                return;
            }

            // The first district becomes the current one, matching the wheel being set to index 0
            // below.
            mCurrentDistrictId = mDistrictDatasMap.get(mCurrentCityId).get(0).getAreaid();
            mCurrentDistrictName = mDistrictDatasMap.get(mCurrentCityId).get(0).getAreaname();
            List<AreaListBean.AreasBean> mDistrictList = mDistrictDatasMap.get(mCurrentCityId);
            if (mDistrictList == null) {
                mDistrictList = new ArrayList<AreaListBean.AreasBean>();
            }
            List<String> distrviceNamesList =new ArrayList<>();
            for(int i=0;i<mDistrictList.size();i++){
                distrviceNamesList.add(mDistrictList.get(i).getAreaname());
            }
            String[] mDistrictNames =  distrviceNamesList.toArray(new String[distrviceNamesList.size()]);
            if (mDistrictNames == null) {
                mDistrictNames = new String[] { "" };
            }
            mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(context, mDistrictNames));
            mViewDistrict.setCurrentItem(0);
        }
    }

    /**
     * Provinces are kept in file order, cities are keyed by province id, and districts are keyed
     * by city id.
     */
    protected List<AreaListBean> mProvinceDatas = new ArrayList<>();
    protected Map<String, List<AreaListBean>> mCitisDatasMap = new HashMap<>();
    protected Map<String, List<AreaListBean.AreasBean>> mDistrictDatasMap = new HashMap<>();
    protected Map<String, String> mZipcodeDatasMap = new HashMap<>();
    /**
     * Hold the current selection, which callers read after the finish press. The district fields
     * start empty rather than null for the case where no district applies.
     */
    public String mCurrentProviceName;
    public String mCurrentCityName;
    public String mCurrentDistrictName ="";


    public String mCurrentProviceId;
    public String mCurrentCityId;
    public String mCurrentDistrictId ="";


    /**
     * Reads city.txt from assets as a JSON array of provinces. Each province has provinceid,
     * provincename and a cities array whose entries have cityid and cityname.
     */
    protected void initProvinceDatas() {
        AssetManager asset = context.getAssets();
        try {
            InputStream  input = asset.open("city.txt");
            ByteArrayOutputStream result = new ByteArrayOutputStream();
            if(input != null){
                int len;
                // Copies the stream one byte at a time. result.toString() then decodes the bytes
                // with the platform default charset.
                while ((len=input.read()) != -1) {
                    result.write(len);
                }

                JSONArray object = new JSONArray(result.toString());
                for(int i=0;i<object.length();i++){
                    JSONObject jo = object.optJSONObject(i);
                    if(jo != null ){
                        AreaListBean areaListBean = new AreaListBean();
                        areaListBean.setId(jo.getString("provinceid"));
                        areaListBean.setName(jo.getString("provincename"));
                        mProvinceDatas.add(areaListBean);

                        JSONArray citys = jo.getJSONArray("cities");
                        List<AreaListBean> citiList =new ArrayList<>();
                        for(int j=0;j<citys.length();j++){
                            JSONObject joo = citys.getJSONObject(j);
                            AreaListBean city =new AreaListBean();
                            city.setId(joo.getString("cityid"));
                            city.setName(joo.getString("cityname"));
                            citiList.add(city);
                        }
                        // Cities are stored under the province id, the same key that updateCities
                        // and updateAreas use.
                        mCitisDatasMap.put(areaListBean.getId(),  citiList);


                    }
                }
            }
            result.close();
            input.close();
        } catch (Exception e) {
        e.printStackTrace();
    }
        // Districts come from the constructor list, keyed by each entry's city id, and a later
        // entry with the same city id replaces an earlier one. With a null or empty list the
        // method returns here, leaving the initial selection unset.
        if(areaAllList!= null && areaAllList.size()>0){
            for(int i=0;i<areaAllList.size();i++){
                AreaListBean bean = areaAllList.get(i);
                mDistrictDatasMap.put(bean.getCityid(),  bean.getAreas());
            }
        }else {
            return;
        }

        if(mProvinceDatas != null && mProvinceDatas.size()>0){
            mCurrentProviceName = mProvinceDatas.get(0).getName();
            mCurrentProviceId = mProvinceDatas.get(0).getId();

            // Presets the selection to the first province, its first city and that city's first
            // district, which are the entries the wheels show at index 0.
            mCurrentCityName = mCitisDatasMap.get(mCurrentProviceId).get(0).getName();
            mCurrentCityId = mCitisDatasMap.get(mCurrentProviceId).get(0).getId();

            List<AreaListBean.AreasBean> districts = mDistrictDatasMap.get(mCurrentCityId);
            if (districts != null && !districts.isEmpty()) {
                mCurrentDistrictName = districts.get(0).getAreaname();
                mCurrentDistrictId = districts.get(0).getAreaid();
            }
        }
    }

    public interface OnAddSureListener {
        void onSure();
    }
}
