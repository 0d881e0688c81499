package com.lanlevio.travel_broadband.utils;

import com.lanlevio.travel_broadband.activitys.bean.LoadBean;

import java.util.Comparator;

public class PinyinComparator implements Comparator<LoadBean> {

    public PinyinComparator() {

    }

    public int compare(LoadBean o1, LoadBean o2) {
        //根据拼音首字母A-Z排序，非字母开头的排在后面
        char first1 = (o1.getFirstPinYin().toUpperCase()).charAt(0);
        char first2 = (o2.getFirstPinYin().toUpperCase()).charAt(0);
        // Letter-first entries sort before the rest and are compared by full pinyin; two
        // non-letter entries are compared by full pinyin as well.
        if (first1 >= 'A' && first1 <= 'Z') {
            if (first2 >= 'A' && first2 <= 'Z') {
                return o1.getPinYin().compareTo(o2.getPinYin());
            }else{
                return -1;
            }
        } else if (first2 >= 'A' && first2 <= 'Z') {
            return 1;
        } else {
            return o1.getPinYin().compareTo(o2.getPinYin());
        }

    }

}
