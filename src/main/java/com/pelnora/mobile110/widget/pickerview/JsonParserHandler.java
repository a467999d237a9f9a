/*
 * Reads the area JSON asset and builds province, city and district models from it. The file is
 * read fully into memory and decoded as GB2312. It must be an object keyed by province name, whose
 * values are objects keyed by city name, each holding an array of district objects with areaname
 * and areacode. type ZHEJIANG keeps only the province keyed "浙江省"; any other type keeps them all.
 * Any exception is printed, and whatever was built so far is returned, so the list may be partial
 * or empty but is never null.
 */
package com.pelnora.mobile110.widget.pickerview;

import android.content.res.AssetManager;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.widget.pickerview.model.CityModel;
import com.pelnora.mobile110.widget.pickerview.model.DistrictModel;
import com.pelnora.mobile110.widget.pickerview.model.ProvinceModel;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParserHandler {
    public static final int CHINA = 1;
    public static final int ZHEJIANG = 2;

    /**
     * 解析省市区的Json数据
     */
    public static List<ProvinceModel> parse(int type) {
        List<ProvinceModel> provinceList = new ArrayList<ProvinceModel>();
        List<CityModel> cityList = null;
        List<DistrictModel> districtList = null;
        try {
            // 获取assets资源管理器
            AssetManager assetManager = PelnoRaApp.a().getAssets();
            // 通过管理器打开文件并读取
            InputStream in = assetManager.open("area_china.json");
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // The stream is copied one byte at a time. The finally block closes it even when a
            // read fails.
            int i = -1;
            try {
                while ((i = in.read()) != -1) {
                    os.write(i);
                }
            } finally {
                in.close();
            }
            // The asset must be GB2312-encoded. Otherwise the names decode wrongly and the "浙江省"
            // match never succeeds.
            String json = new String(os.toByteArray(), "GB2312");
            JSONObject obj = new JSONObject(json);
            JSONArray districtArr = null;
            ProvinceModel province = null;
            CityModel city = null;
            DistrictModel district = null;
            String pName = null;
            String cName = null;
            String dName = null;
            int dCode = 1;
            Iterator<String> provinces = obj.keys();
            Iterator<String> cities = null;
            JSONObject cityObj = null;
            while (provinces.hasNext()) {
                pName = provinces.next();
                // The whole file is read and parsed even when only one province is kept. Other
                // provinces are just skipped here.
                if (type == ZHEJIANG && !"浙江省".equals(pName)) {
                    continue;
                }
                // The value is fetched as a string and parsed again. This works whether the file
                // holds a nested object or a string containing JSON.
                String ps = obj.getString(pName);
                cityObj = new JSONObject(ps);
                cities = cityObj.keys();
                cityList = new ArrayList<CityModel>();
                while (cities.hasNext()) {
                    cName = cities.next();
                    districtArr = new JSONArray(cityObj.getString(cName));
                    districtList = new ArrayList<DistrictModel>();
                    for (int j = 0;
                         j < districtArr.length();
                         j++) {
                        JSONObject districtObj = (JSONObject) districtArr.get(j);
                        // optString and optInt fall back to "" and 0, so a district missing either
                        // field is still added with those defaults.
                        dName = districtObj.optString("areaname");
                        dCode = districtObj.optInt("areacode");
                        district = new DistrictModel(dName, dCode);
                        districtList.add(district);
                    }
                    city = new CityModel(cName, districtList);
                    cityList.add(city);
                }
                // A province is added only after all its cities parse. An exception partway
                // through drops that province but keeps the earlier ones.
                province = new ProvinceModel(pName, cityList);
                provinceList.add(province);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceList;
    }
}
