package it.torbedex.simulatlas.model.status;

import java.io.File;

/**
 * One test of the package, as <tt>package.xml</tt> lists it.
 */
public class TestItem {

    private String id;
    private String name;
    private String info;
    private String upload;
    private String root;
    private String aCode;

    /**
     * @param id test id
     * @param name the name shown in the main window
     * @param info "training" for training mode, anything else for match mode
     * @param upload "true" for a test whose report is uploaded
     * @param root the test's folder, relative to the package folder
     * @param aCode the activation code in use, empty when none
     */
    public TestItem(String id, String name, String info, String upload, String root,
            String aCode) {
        this.id = id;
        this.name = name;
        this.info = info;
        this.upload = upload;
        this.root = root;
        this.aCode = aCode;
    }

    public String getId() {
        return id;
    }

    public String getInfo() {
        return info;
    }

    public String getUpload() {
        return upload;
    }

    public String getACode() {
        return aCode;
    }

    public void setACode(String aCode) {
        this.aCode = aCode;
    }

    /**
     * @return the absolute path of the test's folder, ending with a separator
     */
    public String getUnzippedTestRoot() {
        return new File(System.getProperty("user.dir"), root).getAbsolutePath() + File.separator;
    }

    /**
     * @return the name, as the main window's list shows it
     */
    public String toString() {
        return name;
    }
}
