/*
 * Stand-in for the upload server (stubs/servers): checks an upload's parameters and stores what
 * it accepts in the file StandInServers names, one line per QCO.
 */
package it.torbedex.stubs;

import it.torbedex.simulatlas.uploadserver.bd.pojo.QcoResultData;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

import org.apache.axis.AxisFault;

/**
 * The upload service.
 */
public class UploadServiceStandIn {

    /** Where accepted uploads are stored */
    static String storeFile = "uploads.txt";

    /**
     * Stores one line per QCO: test id;code;user;date;QCO id;time;value;max value.
     * @throws AxisFault "Error in parameters" for a missing id, code or result list
     */
    public void upload(Integer id, Date date, String user, String aCode, QcoResultData[] qcos)
        throws AxisFault {
        if (id == null || aCode == null || aCode.length() == 0 || qcos == null
                || qcos.length == 0) {
            throw new AxisFault("Error in parameters");
        }
        synchronized (UploadServiceStandIn.class) {
            try {
                PrintWriter out = new PrintWriter(new FileWriter(storeFile, true));
                for (int i = 0; i < qcos.length; i++) {
                    out.println(id + ";" + aCode + ";" + user + ";" + date.getTime() + ";"
                            + qcos[i].getId() + ";" + qcos[i].getTime() + ";"
                            + qcos[i].getValue() + ";" + qcos[i].getMaxValue());
                }
                out.close();
            }
            catch (IOException e) {
                throw new AxisFault("Error in upload");
            }
        }
    }
}
