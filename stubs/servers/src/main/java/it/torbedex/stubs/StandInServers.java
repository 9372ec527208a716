/*
 * Stand-in for the activation and upload servers (stubs/servers): one Axis SimpleAxisServer on
 * the loopback address serving both SOAP services.
 */
package it.torbedex.stubs;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

import org.apache.axis.configuration.FileProvider;
import org.apache.axis.transport.http.SimpleAxisServer;

/**
 * Starts the stand-in servers: <tt>StandInServers port [upload file]</tt>.
 */
public class StandInServers {

    /**
     * Starts the server on 127.0.0.1.
     * @param port the port
     * @param uploadFile where the upload service stores what it accepts
     * @param daemon whether the server's thread lets the JVM end
     * @return the running server
     */
    public static SimpleAxisServer start(int port, String uploadFile, boolean daemon)
        throws Exception {
        UploadServiceStandIn.storeFile = uploadFile;
        SimpleAxisServer server = new SimpleAxisServer();
        server.setMyConfig(new FileProvider(
                StandInServers.class.getResourceAsStream("/standin-servers.wsdd")));
        server.setServerSocket(new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1")));
        server.start(daemon);
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        String file = new File(args.length > 1 ? args[1] : "uploads.txt").getAbsolutePath();
        start(port, file, false);
        System.out.println("Stand-in servers on http://127.0.0.1:" + port
                + "/axis/services/; uploads stored in " + file);
    }
}
