package com.privirel.utils;

import android.graphics.Paint;
import android.widget.TextView;

public class TextWrapUtils {
    /**
     * Inserts "\n" wherever a line would exceed the view's inner width, measuring one character at
     * a time; needs a laid-out view, since a width of 0 makes every nonempty line overflow.
     */
    public static String wrapText(TextView textView) {
        //默认文本
        String text = textView.getText().toString();
        //获取一个TextPaint，里面包含了字符串转成图片所需要的所需信息
        Paint paint = textView.getPaint();
        //TextView的宽度，用来判断是否需要换行
        float widthParent = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        //移除所有的回车符
        text = text.replaceAll("\r","");
        //定义一个StringBuilder，用来存处理好的字符串
        StringBuilder sb = new StringBuilder();
        boolean first = true;
        //用\n分隔成多行，循环处理每一行，判断是否需要换行
        for(String str : text.split("\n")){
            // Each line after the first is preceded by "\n", so existing line breaks are kept when
            // joining.
            if(!first) sb.append("\n");
            first = false;
            if(paint.measureText(str)<=widthParent){
                sb.append(str);
                continue;
            }
            //单行超过了最大值，需要循环处理，拆分成多行
            int end = 0;
            float widthCur = 0f;
            //判断每一个字符
            while(true){
                //当拆分到最后一个字母时，应该跳出循环
                if(end==str.length())break;
                // Splits by UTF-16 unit, so a surrogate pair is measured and may be broken as two
                // halves.
                String strCur = str.substring(end,end+1);
                float widthChar = paint.measureText(strCur);
                widthCur += widthChar;
                //判断是否大于最大宽度，如果大于，就加一个换行符
                // A character that starts a line is placed even when it is wider than the view.
                if(widthCur<=widthParent || widthCur==widthChar){
                    sb.append(strCur);
                    end++;
                }else{
                    sb.append("\n");
                    widthCur = 0f;
                }
            }

        }
        return sb.toString();
    }
}
