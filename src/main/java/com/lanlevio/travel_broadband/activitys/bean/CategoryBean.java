/*
 * Maps the category reply in three nested levels: the reply, each category with its name, and each
 * category's product list.
 */
package com.lanlevio.travel_broadband.activitys.bean;

import java.util.List;

/**
 * Reply of portal/nproducts: code 1 means success, data holds one entry per category.
 */
public class CategoryBean {

    /**
     * Stays 0 when the reply omits code, which is not the success value 1.
     */
    private int code;
    /**
     * Null when absent rather than an empty list, so check for null before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One category: its menu name and its products.
     */
    public static class DataBean {

        private String names;
        /**
         * Same null rule: a category without products gives null here.
         */
        private List<ProductBean> product;

        public String getNames() {
            return names;
        }

        public void setNames(String names) {
            this.names = names;
        }

        public List<ProductBean> getProduct() {
            return product;
        }

        public void setProduct(List<ProductBean> product) {
            this.product = product;
        }

        /**
         * One product card of a category grid.
         */
        public static class ProductBean {

            private int id;
            private String name;
            /**
             * A plain string; nothing in this bean joins it to a server root.
             */
            private String picurl;
            /**
             * Prices and counts are strings, so they are shown as received and any arithmetic
             * needs parsing first.
             */
            private String reprice;
            private String price;
            private String sold;
            private String leftover;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getReprice() {
                return reprice;
            }

            public void setReprice(String reprice) {
                this.reprice = reprice;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getSold() {
                return sold;
            }

            public void setSold(String sold) {
                this.sold = sold;
            }

            public String getLeftover() {
                return leftover;
            }

            public void setLeftover(String leftover) {
                this.leftover = leftover;
            }
        }
    }
}
