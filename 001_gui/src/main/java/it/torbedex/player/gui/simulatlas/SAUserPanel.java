/*
 * A borderless user panel whose setters ignore their values, so module name, skill card id and
 * user name are never shown.
 */
package it.torbedex.player.gui.simulatlas;

import it.torbedex.player.gui.UserPanel;

import javax.swing.border.EmptyBorder;

public class SAUserPanel extends UserPanel{

    public SAUserPanel() {
        setBorder(new EmptyBorder(0,0,0,0));
    }


    @Override
    public void setModuleName(String name) {}

    @Override
    public void setSkillCardId(String id) {}

    @Override
    public void setUserName(String name) {}

}
