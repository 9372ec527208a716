/*
 * Picks one concrete look of the player GUI by name and hands out its panels, buttons and dialogs.
 * getFactory maps the name to a subclass, loads it by reflection through createObject, installs
 * the Swing look and feel that goes with it and caches the instance in a static field. Every later
 * call then returns that same factory, whatever name it passes. Callers get each widget and dialog
 * through the abstract getters, which each subclass implements.
 */
package it.torbedex.player.gui;

import java.awt.Frame;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.UIManager;

import org.apache.log4j.Logger;

public abstract class ComponentFactory {

    private static Logger logger=Logger.getLogger(ComponentFactory.class);
    /**
     * Set as soon as a subclass is instantiated. While it is still null, each getFactory call
     * tries again from scratch.
     */
    private static ComponentFactory _factory;
	
	/**
	 * Creates an instance of the specified class, using the default constructor and returns it.
	 * @param objectName The fully qualified name of the class to instantiate
	 * @return The specified class object
	 * @throws Exception A generic Exception
	 */
	private static Object createObject( String objectName ) 
        throws Exception {
        logger.debug("createObject. objectName: "+objectName );
		Object result= null;
        Class desiredClass; 

		// Class.newInstance needs a public no-argument constructor. A missing class, or a
		// constructor that cannot be called, raises an exception to the caller.
		desiredClass= Class.forName( objectName );
		result= desiredClass.newInstance();
		return result;
	}
    
    
	
	/**
	 * Default constructor.
	 *
	 */
	public ComponentFactory() {
	}
    

	public static ComponentFactory getFactory(String name) {
        logger.debug("getFactory. name: "+name );
    	// Only the first successful call does any work. Once a factory exists, the name argument
    	// is ignored.
    	if (_factory == null) {
			try{
				// A null name throws a NullPointerException here, which the catch below turns into
				// a null result.
				if (name.equals("atlas")){
					_factory = (ComponentFactory) createObject("it.torbedex.player.gui.atlas.AComponentFactory");
					// Runs after the field is set. If this look and feel cannot be loaded, the
					// factory is still kept and returned with the previous look and feel in place.
					UIManager.setLookAndFeel("javax.swing.plaf.atlas.AtlasLookAndFeel");
				}
        else if (name.equals("simulatlas")){
        	_factory = (ComponentFactory) createObject("it.torbedex.player.gui.simulatlas.SAComponentFactory");
    			UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }
        else if (name.equals("ecitizen")){
        	_factory = (ComponentFactory) createObject("it.torbedex.player.gui.ecitizen.EcitizenComponentFactory");
    			UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }
        else if (name.equals("cresco")){
            _factory = (ComponentFactory) createObject("it.torbedex.player.gui.cresco.CrescoComponentFactory");
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }
        else if (name.equals("crescoTraining")){
            _factory = (ComponentFactory) createObject("it.torbedex.player.gui.crescoTraining.CrescoTrainingComponentFactory");
            UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }
        else if (name.equals("kplace")){
           _factory = (ComponentFactory)createObject("it.torbedex.player.gui.kplace.KplaceComponentFactory");
           UIManager.setLookAndFeel("javax.swing.plaf.metal.MetalLookAndFeel");
        }
        else {
                // Thrown inside the try, so an unknown name is only logged below. The field stays
                // null and the method returns null.
                throw new IllegalArgumentException("Can't create specified factory");
				}
			} 
			catch (Exception e) {
				// Errors are logged, not rethrown, so callers must check for a null factory.
				logger.error("playerGUI: Error in  creating ComponentFactory", e);
			}
		}
		return _factory;
    }
  
	public abstract ConfirmButton getConfirmButton(); 
	public abstract IndexButton getIndexButton();  
	public abstract MainPanel getMainPanel();   
	public abstract QuestionNumberPanel getQuestionNumberPanel();   
	public abstract RemainingTimeProgressBar getRemainingTimeProgressBar();   
	public abstract ConfirmedQCOProgressBar getConfirmedQCOProgressBar();   
	public abstract IndexPanel getIndexPanel();   
	public abstract DigitalClock getDigitalClock();   
	public abstract HelpButton getHelpButton();   
	public abstract LeftPanel getLeftPanel();   
	public abstract RightPanel getRightPanel();   
	public abstract UserPanel getUserPanel();   
	public abstract ConfirmedQCOPanel getConfirmedQCOPanel();   
	public abstract EndSessionButton getEndSessionButton();   
	
	public abstract GuiPanel getGuiPanel();   
    public abstract IndexDialog getIndexDialog(java.awt.Frame parent);
	public abstract HelpDialog getHelpDialog(Frame parent, boolean modal);
	public abstract LoadingDialog getLoadingDialog(Frame parent, boolean modal);
	public abstract SessionBlockedDialog getSessionBlockedDialog(Frame parent, boolean modal);
	public abstract FocusWarningDialog getFocusWarningDialog(Frame parent, boolean modal);
	public abstract ErrorDialog getErrorDialog(Frame parent, boolean modal);
	public abstract JDialog getOkDialog(java.awt.Frame f);
	public abstract JDialog getYesNoDialog(java.awt.Frame f);
	/**
	 * Returns where the subclass keeps its intro SVG resource.
	 */
	public abstract URL getSVGIntro();
    /**
     * Returns the subclass's text for the given message key.
     */
    public abstract String getMessage( String key);

}
