/*
 * Holds a plate, a community name and an image string, all set once in the constructor; only the
 * image has a getter.
 */
package com.talrorel.water.model;

public class MyCarBean {
    private String carPlate;
    private String communityName;
    private String image;

    public MyCarBean(String carPlate, String communityName, String image) {
        this.carPlate = carPlate;
        this.communityName = communityName;
        this.image = image;
    }

    public String getImage() {
        return image;
    }
}
