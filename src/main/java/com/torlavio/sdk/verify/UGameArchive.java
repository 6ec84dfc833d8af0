/*
 * Immutable result of a cloud-archive call, set once through the constructor and read through
 * getters.
 */
package com.torlavio.sdk.verify;

/**
 * 云存档结果
 */
public class UGameArchive {

    /**
     * The tests compare this against SDKPlatform.ARCHIVE_OK and ARCHIVE_NOT_FOUND.
     */
    private int status;
    private int serialNumber;
    private String gameArchive;
    private String extraData;

    public UGameArchive(int status, int serialNumber, String gameArchive, String extraData) {
        this.status = status;
        this.serialNumber = serialNumber;
        this.gameArchive = gameArchive;
        this.extraData = extraData;
    }

    public int getStatus() {
        return status;
    }

    public int getSerialNumber() {
        return serialNumber;
    }

    public String getGameArchive() {
        return gameArchive;
    }

    public String getExtraData() {
        return extraData;
    }
}
