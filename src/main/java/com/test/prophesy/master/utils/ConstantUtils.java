/*
 * Shared constants: two int message codes for "parse finished" and "query finished", two string
 * keys for first-save flags, and two int values telling which page started a local import.
 */
package com.test.prophesy.master.utils;

/**
 * 常量定义
 *
 */
public class ConstantUtils {

    // 解析完成
    public static final int MSG_PROCESS_DATA_FINISH = 0;
    // 查询完成
    public static final int MSG_QUERY_DATA_FINISH = 1;

    // 梦境第一次保存
    public static final String DREAM_FIRST_SAVE = "dream_first_save";
    // 心理第一次保存
    public static final String PSY_FIRST_SAVE = "psy_first_save";

    // 本地导入启动
    public static final int from_collection_page = 1; // 收藏
    public static final int from_psy_search_page = 2; // 心理解析搜梦境
}
