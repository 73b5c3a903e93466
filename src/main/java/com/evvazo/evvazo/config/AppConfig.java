package com.evvazo.evvazo.config;

/**
 * 描述：App全局配置文件
 */
public class AppConfig {


    /**
     * 数据库名称
     */
    public static String DB_NAME = "zframe.db";

}
