// Stand-in for the SDK's menu dialog: titled with the menu, it lists the article; picking it
// calls the item listener.
package com.tataera.listen;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import com.tataera.ebase.data.ListenActicle;

public class ListenMenuDialog {
    public interface ListenItemClickListener {
        void onClick(ListenActicle acticle);
    }

    private final AlertDialog.Builder builder;
    private ListenItemClickListener itemClickListener;

    public ListenMenuDialog(Activity activity, Long menuId, String menuName, final ListenActicle acticle) {
        builder = new AlertDialog.Builder(activity).setTitle(menuName)
                .setItems(new String[]{acticle.getTitle()}, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (itemClickListener != null) {
                            itemClickListener.onClick(acticle);
                        }
                    }
                });
    }

    public void setItemClickListener(ListenItemClickListener listener) {
        itemClickListener = listener;
    }

    public void showShare(View parent, int gravity, int x, int y) {
        builder.show();
    }
}
