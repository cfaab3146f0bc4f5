/*
 * Owns the single current screen and switches between the menu, play and lose screens by integer
 * id. createScreen disposes the current screen before it builds and shows the new one, and
 * switching to the lose screen also shows a popup. getScreen starts on the menu the first time it
 * is called. An unknown id leaves the current screen unchanged.
 */
package com.st.doituong;

import com.badlogic.gdx.Screen;
import com.st.fruitvszombie.Fruitvsz;

public class Quanly {
    public static final int MenuScreen = 0;
    public static final int PlayScreen = 1;
    public static final int LoseScreen = 2;

    private Screen nowScreen;

    public Screen getScreen() {
        if(nowScreen == null){
            nowScreen = new Menu();
            nowScreen.show();
        }
        return nowScreen;
    }

    public Screen createScreen(int select) {
        switch (select) {
            case MenuScreen:
                clearNowScreen();
                nowScreen = new Menu();
                nowScreen.show();
                break;
            case PlayScreen:
                clearNowScreen();
                nowScreen = new Choi();
                nowScreen.show();
                break;
            case LoseScreen:
                clearNowScreen();
                Fruitvsz.request.showPopup();
                nowScreen = new Thua();
                nowScreen.show();
                break;
            default:
                break;
        }
        return nowScreen;
    }

    private void clearNowScreen() {
        if(nowScreen != null)
            nowScreen.dispose();
    }
}
