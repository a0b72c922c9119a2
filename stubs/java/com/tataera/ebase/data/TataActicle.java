// Stand-in for the SDK's article.
package com.tataera.ebase.data;

import java.io.Serializable;

public class TataActicle implements Serializable {
    private Long id;
    private String title;
    private String imgUrl;
    private String type;
    private Object target;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Object getTarget() {
        return target;
    }

    /** A listen article carries the listen article as its target. */
    public boolean isListen() {
        return "listen".equals(type);
    }
}
