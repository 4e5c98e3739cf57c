package com.calvotix.vip.app.bean;

/**
 * The app reads none of its keys, so it declares no fields and Gson ignores the whole payload.
 */
public class IndexBean {
}
