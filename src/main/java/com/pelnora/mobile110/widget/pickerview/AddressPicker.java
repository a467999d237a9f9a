/*
 * Wraps OptionsPickerView for two uses: a three-level province/city/district picker built from
 * JsonParserHandler, or a single column of strings. The constructor decides which. A non-null
 * items list marks the single-column mode, and the shared select callback uses that to read either
 * the flat list or the three nested lists. The callback calls listener without a null check, so
 * setOnSelectListener must come before the user confirms.
 */
package com.pelnora.mobile110.widget.pickerview;

import android.app.Activity;

import com.pelnora.mobile110.widget.pickerview.model.DistrictModel;
import com.pelnora.mobile110.widget.pickerview.model.ProvinceModel;

import java.util.ArrayList;
import java.util.List;

public class AddressPicker {
    private Activity activity;

    private OptionsPickerView view;
    List<String> items;
    private int type;


    OnSelectListener listener;

    public interface OnSelectListener {
        void onSelect(String address, DistrictModel model);
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        view.show();
    }

    /**
     * These three lists are parallel. Index i refers to the same province in each, and
     * cityList.get(i).get(j) and distrList.get(i).get(j) refer to the same city.
     */
    List<List<List<DistrictModel>>> distrList = new ArrayList<List<List<DistrictModel>>>();  //各省各市下属地区
    List<List<String>> cityList = new ArrayList<List<String>>();    //各省各市名
    List<String> proList = new ArrayList<String>();    //所有省名
    private String province;

    public AddressPicker(Activity activity, int type, String province) {
        this.activity = activity;
        this.type = type;
        this.province = province;
        initView();

        // initView must run first, because initDatas passes the data to the view it creates.
        initDatas();
    }

    public AddressPicker(Activity activity, List<String> items, String selectItem) {
        this.activity = activity;
        this.items = items;
        int firstSelection = 0;
        // If selectItem is not in the list, the first item stays selected. With duplicates, the
        // first match wins.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(selectItem)) {
                firstSelection = i;
                break;
            }
        }
        initView();
        view.setPicker(items);
        view.setSelectOptions(firstSelection);
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // type is JsonParserHandler.CHINA (1) or ZHEJIANG (2). An empty result still reaches
        // setPicker, as empty lists.
        List<ProvinceModel> list = JsonParserHandler.parse(type);
        if (list != null && list.size() > 0) {
            ProvinceModel provinceModel = null;
            for (int i = 0; i < list.size(); i++) {
                provinceModel = list.get(i);
                proList.add(provinceModel.getName());
                cityList.add(provinceModel.getCityNameList());
                distrList.add(provinceModel.getDisList());
            }
        }
        view.setPicker(proList, cityList, distrList, true);
        view.setCyclic(false);
        // Only type 1 preselects the given province. For example, if province is at index 10 of
        // proList, the picker opens there; other types start at the first province.
        if (type == 1) {
            int firstSelection = 0;
            for (int i = 0; i < proList.size(); i++) {
                if (proList.get(i).equals(province)) {
                    firstSelection = i;
                    break;
                }
            }
            view.setSelectOptions(firstSelection);
        }
    }

    /**
     * 初始化视图
     */
    private void initView() {
        view = new OptionsPickerView<String>(activity);
        view.setTitle("选择地区");
        view.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3) {
                DistrictModel model = null;
                String rs = "";
                if (items != null) {
                    rs = items.get(options1);
                } else {
                    // The three option indexes walk the parallel lists: province, then the city
                    // within it, then the district within that.
                    model = distrList.get(options1).get(option2).get(option3);
                    // The names are joined with no separator, and the district model goes to the
                    // listener along with the text. In list mode the model stays null.
                    rs = proList.get(options1) + cityList.get(options1).get(option2) + model.getName();
                }
                listener.onSelect(rs, model);
            }
        });
    }
}
