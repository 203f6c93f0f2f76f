/*
 * Plain value object with two public, mutable ints that EventBus hands unchanged to every
 * PickOptionEvent subscriber.
 */
package com.garnorix.event;

/**
 * Posted by PickerBottomSheet: which form asked (view_type) and what was picked (pick_type 1 camera,
 * 2 gallery).
 */
public class PickOptionEvent {
    public int view_type;
    public int pick_type;

    public PickOptionEvent(int view_type, int pick_type) {
        this.view_type = view_type;
        this.pick_type = pick_type;
    }
}
