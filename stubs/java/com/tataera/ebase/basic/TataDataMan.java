// Stand-in for the SDK's TataDataMan: keeps a list per category in the app's files.
package com.tataera.ebase.basic;

import com.tataera.base.http.SuperDataMan;
import com.tataera.ebase.data.TataActicle;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class TataDataMan {
    private static final TataDataMan dataMan = new TataDataMan();

    public static TataDataMan getDataMan() {
        return dataMan;
    }

    private File file(String category) {
        return new File(SuperDataMan.context.getFilesDir(), "daily_" + category);
    }

    /** The list saved last for the category, or null when there is none. */
    public List<TataActicle> loadDailyCacheByCategory(String category) {
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(category)));
            try {
                return (List<TataActicle>) in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public synchronized void saveDailyCacheByCategory(String category, List list) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(category)));
            try {
                out.writeObject(new ArrayList<Object>(list));
            } finally {
                out.close();
            }
        } catch (Exception e) {
            // Without a cache the next start waits for the server.
        }
    }
}
