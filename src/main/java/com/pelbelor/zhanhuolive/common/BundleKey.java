/*
 * Holds one string key constant, used to carry search keywords.
 */
package com.pelbelor.zhanhuolive.common;

public class BundleKey {
    // 搜索关键字
    public final static String KEYWORDS = "keywords";


}
