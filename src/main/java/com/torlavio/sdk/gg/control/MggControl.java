package com.torlavio.sdk.gg.control;

public class MggControl {
    private static MggControl instance = null;

    /**
     * Shared instance, created on first call.
     */
    public static MggControl getInstance() {
        if (instance == null) {
            instance = new MggControl();
        }
        return instance;
    }

    public void reqAdControlInfo() {

    }

    public boolean getFreeFlag() {
        return false;
    }
}
