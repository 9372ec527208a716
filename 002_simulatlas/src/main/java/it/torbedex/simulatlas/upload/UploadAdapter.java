package it.torbedex.simulatlas.upload;

import it.torbedex.simulatlas.uploadserver.bd.pojo.QcoResultData;

import java.util.Date;

/**
 * Sends a test report to the upload server.
 */
public interface UploadAdapter {

    /**
     * @param id the test id
     * @param date when the test was taken
     * @param user who took it
     * @param aCode the activation code
     * @param qcos the QCO results
     * @throws UploadAdapterException with the server's message when the upload fails
     */
    void upload(Integer id, Date date, String user, String aCode, QcoResultData[] qcos)
        throws UploadAdapterException;
}
