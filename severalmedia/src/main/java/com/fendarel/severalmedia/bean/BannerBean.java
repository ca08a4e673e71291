package com.fendarel.severalmedia.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One booth of specialOpen/booth/list with its items. Serializable because PolymerizeBean carries
 * it.
 */
public class BannerBean implements Serializable {

    private List<BoothItemsBean> boothItems;

    public List<BoothItemsBean> getBoothItems() {
        return boothItems;
    }

    public void setBoothItems(List<BoothItemsBean> boothItems) {
        this.boothItems = boothItems;
    }
}
