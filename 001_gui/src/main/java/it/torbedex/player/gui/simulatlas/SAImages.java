package it.torbedex.player.gui.simulatlas;

/**
 * defines all the images constants
 * 
 *  
 */
public class SAImages {
    
    // digital clock
    /** url for the open background for the clock widget */
    public static final String DIGITAL_CLOCK_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/clockBackground.gif";
    
    // Help button
    /** url for the open background image for the help button */
    public static final String BUTTON_HELP_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/help.png";
    /** url for the disabled background image for the help button */
    public static final String BUTTON_HELP_DISABLIED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/help_disabled.png";
    /** url for the pressed background image for the help button */
    public static final String BUTTON_HELP_PRESSED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/help_pressed.png";
    /** url for the selected background image for the help button */
    public static final String BUTTON_HELP_SELECTED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/help_pressed.png";
    /** url for the rollover background image for the help button */
    public static final String BUTTON_HELP_ROLLOVER_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/help_over.png";
    
    // End session button
    /** url for the open background image for the end session button */
    public static final String BUTTON_END_SESSION_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/concludi.png";
    /** url for the disabled background image for the end session button */
    public static final String BUTTON_END_SESSION_DISABLIED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/concludi_disabled.png";
    /** url for the pressed background image for the end session button */
    public static final String BUTTON_END_SESSION_PRESSED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/concludi_pressed.png";
    /** url for the selected background image for the end session button */
    public static final String BUTTON_END_SESSION_SELECTED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/concludi_pressed.png";
    /** url for the rollover background image for the end session button */
    public static final String BUTTON_END_SESSION_ROLLOVER_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/concludi_over.png";
    
    
    // index radio buttons
    /** url for the unchecked white background image for the index radio button */
    public static final String INDEX_RADIO_BUTTON_NA_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_bianco.png";
    /** url for the unchecked white background image for the index radio button */
    public static final String INDEX_RADIO_BUTTON_BR_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_bianco.png";
    /** url for the unchecked white background image for the index radio button */
    public static final String INDEX_RADIO_BUTTON_AT_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_bianco.png";
    /** url for the unchecked white background image for the index radio button */
    public static final String INDEX_RADIO_BUTTON_CO_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_bianco.png";
    
    /** url for the unchecked red background image for the index radio button */
    public static final String INDEX_RADIO_BUTTON_FA_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_rosso.png";
    /** url for the unchecked green background image for the index radio button */
    public static final String INDEX_RADIO_BUTTON_CN_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_verde.png";
    
    /** url for the checked blu background image for the index radio button */
    public static final String INDEX_RADIO_BUTTON_NA_IMAGE_SEL_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_blu.png";
    /** url for the checked blu background image for the index radio button */
    public static final String INDEX_RADIO_BUTTON_BR_IMAGE_SEL_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_blu.png";
    /** url for the checked blu background image for the index radio button */
    public static final String INDEX_RADIO_BUTTON_AT_IMAGE_SEL_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_blu.png";
    /** url for the checked blu background image for the index radio button */
    public static final String INDEX_RADIO_BUTTON_CO_IMAGE_SEL_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_blu.png";
    
    /** url for the checked red background image for the index radio button */
    public static final String INDEX_RADIO_BUTTON_FA_IMAGE_SEL_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_rosso.png";
    /** url for the checked green background image for the index radio button */
    public static final String INDEX_RADIO_BUTTON_CN_IMAGE_SEL_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_verde.png";

    /** url for the open background image for the confirm button */
    public static final String BUTTON_CONFIRM_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/conferma.png";
    /** url for the selected background image for the confirm button */
    public static final String BUTTON_CONFIRM_SELECTED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/conferma_pressed.png";
    /** url for the pressed background image for the confirm button */
    public static final String BUTTON_CONFIRM_PRESSED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/conferma_pressed.png";
    /** url for the disabled background image for the confirm button */
    public static final String BUTTON_CONFIRM_DISABLIED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/conferma_disabled.png";
    /** url for the rollover background image for the confirm button */
    public static final String BUTTON_CONFIRM_ROLLOVER_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/conferma_over.png";
    
    // downshadow images of the confirm button
    /** url for the open downshadow image for the confirm button */
    public static final String BUTTON_CONFIRM_DOWNSHADOW_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/conferma_downshadow.png";
    /** url for the selected downshadow image for the confirm button */
    public static final String BUTTON_CONFIRM_DOWNSHADOW_SELECTED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/conferma_downshadow_pressed.png";
    /** url for the pressed downshadow image for the confirm button */
    public static final String BUTTON_CONFIRM_DOWNSHADOW_PRESSED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/conferma_downshadow_pressed.png";
    /** url for the disabled downshadow image for the confirm button */
    public static final String BUTTON_CONFIRM_DOWNSHADOW_DISABLIED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/conferma_downshadow_disabled.png";
    /** url for the rollover downshadow image for the confirm button */
    public static final String BUTTON_CONFIRM_DOWNSHADOW_ROLLOVER_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/conferma_downshadow_over.png";

    /** url for the open background image for the next button */
    public static final String BUTTON_NEXT_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/successiva.png";
    /** url for the selected background image for the next button */
    public static final String BUTTON_NEXT_SELECTED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/successiva_pressed.png";
    /** url for the pressed background image for the next button */
    public static final String BUTTON_NEXT_PRESSED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/successiva_pressed.png";
    /** url for the disabled background image for the next button */
    public static final String BUTTON_NEXT_DISABLIED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/successiva_disabled.png";
    /** url for the rollover background image for the next button */
    public static final String BUTTON_NEXT_ROLLOVER_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/successiva_over.png";
    
    /** url for the open background image for the previous button */
    public static final String BUTTON_PREV_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/precedente.png";
    /** url for the selected background image for the previous button */
    public static final String BUTTON_PREV_SELECTED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/precedente_pressed.png";
    /** url for the pressed background image for the previous button */
    public static final String BUTTON_PREV_PRESSED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/precedente_pressed.png";
    /** url for the disabled background image for the previous button */
    public static final String BUTTON_PREV_DISABLIED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/precedente_disabled.png";
    /** url for the rollover background image for the previous button */
    public static final String BUTTON_PREV_ROLLOVER_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/precedente_over.png";
    
    /** url for the open background image for the cancel button */
    public static final String BUTTON_CANCEL_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/annulla.png";
    /** url for the selected background image for the cancel button */
    public static final String BUTTON_CANCEL_SELECTED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/annulla_pressed.png";
    /** url for the pressed background image for the cancel button */
    public static final String BUTTON_CANCEL_PRESSED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/annulla_pressed.png";
    /** url for the disabled background image for the cancel button */
    public static final String BUTTON_CANCEL_DISABLIED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/annulla_disabled.png";
    /** url for the rollover background image for the cancel button */
    public static final String BUTTON_CANCEL_ROLLOVER_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/annulla_over.png";
    
    // skip
    /** url for the open background image for the skip button */
    public static final String BUTTON_SKIP_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/skip.png";
    /** url for the selected background image for the skip button */
    public static final String BUTTON_SKIP_SELECTED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/skip.png";
    /** url for the pressed background image for the skip button */
    public static final String BUTTON_SKIP_PRESSED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/skip_over.png";
    /** url for the disabled background image for the skip button */
    public static final String BUTTON_SKIP_DISABLIED_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/skip_over.png";
    /** url for the rollover background image for the skip button */
    public static final String BUTTON_SKIP_ROLLOVER_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/skip_over.png";
    
    // Index panel
    /** url for the background image for the whole section */
    public static final String INDEX_PANEL_BACKGROUND = "/it/torbedex/player/gui/simulatlas/img/indexPanel_bck.gif";
    /** url for the background image of the simulatlas help dialog panel */
    public static final String HELP_PANEL_BACKGROUND = "/it/torbedex/player/gui/simulatlas/img/helpDialogPanel.gif";

    /** url for the white background image for the rollover radio button */
    public static final String INDEX_RADIO_BUTTON_ROLLOVER_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/quadratino_bianco.png";

    /** url for the index show/hide button */
    public static final String INDEX_BUTTON_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/indice.gif";
    /** url for the pressed index show/hide button */
    public static final String INDEX_BUTTON_IMAGE_PRS_URL = "/it/torbedex/player/gui/simulatlas/img/indice_down.gif";
    /** url for the rollover index show/hide button */
    public static final String INDEX_BUTTON_IMAGE_ROL_URL = "/it/torbedex/player/gui/simulatlas/img/indice_over.gif";

    
    // simulatlas template
    /** the simulatlas main window background drawed color */
    public static final String MAIN_PANEL_BACKGROUND_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/sfondo_applet.png";
    
    /** image used for the left panel */
    public static final String LEFT_PANEL_BACKGROUND_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/left_panel.png";
    
    /** image used for the right panel of the simulatlas */
    public static final String RIGHT_PANEL_BACKGROUND_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/right_panel.png";
    
    /** image used for the question number panel background */
    public static final String QUESTION_NUMBER_PANEL_BACKGROUND_IMAGE_URL = "/it/torbedex/player/gui/simulatlas/img/number_panel_back.gif";
    
    
    // general
    /** animation to be shown while loading */
    public static final String LOADING_ANIMATION_FRAME = "/it/torbedex/player/gui/simulatlas/img/caricamento.gif";
    
    /** dialog background image */
    public static final String DIALOG_BACKGROUND_IMAGE = "/it/torbedex/player/gui/simulatlas/img/sfondo.jpg";
    
    // progressbar
    /** left frame */
    public static final String V1_PROGRESSBAR_LF = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_LF.png";
    
    /** right frame */
    public static final String V1_PROGRESSBAR_RF = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_RF.png";
    
    /** left value */
    public static final String V1_PROGRESSBAR_LV = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_LV.png";
    
    /** right value */
    public static final String V1_PROGRESSBAR_RV = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_RV.png";
    
    /** right tail */
    public static final String V1_PROGRESSBAR_RT = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_RT.png";
    
    /** center frame */
    public static final String V1_PROGRESSBAR_CF = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_CF.png";
    
    /** center value */
    public static final String V1_PROGRESSBAR_CV = "/it/torbedex/player/gui/simulatlas/img/v1ProgressBar_CV.png";
    
    
    // scrollbar
    /** scrollbar down button normal URL */
    public static final String V1_SCROLLBAR_DOWN_NORMAL = "/it/torbedex/player/gui/simulatlas/img/v1ScrollDownN.png";
    
    /** scrollbar down button pressed URL */
    public static final String V1_SCROLLBAR_DOWN_PRESSED = "/it/torbedex/player/gui/simulatlas/img/v1ScrollDownP.png";
    
    /** scrollbar up button normal URL */
    public static final String V1_SCROLLBAR_UP_NORMAL = "/it/torbedex/player/gui/simulatlas/img/v1ScrollUpN.png";
    
    /** scrollbar up button pressed URL */
    public static final String V1_SCROLLBAR_UP_PRESSED = "/it/torbedex/player/gui/simulatlas/img/v1ScrollUpP.png";

}
