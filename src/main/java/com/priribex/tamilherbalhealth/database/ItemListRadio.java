/*
 * Holds six string fields for one item, filled through the constructors or setters and read back
 * through the getters, with no checks or derived values.
 */
package com.priribex.tamilherbalhealth.database;

import java.io.Serializable;

/**
 * Implementing Serializable lets whole instances go through Java object serialization, which works
 * because every field is a String.
 */
public class ItemListRadio implements Serializable {


    /**
     * Each field starts as null and stays null until a constructor or setter assigns it.
     */
    private String RadioId, RadioName,RadioUrl,RadioImageurl,Category_img,Category;

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getCategory_img() {
        return Category_img;
    }

    public void setCategory_img(String category_img) {
        Category_img = category_img;
    }

    public String getRadioUrl() {
        return RadioUrl;
    }

    public void setRadioUrl(String radioUrl) {
        RadioUrl = radioUrl;
    }

    public String getRadioImageurl() {
        return RadioImageurl;
    }

    public void setRadioImageurl(String radioImageurl) {
        RadioImageurl = radioImageurl;
    }

    /**
     * Leaves all six fields null.
     */
    public ItemListRadio() {
    }

    /**
     * Only the id is set here, so the other five getters return null until their setters are
     * called.
     */
    public ItemListRadio(String radioId) {
        RadioId = radioId;
    }

    /**
     * Arguments are stored as given, null or empty included.
     */
    public ItemListRadio(String radioId, String radioName,String radioUrl,String radioImageurl,String category_img,String category) {
        RadioId = radioId;
        RadioName = radioName;
        RadioUrl = radioUrl;
        RadioImageurl = radioImageurl;
        Category_img = category_img;
        Category = category;
    }

    public String getRadioId() {
        return RadioId;
    }

    public void setRadioId(String radioId) {
        RadioId = radioId;
    }

    public String getRadioName() {
        return RadioName;
    }

    public void setRadioName(String radioName) {
        RadioName = radioName;
    }


}
