package com.st.doituong;

import com.badlogic.gdx.Screen;
import com.st.fruitvszombie.Fruitvsz;

/**
 * Holds the current screen; the old one is always disposed before its replacement is shown.
 */
public class Quanly {
    public static int MenuScreen = 0;
    public static int PlayScreen = 1;
    public static int LoseScreen = 2;

    private Screen nowScreen;

    /**
     * Starts lazily at the menu.
     */
    public Screen getScreen() {
        if(nowScreen == null){
            nowScreen = new Menu();
            nowScreen.show();
        }
        return nowScreen;
    }

    /**
     * select must be one of the constants above; any other value keeps the current screen.
     */
    public Screen createScreen(int select) {
        switch (select) {
            case 0:
                clearNowScreen();
                nowScreen = new Menu();
                nowScreen.show();
                break;
            case 1:
                clearNowScreen();
                nowScreen = new Choi();
                nowScreen.show();
                break;
            case 2:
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
