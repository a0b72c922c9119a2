// Stand-in for the SDK's listen article.
package com.tataera.ebase.data;

import java.io.Serializable;

public class ListenActicle implements Serializable {
    private Long id;
    private String title;
    private String imgUrl;
    private Long menuId;
    private String menuName;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Long getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }
}
