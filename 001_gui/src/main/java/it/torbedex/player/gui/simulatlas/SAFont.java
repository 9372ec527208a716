package it.torbedex.player.gui.simulatlas;

import java.awt.Font;
import java.io.InputStream;
import java.util.HashMap;

import org.apache.log4j.Logger;

/**
 * Classe che gestisce le singole istanze
 * del tipo <tt>java.awt.Font</tt>.
 */
public class SAFont {
    
    private static Logger logger = Logger.getLogger(SAFont.class);
    
    /**
     * This is a cache of derived fonts keyed by path, style and size. For example, Font.BOLD (1)
     * at size 18 gives a key ending "_1_18". Entries are never removed.
     */
    private static HashMap map = new HashMap();

    /**
     * Fornisce la singola istanza del font
     * 
     * @param name
     *            percorso della risorsa TrueType
     * @param style
     *            stile del font
     * @param size
     *            dimensione del font
     * @return il font derivato, condiviso per ogni combinazione dei parametri
     */
    public static Font createFont(final String name, final int style,
            final int size) {
        
        final String index = name + "_" + style + "_" + size;
        Font font = null;
        
        if (!map.containsKey(index)) {
            
            try {
                InputStream in = SAFont.class.getResource(name).openStream();
                try {
                    font = Font.createFont(Font.TRUETYPE_FONT, in);
                } finally {
                    in.close();
                }
            } catch (Exception e) {
                logger.error("Unable to retrieve font",e);
            }
             
            // The int size is widened to float, so this picks deriveFont(int, float).
            font = font.deriveFont(style, size);
                
            map.put(index, font);
            
        } else {
            // Repeat calls with the same arguments return the same Font instance.
            font = (Font) map.get(index);
        }
        
        return font;
    }
}
