package com.veldelor.cloudmusic.model;

import java.util.List;

/**
 * One section of the city picker: its index letter (or the location row's key) and its cities.
 */
public class CityBean extends BaseBean {
    private String pinyin;
    private List<City> citys;

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public List<City> getCitys() {
        return citys;
    }

    public void setCitys(List<City> citys) {
        this.citys = citys;
    }

    public static class City extends BaseBean {
        private String city;
        private String pinyin;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setPinyin(String pinyin) {
            this.pinyin = pinyin;
        }
    }
}
