/*
 * Loads a classpath image as an icon, returning null when it cannot be loaded.
 */
package it.torbedex.player.gui;

import javax.swing.ImageIcon;

public class Util{
	
	private static Util util=new Util();
	
	public static ImageIcon loadIcon(String url) {
		try {
		    // A relative path resolves against this class's package. If the resource is missing,
		    // getResource gives null, ImageIcon throws, and the catch returns null.
		    ImageIcon imageIcon= new ImageIcon(util.getClass().getResource(url));
		    return imageIcon;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}		
	}
}
