package com.privirel.support;

/****
 * 支撑类Marker
 */
public class SupportMarker {
}
