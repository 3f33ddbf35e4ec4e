/*
 * Formats numbers as display strings: amounts parsed from text are rounded half-up with BigDecimal
 * to two (or one) decimals and returned whole, trimmed, or split into integer and fraction parts,
 * while moneyToWan and formatNum shorten large values with the units 万 and 亿. Each method is
 * static and independent, and none shares state.
 */
package com.veldelor.cloudmusic.utils;

import com.veldelor.base.util.StringUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtil {
    /***
     * 保留后一位
     * @param value
     * @return
     */
    public static String doubleOne(double value) {
        try {
            // HALF_UP to one decimal with at least one integer digit, e.g. 3.14 gives "3.1" and
            // 0.96 gives "1.0".
            DecimalFormat decimalFormat = new DecimalFormat("#0.0");// 0 不足位以 0 补齐
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);//四舍五入
            String string = decimalFormat.format(value);
            return string;
        } catch (Exception e) {
            return null;
        }

    }


    /***
     * 保留后两位且保留有效数
     * @param dou
     * @return
     */
    public static String money(String dou) {
        double var = 0;
        try {
            // A null or unparsable string is swallowed here, leaving var at 0, so money("abc")
            // returns "0.00".
            var = Double.valueOf(dou);
        } catch (Exception e) {
        }
        // BigDecimal.valueOf goes through Double.toString, so 1.005 is rounded from "1.005" to
        // "1.01" rather than from its binary value.
        return BigDecimal.valueOf(var).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /***
     * 保留后两位且只保留有效数(1.30 保留1.3)
     * @param dou
     * @return
     */
    public static String moneyNoZero(String dou) {
        double var = 0;
        try {
            var = Double.valueOf(dou);
        } catch (Exception e) {
        }
        String str = BigDecimal.valueOf(var).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        if (str.indexOf(".") > 0) {
            // Anchored at the end, this strips every trailing zero: "1.30" becomes "1.3" and
            // "2.00" becomes "2.", which the next line turns into "2".
            str = str.replaceAll("0+?$", "");//去掉多余的0
            str = str.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return str;
    }

    /***
     * 保留后两位且保留前面整数
     * @param dou
     * @return
     */
    public static String setMoney(String dou) {
        double var = 0;
        try {
            var = Double.valueOf(dou);
        } catch (Exception e) {
        }
        // Keeps the part before the dot after rounding, e.g. "12.345" → "12.35" → "12"; rounding
        // can raise it, as "9.999" gives "10".
        return BigDecimal.valueOf(var).setScale(2, BigDecimal.ROUND_HALF_UP).toString().split("\\.")[0];
    }

    /***
     * 保留后两位且返回小数部分
     * @param dou
     * @return
     */
    public static String setMoney_(String dou) {
        double var = 0;
        try {
            var = Double.valueOf(dou);
        } catch (Exception e) {
        }
        // Returns the two fraction digits after rounding, e.g. "12.3" → "12.30" → "30".
        return BigDecimal.valueOf(var).setScale(2, BigDecimal.ROUND_HALF_UP).toString().split("\\.")[1];
    }

    /***
     * 保留后一位且返回小数部分
     * @param dou
     * @return
     */
    public static String setMoneyOne_(String dou) {
        double var = 0;
        try {
            var = Double.valueOf(dou);
        } catch (Exception e) {
        }
        return BigDecimal.valueOf(var).setScale(1, BigDecimal.ROUND_HALF_UP).toString().split("\\.")[1];
    }

    /**
     * 大于100000的钱换成万为单位
     *
     * @param f
     * @return
     */
    public static String moneyToWan(double f) {
        String str;
        // Strictly above 100000: divide by 10000 and truncate, so 123456 gives "12万"; exactly
        // 100000 falls to the else branch as "100000.00".
        if (f > 100000) {
            DecimalFormat decimalFormat = new DecimalFormat("######0");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            str = decimalFormat.format(Float.valueOf(f / 10000 + ""));// format 返回的是字符串
            str += "万";
        } else {
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
            str = decimalFormat.format(Float.valueOf(f + ""));// format 返回的是字符串
        }

        return str;
    }


    /**
     * 消息数量显示格式：
     * 当数值小于10000的时候取原值；
     * 当数值大于等于万,且小于亿的时候取两位小数且向下取，加上单位"万"；
     * 当数值大于等于亿的时候取两位小数且向下取，加上单位"亿"；
     *
     * @return
     */
    public static String formatNum(String strNum, Boolean showmax) {
        StringBuffer mStrbBuffer = new StringBuffer();
        if (StringUtil.isNullOrEmpty(strNum))
            return "0";

        if (showmax == null) {
            showmax = false;
        }
        String strMax = "999+";
        final BigDecimal bdMax = new BigDecimal("1000");

        final BigDecimal bd1 = new BigDecimal("10000");
        final BigDecimal bd2 = new BigDecimal("100000000");

        // A non-numeric strNum makes this constructor throw NumberFormatException, which is not
        // caught here.
        BigDecimal bd = new BigDecimal(strNum);
        String strH = "";
        String strL = "";
        // With showmax, any value of 1000 or more becomes "999+" and anything smaller is returned
        // as the original string, e.g. "1500" gives "999+".
        if (showmax) {

            if (bd.compareTo(bdMax) == 0 || bd.compareTo(bdMax) == 1) {
                return strMax;
            } else {
                return strNum;
            }
        }
        // 小于一万
        if (bd.compareTo(bd1) == -1) {
            mStrbBuffer.append(bd.toString());
            // 大于等于一万且小于一亿
        } else if (bd.compareTo(bd1) == 0 && bd.compareTo(bd1) == 1 ||
                bd.compareTo(bd2) == -1) {
            strH = bd.divide(bd1, 2, RoundingMode.DOWN).toString();
            strL = "万";

            // 大于等于一亿
        } else if (bd.compareTo(bd2) == 0 || bd.compareTo(bd2) == 1) {
            // 250000000 gives "2.50亿", since the quotient keeps scale 2.
            strH = bd.divide(bd2, 2, RoundingMode.DOWN).toString();
            strL = "亿";
        }
        if (!"".equals(strH)) {
            mStrbBuffer.append(strH);
            mStrbBuffer.append(strL);
        }
        if (mStrbBuffer.length() == 0) {
            return "0";
        }
        return mStrbBuffer.toString();

    }


}
