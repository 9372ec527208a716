package it.torbedex.simulatlas;

import it.torbedex.simulatlas.controller.status.PackageStatusManager;

/**
 * The start: run with a test package folder as working directory, it shows the main window.
 */
public class Main {

    public static void main(String[] args) {
        PackageStatusManager.getInstance();
    }
}
