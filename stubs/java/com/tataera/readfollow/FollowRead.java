// Stand-in for the SDK's follow-read.
package com.tataera.readfollow;

import java.io.Serializable;

public class FollowRead implements Serializable {
    private Long id;
    private String title;
    private String text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
