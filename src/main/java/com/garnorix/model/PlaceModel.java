package com.garnorix.model;

@SuppressWarnings("unused")
public class PlaceModel {
    /**
     * All fields are static, so the whole process shares a single place.
     */
    public static String place_id;
    public static String place_name;
    public static double latitude = 0.0;
    public static double longitute = 0.0;
}
