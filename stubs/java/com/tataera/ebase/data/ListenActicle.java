// Stand-in for the SDK's listen article: an article of a menu.
package com.tataera.ebase.data;

public class ListenActicle extends TataActicle {
    private Long menuId;
    private String menuName;

    public Long getMenuId() {
        return menuId;
    }

    public String getMenuName() {
        return menuName;
    }
}
