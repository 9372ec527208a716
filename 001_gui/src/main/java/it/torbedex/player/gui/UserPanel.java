/*
 * Panel contract showing the user name, skill card id and module name.
 */
package it.torbedex.player.gui;

import javax.swing.JPanel;

public abstract class UserPanel extends JPanel {
    
    public abstract void setUserName(String userName);
    public abstract void setSkillCardId(String skillCardId);
    public abstract void setModuleName(String moduleName);
}
