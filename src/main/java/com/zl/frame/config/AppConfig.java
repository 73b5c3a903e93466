package com.zl.frame.config;

/**
 * 描述：框架网络配置
 * <p>
 * The server address is a setting: the Java system property {@code evvazo.server.url}, default
 * {@code http://127.0.0.1:8080/}. It always ends with "/", as Retrofit needs for relative paths.
 */
public class AppConfig {

    /**
     * 接口服务器地址
     */
    public static String HTTP_SERVER_URL = withSlash(System.getProperty("evvazo.server.url", "http://127.0.0.1:8080/"));

    /**
     * 图片(文件)下载地址前缀: a file uploaded under key k is served at PIC_SERVER_URL + k
     */
    public static String PIC_SERVER_URL = HTTP_SERVER_URL + "files/";

    /**
     * 读超时 (秒)
     */
    public static final long HTTP_READ_TIMEOUT = 30;

    /**
     * 写超时 (秒)
     */
    public static final long HTTP_WRITET_IMEOUT = 30;

    /**
     * 连接超时 (秒)
     */
    public static final long HTTP_CONNECT_IMEOUT = 15;

    /**
     * 网络(IO)错误的重试次数
     */
    public static final int HTTP_RETRY_COUNT = 1;

    /**
     * 重试间隔 (毫秒)
     */
    public static final long HTTP_RETRY_DELAY_MILLIS = 500;

    private static String withSlash(String url) {
        return url.endsWith("/") ? url : url + "/";
    }
}
