package it.torbedex.simulatlas.report;

import java.beans.ExceptionListener;
import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Saves reports in a folder, one XML file each, and reads back those waiting for upload.
 */
public class ReportManager {

    private static Logger logger = Logger.getLogger(ReportManager.class);

    private File dir;

    /**
     * @param dirPath the reports' folder
     */
    public ReportManager(String dirPath) {
        dir = new File(dirPath);
    }

    /**
     * Saves a new report in a file of its own.
     */
    public void saveReport(Report report) throws ReportManagerException {
        try {
            dir.mkdirs();
            report.file = File.createTempFile("report_", ".xml", dir);
            write(report);
        }
        catch (IOException e) {
            throw new ReportManagerException("Unable to save the report", e);
        }
    }

    private void write(final Report report) throws IOException {
        final IOException[] failure = new IOException[1];
        XMLEncoder encoder = new XMLEncoder(new BufferedOutputStream(
                new FileOutputStream(report.file)));
        encoder.setExceptionListener(new ExceptionListener() {
            public void exceptionThrown(Exception e) {
                failure[0] = new IOException("Unable to write " + report.file, e);
            }
        });
        encoder.writeObject(report);
        encoder.close();
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    /**
     * @return the reports whose upload status is "true", oldest first
     * @throws ReportManagerException when a report cannot be read
     */
    public Vector getReports() throws ReportManagerException {
        Vector reports = new Vector();
        File[] files = dir.listFiles();
        if (files == null) {
            return reports;
        }
        Arrays.sort(files);
        for (int i = 0; i < files.length; i++) {
            if (!files[i].getName().endsWith(".xml")) {
                continue;
            }
            try {
                XMLDecoder decoder = new XMLDecoder(new BufferedInputStream(
                        new FileInputStream(files[i])));
                Report r = (Report) decoder.readObject();
                decoder.close();
                r.file = files[i];
                if ("true".equalsIgnoreCase(r.getUploadStatus())) {
                    reports.add(r);
                }
            }
            catch (Exception e) {
                throw new ReportManagerException("Unable to read " + files[i], e);
            }
        }
        return reports;
    }

    /**
     * Sets and saves the upload status of a report; a failure is logged.
     */
    public void updateReportUploadStatus(Report report, String status) {
        report.setUploadStatus(status);
        try {
            write(report);
        }
        catch (IOException e) {
            logger.error("Unable to update the report", e);
        }
    }
}
