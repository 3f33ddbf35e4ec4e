/*
 * Wraps a list of CardBean entries in info; the nested class is static, so a card can be made
 * without a CardTopBean around it.
 */
package com.veldelor.cloudmusic.model;

import java.util.List;

/**
 * The user's bank cards.
 */
public class CardTopBean extends BaseBean {
    private List<CardBean> info;

    public List<CardBean> getInfo() {
        return info;
    }

    public void setInfo(List<CardBean> info) {
        this.info = info;
    }

    /**
     * One card: id, type, name, mobile and card number, each set through its own setter.
     */
    public static class CardBean extends BaseBean {
        private int id;
        private String type;
        private String name;
        private String mobile;
        /**
         * A string, so a card number keeps any leading zeros and digits beyond what a long can
         * hold.
         */
        private String card;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }
    }
}
