/*
 * Fixed web page addresses for agreements, policies and notes. All but one share the same host and
 * doc folder over http; TU_XIAO_CHAO uses https on a different host.
 */
package com.evvazo.evvazo.config;

public class HtmlConstant {

    /**
     * Each constant is a complete URL string, so callers need no base address to prefix.
     */
    public static final String KNOWLEDGE_PROMISE="http://www.app-docs.example/doc/knowledge_promise.html";
    public static final String CONVENTION = "http://www.app-docs.example/doc/convention.html";
    public static final String YOUNG_MODE_NOTE= "http://www.app-docs.example/doc/young_mode_note.html";
    public static final String PRIVACY_POLICY= "http://www.app-docs.example/doc/privacy_policy.html";
    public static final String USER_AGREEMENT= "http://www.app-docs.example/doc/user_agreement.html";
    public static final String TU_XIAO_CHAO= "https://support.qq.com/product/YOUR_PRODUCT_ID";
    public static final String CONDUCT= "http://www.app-docs.example/doc/xxx.html";
    public static final String PRIVACY_GGTJSFSM= "http://www.app-docs.example/doc/privacy_ggtjsfsm.html";
    public static final String PRIVACY_NRTJSFSM= "http://www.app-docs.example/doc/privacy_nrtjsfsm.html";

}
