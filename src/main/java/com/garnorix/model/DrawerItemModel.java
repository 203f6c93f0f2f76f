/*
 * Holds one navigation drawer entry: a title, an int image id and a selection flag, all of which
 * can be changed after construction.
 */
package com.garnorix.model;

public class DrawerItemModel {

    /**
     * These fields are package-private, so classes in com.garnorix.model can read and write them
     * directly, without going through the accessors.
     */
    boolean isSelect=false;
    String Title;
    int Image;

    public DrawerItemModel(String title, int image,boolean isSelect) {
        Title = title;
        Image = image;
        this.isSelect=isSelect;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getImage() {
        return Image;
    }

    public void setImage(int image) {
        Image = image;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
