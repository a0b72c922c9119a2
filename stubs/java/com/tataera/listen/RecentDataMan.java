// Stand-in for the SDK's RecentDataMan: the last article opened in the player, kept in the
// preferences file "recent" under the article's field names.
package com.tataera.listen;

import android.app.Activity;
import android.content.SharedPreferences;

import com.tataera.base.http.SuperDataMan;
import com.tataera.base.util.ReflectionUtil;
import com.tataera.ebase.data.ListenActicle;

public class RecentDataMan {
    private static final RecentDataMan dataMan = new RecentDataMan();

    public static RecentDataMan getDataMan() {
        return dataMan;
    }

    public static class Recent {
        private final ListenActicle acticle;

        Recent(ListenActicle acticle) {
            this.acticle = acticle;
        }

        public ListenActicle getListenActicle() {
            return acticle;
        }

        /** An article of a menu is listened to through its menu first. */
        public boolean isListenFirst() {
            return acticle.getMenuId() != null;
        }

        public String getImgUrl() {
            return acticle.getImgUrl();
        }

        public String getTitle() {
            return acticle.getTitle();
        }
    }

    void setLastActicle(ListenActicle a) {
        SharedPreferences.Editor e = SuperDataMan.prefs("recent").edit().clear()
                .putLong("id", a.getId()).putString("title", a.getTitle())
                .putString("imgUrl", a.getImgUrl()).putString("menuName", a.getMenuName());
        if (a.getMenuId() != null) {
            e.putLong("menuId", a.getMenuId());
        }
        e.apply();
    }

    public Recent getLastActicle() {
        SharedPreferences p = SuperDataMan.prefs("recent");
        if (!p.contains("id")) {
            return null;
        }
        return new Recent((ListenActicle) ReflectionUtil.fillObjectByReflect(ListenActicle.class, p.getAll()));
    }

    public void openLastActicle(Activity activity) {
        Recent recent = getLastActicle();
        if (recent != null) {
            ListenerPowerBrowser.open(recent.getListenActicle(), activity);
        }
    }
}
