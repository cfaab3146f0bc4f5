/*
 * Shared public static game values that other classes read and overwrite, such as the zombie spawn
 * interval Tocdosinhzom changes.
 */
package com.st.fruitvszombie;

public class Hangsogame {
	 public static int COL = 6, ROW = 5, SCORE = 0, INDEX_SELECT = 0;
	 public static long timeZoombie_Exits = 2000,
			           timegenrationZoombie = 18000,
			           time_bullet1 =3000, time_bullet1draw =1500;
	 public static float vz0 = -0.6f, vz1 = -0.6f, vz2 = -0.6f;
	 public static int 
			 blood_z0 = 16, blood_z1 = 26, blood_z2 = 38;
}
