/*
 * Base dialog for reporting errors. Subclasses show a message, with or without an exception, and
 * manage a save-log option. That option uses a source file, a chosen target file and a starting
 * directory. Its save-log and details buttons can be switched on and off.
 */
package it.torbedex.player.gui;

import java.awt.Frame;
import java.io.File;

import javax.swing.JDialog;

public abstract class ErrorDialog extends JDialog {

    /**
     * Passes the owner frame and modality straight to JDialog; subclasses build the content.
     */
    public ErrorDialog(Frame f, boolean modal) {
        super(f, modal);
    }

    public abstract void setSaveLogButtonEnabled (boolean enabled);
    
    public abstract void setDetailsButtonEnabled(boolean enabled);
    
    public abstract void setSelectedFile (File selectedFile);
    
    public abstract void setCurrentDirectory (File currentDir);
    
    public abstract void setSourceFile (File sourceFile);
    
    public abstract void setMessage (String message, Exception e);
    
    public abstract void setMessage (String message);
    
}
