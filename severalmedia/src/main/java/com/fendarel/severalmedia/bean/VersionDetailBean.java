package com.fendarel.severalmedia.bean;

import java.io.Serializable;

/**
 * Latest published version: number is the version code (parsed with Integer.valueOf by the
 * callers), packageUrl the APK to download. Serializable because PolymerizeBean carries it.
 */
public class VersionDetailBean implements Serializable {

    private String number;
    private String packageUrl;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public void setPackageUrl(String packageUrl) {
        this.packageUrl = packageUrl;
    }
}
