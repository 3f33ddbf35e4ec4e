/*
 * Holds a list of City entries, each a nested BaseBean with cityName and cityPhonetic strings.
 * getCity returns the stored list, which is null until set.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

/**
 * A province of the city.json asset with its cities.
 */
public class ProvinceBean extends BaseBean {
    private List<City> city;

    public List<City> getCity() {
        return city;
    }

    public void setCity(List<City> city) {
        this.city = city;
    }

    /**
     * City is a static nested class, so it can be created on its own without an enclosing
     * ProvinceBean.
     */
    public static class City extends BaseBean {
        private String cityName;
        private String cityPhonetic;

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCityPhonetic() {
            return cityPhonetic;
        }

        public void setCityPhonetic(String cityPhonetic) {
            this.cityPhonetic = cityPhonetic;
        }
    }
}
