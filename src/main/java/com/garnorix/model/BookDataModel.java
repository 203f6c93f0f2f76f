/*
 * Holds one book as Gson fills it from JSON: each @SerializedName key sets the private field
 * beside it, and there are only getters, so values change only when a new instance is parsed.
 * getBookImage and getBookPdf build full addresses by prefixing AppConstant.IMAGE_URL on every
 * call, while the other getters return the stored values. Being Serializable lets a parsed book be
 * passed whole between components.
 */
package com.garnorix.model;

import com.garnorix.helper.AppConstant;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One book of book_data. Colours are "#rrggbb" strings; image and PDF are file names under
 * IMAGE_URL.
 */
public class BookDataModel implements Serializable {

    /**
     * A missing book_id key leaves this at 0, because Gson keeps the default of a primitive field;
     * missing string keys leave null.
     */
    @SerializedName("book_id")
    @Expose
    private long bookId;

    @SerializedName("book_name")
    @Expose
    private String bookName;

    @SerializedName("book_image")
    @Expose
    private String bookImage;

    @SerializedName("book_pdf")
    @Expose
    private String bookPdf;

    /**
     * Both prices are doubles exactly as sent; nothing here rounds them or compares discount with
     * price.
     */
    @SerializedName("book_price")
    @Expose
    private double bookPrice;

    @SerializedName("discount_price")
    @Expose
    private double discountPrice;

    @SerializedName("author")
    @Expose
    private String author;

    @SerializedName("publisher")
    @Expose
    private String publisher;

    @SerializedName("publish_date")
    @Expose
    private String publishDate;

    @SerializedName("book_language")
    @Expose
    private String bookLanguage;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("total_pages")
    @Expose
    private int totalPages;

    @SerializedName("seller_name")
    @Expose
    private String sellerName;

    @SerializedName("seller_mobile")
    @Expose
    private String sellerMobile;

    /**
     * The three colour strings are returned unparsed; nothing here checks the "#rrggbb" form.
     */
    @SerializedName("color1")
    @Expose
    private String color1;

    @SerializedName("color2")
    @Expose
    private String color2;

    @SerializedName("color3")
    @Expose
    private String color3;

    public long getBookId() {
        return bookId;
    }

    public String getBookName() {
        return bookName;
    }

    /**
     * Prepends AppConstant.IMAGE_URL to the stored file name.
     */
    public String getBookImage() {
        // Rebuilt on each call; a null stored name still gives a non-null string, the prefix
        // followed by "null".
        return AppConstant.IMAGE_URL + bookImage;
    }

    /**
     * Prepends AppConstant.IMAGE_URL to the stored file name.
     */
    public String getBookPdf() {
        // Uses the same prefix as the image, so both files are addressed under one base.
        return AppConstant.IMAGE_URL + bookPdf;
    }

    public double getBookPrice() {
        return bookPrice;
    }

    public double getDiscountPrice() {
        return discountPrice;
    }

    public String getAuthor() {
        return author;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public String getBookLanguage() {
        return bookLanguage;
    }

    public String getDescription() {
        return description;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getSellerMobile() {
        return sellerMobile;
    }

    public String getColor1() {
        return color1;
    }

    public String getColor2() {
        return color2;
    }

    public String getColor3() {
        return color3;
    }
}
