/*
 * Holds a place's id, name and coordinates in public fields, with both coordinates starting at
 * 0.0.
 */
package com.garnorix.model;

@SuppressWarnings("unused")
public class PlaceModel {
    public String place_id;
    public String place_name;
    public double latitude = 0.0;
    public double longitute = 0.0;
}
