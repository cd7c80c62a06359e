/*
 * String constants naming feature service kinds. Each value is spelled exactly like its constant
 * name.
 */
package com.zalneza.apps.model.pojo;

public class FeatureServiceType {
    public static final String RUBIK = "RUBIK";
    public static final String TRAVEL = "TRAVEL";
    public static final String WARUNG_KOPI = "WARUNG_KOPI";
    public static final String MNC_VISION = "MNC_VISION";
    public static final String ZALNEZA_TV = "ZALNEZA_TV";
}
