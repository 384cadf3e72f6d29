/*
 * Plain value pair; icon is a drawable resource id that DrawerItemAdapter reads directly.
 */
package com.midevex.locketphotoframes.apps;

/**
 * An entry of MainActivity's drawer: its title and icon.
 */
public class DrawerItem {
    String title;
    int icon;

    public DrawerItem(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }
}
