/*
 * Static text helpers: two-decimal number formatting, phone masking gated by a length check, a
 * URL-shape test, trailing-zero removal and trimmed EditText reading.
 */
package com.evtara.sy.util;

import android.text.TextUtils;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TTUtil {

    public static String formatDecimal(double value){
        String result = "0.00";
        if (value == 0){
            return result;
        }
        // Always two decimals: 7 gives "7.00", 3.14159 gives "3.14".
        DecimalFormat df  =new DecimalFormat("0.00");
        return  df.format(value);
    }

    /**
     * 对手机号码进行打码
     */
    public static final String maskPhone(String phone) {
        if (!isValidPhone(phone)) {
            throw new IllegalArgumentException("手机号格式不正确!");
        }
        // Keeps the first three and last four digits: "12345678901" becomes "123****8901"; 11
        // characters that aren't all digits don't match and come back unchanged.
        String reg = "(\\d{3})\\d{4}(\\d{4})";
        return phone.replaceAll(reg, "$1****$2");
    }

    /**
     * 校验手机号码是否符合格式
     * 
     */
    public static boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Only emptiness and length are tested, so any 11-character string passes.
        if (phone.length() != 11) {
            return false;
        }
        return true;
    }
    /**
     * 判断是否是网址
     */
    public static boolean isUrl(String url){
        
        if(TextUtils.isEmpty(url)){
            return false;
        }
        
        String reg = "[a-zA-Z]+://[^\\s]*";
        
        Pattern p = Pattern.compile(reg);
        Matcher m = p.matcher(url);
        return m.matches();
    }

    /**
     * 去掉小数点后的0
     */
    public static String trimTrailingZeros(String v) {
        // Only when a dot appears after the first character: "1.500" becomes "1.5", "2.000"
        // becomes "2." then "2"; "100" and ".5" are left as they are.
        if (v.indexOf(".") > 0) {
            v = v.replaceAll("0+?$", "");   //去掉多余的0
            v = v.replaceAll("[.]$", "");    //如最后一位是.则去掉
        }
        return v;
    }

    /**
     * 获取EditText中的内容
     */
    public static  String getText(EditText editText){
        // Whitespace at both ends is dropped, so a field holding only spaces reads as "".
        return editText.getText().toString().trim();
    }




}
