/*
 * Read-only holder of a single image path string.
 */
package com.talrorel.water.model.returnbean;

public class ImageBean {
    private String package_imagepath;

    public String getPackage_imagepath() {
        return package_imagepath;
    }
}
