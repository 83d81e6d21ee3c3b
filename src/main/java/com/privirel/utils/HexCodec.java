/*
 * String helpers for single hexadecimal digits, converting between a digit or letter and its
 * decimal text (10 to 15 for a to f), checking a string's first character, and splicing text into
 * a string.
 */
package com.privirel.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HexCodec {

	   /**
     * 取字符串的首个Hex字符，不在0~15范围内时返回"0"
     */
    public static  String firstHexDigit(String str)
    {
        // For any length the start index works out to 0 (firstOffset minus itself), so the first
        // character is always taken. An empty string makes substring throw.
        int firstOffset = ((str.length() % 5 + 5) % 3);
        int firstStartIndex =(firstOffset - firstOffset);
        String hexDigit = str.substring(firstStartIndex,firstStartIndex+1);
        int value = Integer.valueOf(hexDigitToValue(hexDigit));
        // One character always maps to a value in 0..15, so this check passes. A non-hex character
        // such as 'g' maps to "0" and is returned unchanged.
        if (value >= 0 && value <= 15)
        {
            return hexDigit;
        }
        return "0";
    }


    /**
     * 在指定位置插入字符串
     */
    public static  String insertAt(String s, int index, String item)
    {
        StringBuffer sb = new StringBuffer(s);
        sb.insert(index, item);
        return sb.toString();
    }


    /**
     * 0~15转成 [0-9a-f]
     */
    public static  String valueToHexDigit(String value)
    {
        // Matching uses contains and the first hit wins, so "12" gives "c" but "110" gives "a".
        // Text matching none of 10 to 15, such as "9", is returned as given.
        if (value.contains("10"))
        {
            value = "a";
        }
        else if (value.contains("11"))
        {
            value = "b";
        }
        else if (value.contains("12"))
        {
            value = "c";
        }
        else if (value.contains("13"))
        {
            value = "d";
        }
        else if (value.contains("14"))
        {
            value = "e";
        }
        else if (value.contains("15"))
        {
            value = "f";
        }
        return value;
    }


    public static  String hexDigitToValue(String hexDigit)
    {
        String regex = "[0-9]";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(hexDigit);
        // find() succeeds if a digit occurs anywhere, so "a1" is returned whole. Letters are
        // matched in either case, and anything else yields "0".
        if (m.find())
        {
            return hexDigit;
        }
        else if (hexDigit.equals("a") || hexDigit.equals("A"))
        {
            return "10";
        }
        else if (hexDigit.equals("b") || hexDigit.equals("B"))
        {
            return "11";
        }
        else if (hexDigit.equals("c") || hexDigit.equals("C"))
        {
            return "12";
        }
        else if (hexDigit.equals("d") || hexDigit.equals("D"))
        {
            return "13";
        }
        else if (hexDigit.equals("e") || hexDigit.equals("E"))
        {
            return "14";
        }
        else if (hexDigit.equals("f") || hexDigit.equals("F"))
        {
            return "15";
        }
        return "0";
    }
}
