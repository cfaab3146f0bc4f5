/*
 * Declares one callback for showing a popup; implementers decide how it appears.
 */
package com.st.fruitvszombie;

public interface Luonggiaotiep {
	public void showPopup();
}
