package it.torbedex.simulatlas.report;

import java.io.File;
import java.util.Collection;
import java.util.Date;
import java.util.Vector;

/**
 * The report of one test attempt, as it is saved and uploaded.
 */
public class Report {

    private int id;
    private Date date;
    private String user;
    private String aCode;
    private Collection qcoResults = new Vector();
    private String uploadStatus;

    /** The file the report is saved in; set by {@link ReportManager} */
    File file;

    /**
     * @return the test id
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getACode() {
        return aCode;
    }

    public void setACode(String aCode) {
        this.aCode = aCode;
    }

    /**
     * @return the QCO results, {@link it.torbedex.simulatlas.uploadserver.bd.pojo.QcoResultData}
     */
    public Collection getQcoResults() {
        return qcoResults;
    }

    public void setQcoResults(Collection qcoResults) {
        this.qcoResults = qcoResults;
    }

    /**
     * @return "true" while the report waits for upload, "sent" or "error" after, anything else
     *         when it is not to be uploaded
     */
    public String getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }
}
