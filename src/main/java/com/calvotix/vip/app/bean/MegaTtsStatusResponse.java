/*
 * Declares no fields or methods, so deserializing JSON into it keeps nothing.
 */
package com.calvotix.vip.app.bean;

public class MegaTtsStatusResponse {
}
