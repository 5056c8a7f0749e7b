/*
 * A LitePal row for one dream category: its position in the category list and that category
 * serialized as a JSON string. It also implements Serializable.
 */
package com.test.prophesy.master.dao;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

/**
 * des:周公解梦数据保存
 */
public class DreamEntity extends LitePalSupport implements Serializable {

    public int typeIndex;//类型index
    public String typeJson;//json串，每一个类型

    public int getTypeIndex() {
        return typeIndex;
    }

    public String getTypeJson() {
        return typeJson;
    }

    public void setTypeIndex(int typeIndex) {
        this.typeIndex = typeIndex;
    }

    public void setTypeJson(String typeJson) {
        this.typeJson = typeJson;
    }
}
