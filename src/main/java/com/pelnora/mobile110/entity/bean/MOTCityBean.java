/*
 * Models a province with its version, id and name and its cities. Each city holds a list of
 * counties and a selected flag. The class has nested lists only and no parceling.
 */
package com.pelnora.mobile110.entity.bean;

import java.util.List;

public class MOTCityBean {

    public int version;
    public String id;
    public String province;
    public List<City> cities;

    public static class City {

        public String id;
        public String city;
        public List<County> counties;
        public boolean selected;

        public static class County {

            public String id;
            public String county;

        }

    }
}
