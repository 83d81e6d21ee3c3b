package com.privirel.utils;

/**
 * 吐司样式 that MyApplication hands to the toast library; the library's defaults apply, so it
 * carries no settings of its own.
 */
public class ToastStyle implements com.hjq.toast.IToastStyle {
}
